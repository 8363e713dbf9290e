/*
 * Refreshes the download drawer item on each timer tick from the download manager's timer and
 * interval. A null timer shows Disabled in the divider colour, and otherwise the interval appears
 * in seconds in yellow.
 */
package com.prironix.POSERVA.main.home.retail

import com.prironix.POSERVA.R
import com.prironix.POSERVA.utilities.managers.RealmDownloadManager
import com.prironix.POSERVA.utilities.managers.RealmUploadManager
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RetailHomeTimerTask2(private val activity: RetailHomeActivity): TimerTask() {
    override fun run() {
        // TimerTask.run executes off the main thread, so the drawer change is launched on
        // Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main){
            when(RealmDownloadManager.timer){
                null -> {
                    (activity.downloadItem.withDescription("Disabled") as PrimaryDrawerItem).withDescriptionTextColorRes(R.color.dividerWithBlackBgColor)
                    activity.result.updateItem(activity.downloadItem)
                }
                else ->{
                    // For example, an interval of 45000 divides to 45 and shows as 45s.
                    activity.downloadItem.withDescription( String.format("%ds", RealmDownloadManager.timerInterval/1000)).withDescriptionTextColorRes(R.color.yellow)
                    activity.result.updateItem(activity.downloadItem)
                }
            }
        }
    }
}
