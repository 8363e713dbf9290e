/*
 * When the outer dialog's button is clicked, this shows a confirmation list of sync modes. The
 * picked entry is handled by SyncTypeClickListener.
 */
package com.prironix.POSERVA.main.home

import android.app.AlertDialog
import android.content.DialogInterface

class SyncOptionDialogListener(private val owner: HomeDrawerItemClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val alertDialog = AlertDialog.Builder(owner.activity)
        val syncTypeOptionsDialogListener = SyncTypeClickListener(owner)

        with(alertDialog) {
            setTitle("This action will take few minutes to complete, are you sure?")
            // The item order matters: positions 0, 1 and 2 map to ALL, SETTINGS and DATA in
            // SyncTypeClickListener.
            setItems(
                arrayOf("Full Sync", "Only Setting Sync", "Only Data Sync"),
                syncTypeOptionsDialogListener
            )
            create().show()
        }
    }
}
