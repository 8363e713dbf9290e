/*
 * Each tick, refreshes the home screen's download item with a countdown and also advances that
 * countdown. It reads RealmDownloadManager.remainingTime, shows it in seconds, and adds one second
 * to RealmDownloadManager.timerCountTime. When the countdown reaches zero, it requests the
 * settings config file and resets timerCountTime to 0.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.utilities.enums.DownloadType
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.prironix.POSERVA.R

class DownloadItemTimerTask(private val activity: HomeActivity) : TimerTask() {
    override fun run() {
        // TimerTask.run executes on the timer's own thread, so the item updates are posted to the
        // main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {

            if (RealmUploadManager.timer == null) {
                activity.downloadItem.withDescription("Disabled").withDescriptionTextColorRes(R.color.dividerWithBlackBgColor)
                activity.result.updateItem(activity.downloadItem)
            } else {
                // remaining time in seconds
                val remainingTime = RealmDownloadManager.remainingTime / 1000L

                activity.downloadItem.withDescription(String.format("%ds", remainingTime)).withDescriptionTextColorRes(R.color.yellow)
                activity.result.updateItem(activity.downloadItem)
                // Integer division means 4500 ms shows as 4s and 900 ms as 0s, and 0s already
                // triggers the request.
                if (remainingTime > 0) RealmDownloadManager.timerCountTime += 1000 else {
                    RealmDownloadManager.startRequestConfigFile(activity, done = EmptyCallback, isBack = false, type = DownloadType.SETTINGS)
                    RealmDownloadManager.timerCountTime = 0
                }
            }
        }
    }
}
