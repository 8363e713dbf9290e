/*
 * Receipt footer that shows a fixed web address and a QR code generated on the device with the
 * QRGen library; the constructors inflate the layout and build fills both views.
 */
package com.prironix.POSERVA.widgets.receipt

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.prironix.POSERVA.R

import net.glxn.qrgen.android.QRCode

class ReceiptFooterView : LinearLayout {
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
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_receipt_footer_view, this, true)
    }

    fun build(){
        findViewById<TextView>(R.id.receipt_footer_poserva_url).text = "www.company.example"
        // A new bitmap is generated on each build call from a fixed sign-up address, at the
        // library's default size since none is given, and passed straight to the image view.
        val bmp: Bitmap = QRCode.from("https://www.company.example/signup").bitmap()
        findViewById<ImageView>(R.id.receipt_footer_poserva_signup_qrcode).setImageBitmap(bmp)
    }
}
