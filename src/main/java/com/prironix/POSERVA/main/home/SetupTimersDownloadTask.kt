/*
 * Refreshes the download entry in the home activity's list from the download manager's timer state
 * on each tick. The task switches to the main thread before it edits the item. It then pushes the
 * changed item through result so the list redraws it.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetupTimersDownloadTask(private val activity: HomeActivity) : TimerTask() {

    override fun run() {
        // TimerTask runs on a background thread, so the item edits are done in a main-thread
        // coroutine.
        GlobalScope.launch(Dispatchers.Main) {
//                update download
            if (RealmDownloadManager.timer != null) {
                // The shown interval is the download one; 60000 ms shows as "60s".
                activity.downloadItem.withDescription(String.format("%ds", RealmDownloadManager.timerInterval / 1000))
                        .withDescriptionTextColorRes(R.color.yellow)
                activity.result.updateItem(activity.downloadItem)
            } else {
                activity.downloadItem.withDescription("Disabled")
                        .withDescriptionTextColorRes(R.color.dividerWithBlackBgColor)
                activity.result.updateItem(activity.downloadItem)
            }
        }
    }
}
