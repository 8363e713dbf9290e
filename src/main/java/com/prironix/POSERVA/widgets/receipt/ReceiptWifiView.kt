package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.prironix.POSERVA.utilities.AccountObject

/**
 * The shop's Wi-Fi name and password rows on the receipt, each shown only when the shop has it
 * set, as the printed receipt's wifi section does.
 */
class ReceiptWifiView : LinearLayout {
    constructor(context: Context) : super(context){
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle:Int) : super(context, attributeSet, defStyle){
        setupViews()
    }

    private fun setupViews(){
        orientation = LinearLayout.VERTICAL
        // The shop is read once, when the view is built; later changes to the shop need a new
        // view.
        val cshop = AccountObject.cShop()
        if (cshop.wifi_name.isNotBlank()) {
            addView(ReceiptInfoView(context).apply { build("Wi-Fi Name", cshop.wifi_name) })
        }
        if (cshop.wifi_pass.isNotBlank()) {
            addView(ReceiptInfoView(context).apply { build("Wi-Fi Password", cshop.wifi_pass) })
        }
    }
}
