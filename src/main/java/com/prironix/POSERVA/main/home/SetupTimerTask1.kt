/*
 * Timer callback that switches to the main thread through a coroutine and runs
 * activity.setupTimerTask1Update on every tick.
 */
package com.prironix.POSERVA.main.home

import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetupTimerTask1(private val activity: HomeActivity) : TimerTask() {
    override fun run() {
        GlobalScope.launch(Dispatchers.Main) { activity.setupTimerTask1Update() }
    }
}
