/*
 * Generates a QR code bitmap for the current shop's join page, built from its shop_entry_name, and
 * shows it on screen. The print button sends that same bitmap to PrinterManager.
 */
package com.prironix.POSERVA.main.member

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.PrinterManager

import net.glxn.qrgen.android.QRCode

class AddMemberActivity : BaseActivity() {
    override fun viewDidLoad(savedInstanceState: Bundle?) {

        // The bitmap is generated once per load and reused for both display and printing, so the
        // printed code matches the one on screen.
        val qrcode = QRCode.from("https://www.shop-service.example/${AccountObject.cShop().shop_entry_name}/f8/join").bitmap()

        val img: ImageView = findViewById(R.id.member_register_qrcode)
        img.setImageBitmap(qrcode)

        findViewById<Button>(R.id.member_register_print).setOnClickListener {
            PrinterManager.printRegisterMemberQRCode(qrcode)
        }
    }

    override fun viewWillAppear() {

    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_add_member
    }
}
