/*
 * Refreshes the upload entry in the home activity's list from the upload manager's timer on each
 * tick, on the main thread. With a running timer it shows the interval in seconds, for example
 * 30000 ms as "30" with no unit. Without a timer it shows "Disabled".
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetupTimersUploadTask(private val activity: HomeActivity) : TimerTask() {

    override fun run() {
        GlobalScope.launch(Dispatchers.Main) {
//                update upload
            if (RealmUploadManager.timer != null) {
                activity.uploadItem.withDescription(String.format("%d", RealmUploadManager.timerInterval / 1000))
                        .withDescriptionTextColorRes(R.color.yellow)
                activity.result.updateItem(activity.uploadItem)
            } else {
                activity.uploadItem.withDescription("Disabled")
                        .withDescriptionTextColorRes(R.color.dividerWithBlackBgColor)
                activity.result.updateItem(activity.uploadItem)
            }
        }
    }
}
