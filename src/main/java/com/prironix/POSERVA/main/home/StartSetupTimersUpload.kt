/*
 * Shows the seconds left before the next upload and counts one more second as elapsed. Once no
 * seconds remain, it starts an upload instead.
 */
package com.prironix.POSERVA.main.home

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.managers.RealmUploadManager

suspend fun startSetupTimersUpload(activity: HomeActivity) {
    if (RealmUploadManager.timer == null) {
        activity.uploadItem.withDescription("Disabled").withDescriptionTextColorRes(R.color.dividerWithBlackBgColor)
        activity.result.updateItem(activity.uploadItem)
    } else {
        val time = RealmUploadManager.remainingTime / 1000
        activity.uploadItem.withDescription(String.format("%ds", time)).withDescriptionTextColorRes(R.color.yellow)
        activity.result.updateItem(activity.uploadItem)

        // With remainingTime 4500 the item shows "4s" and the count grows by 1000. At 800 the
        // seconds round down to 0, so an upload starts and the count returns to 0.
        if (time > 0)
        // increase time
            RealmUploadManager.timerCountTime = RealmUploadManager.timerCountTime + 1000
        else {
            // timeout, reset fields
            RealmUploadManager.startUpload(activity, { }, true)
            RealmUploadManager.timerCountTime = 0
        }
    }
}
