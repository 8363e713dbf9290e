/*
 * Maps the position picked in the sync dialog to a DownloadType and starts the sync through the
 * owner's activity.
 */
package com.prironix.POSERVA.main.home

import android.content.DialogInterface
import com.prironix.POSERVA.utilities.enums.DownloadType

internal class SyncTypeClickListener(private val owner: HomeDrawerItemClickListener) : DialogInterface.OnClickListener {
    /**
     * Any position other than 0 to 2 matches no branch of the when, so no sync starts.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        // Sync options
        when (i) {
            0 -> {
                // Full Sync
                owner.activity.callFullSync(DownloadType.ALL)
            }
            1 -> {
                // Only Setting Sync
                owner.activity.callFullSync(DownloadType.SETTINGS)
            }
            2 -> {
                // Only Data Sync
                owner.activity.callFullSync(DownloadType.DATA)
            }
        }
    }
}
