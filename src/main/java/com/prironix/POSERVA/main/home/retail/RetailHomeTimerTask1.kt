/*
 * Refreshes the upload drawer item each time the timer fires. It shows Disabled when the upload
 * manager has no timer, and otherwise shows the upload interval in seconds.
 */
package com.prironix.POSERVA.main.home.retail

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.managers.RealmUploadManager

import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RetailHomeTimerTask1(private val activity: RetailHomeActivity): TimerTask() {
    override fun run() {
        // run is called on the Timer's thread, so the drawer update is posted to the main thread.
        GlobalScope.launch(Dispatchers.Main){
            when(RealmUploadManager.timer){
                null -> {
                    activity.uploadItem.withDescription("Disabled").withDescriptionTextColorRes(R.color.dividerWithBlackBgColor)
                    activity.result.updateItem(activity.uploadItem)
                }
                else ->{
                    // This uses integer division, so an interval of 30000 shows as 30 with no
                    // unit.
                    activity.uploadItem.withDescription(String.format("%d", RealmUploadManager.timerInterval/1000)).withDescriptionTextColorRes(R.color.yellow)
                    activity.result.updateItem(activity.uploadItem)
                }
            }
        }
    }
}
