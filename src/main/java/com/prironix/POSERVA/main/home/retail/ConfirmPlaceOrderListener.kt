/*
 * Dialog button listener whose click handler takes no action for any button.
 */
package com.prironix.POSERVA.main.home.retail

import android.content.DialogInterface

class ConfirmPlaceOrderListener internal constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
