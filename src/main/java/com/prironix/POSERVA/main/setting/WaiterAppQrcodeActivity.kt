/*
 * Shows one of two QR codes for waiters to scan, chosen with two toggle buttons. The mobile-app
 * code carries the device's local Wi-Fi IP, the shop id and the server port, while the web code
 * carries the shop's web address built from its entry name. selectedButton records which code is
 * showing and sets the button colours, and the mobile-app code is shown on load.
 */
package com.prironix.POSERVA.main.setting

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.ServerManager
import net.glxn.qrgen.android.QRCode

class WaiterAppQrcodeActivity : BaseActivity() {

    /**
     * A value of 0 means the mobile-app code is showing, and any other value means the web code.
     */
    private var selectedButton = 0

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.waiter_qrcode_mobile).setOnClickListener {
            selectedButton = 0
            generateAPPQrcode()
            updateButtonSelectionState()
        }

        findViewById<Button>(R.id.waiter_qrcode_webapp).setOnClickListener {
            selectedButton = 1
            generateWebQrcode()
            updateButtonSelectionState()
        }

        generateAPPQrcode()
        updateButtonSelectionState()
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
        return R.layout.activity_waiter_app_qrcode
    }

    private fun generateAPPQrcode() {
        // The content has the shape "ip:<address>&shop:<id>&port:<port>": fields are joined by
        // "&", and each key is separated from its value by ":".
        val qrContent = "ip:" + Methods.getLocalWifiIpAddress() + "&shop:" + AccountObject.cShopId + "&port:" + ServerManager.SERVER_PORT
        val myBitmap = QRCode.from(qrContent).bitmap()
        findViewById<ImageView>(R.id.waiter_qrcode_img).setImageBitmap(myBitmap)
    }

    private fun generateWebQrcode() {
        // Uses the same prefix that SetupShopActivity shows before the entry name.
        val qrContent = "https://www.shopfront.example/" + AccountObject.cShop().shop_entry_name
        val myBitmap = QRCode.from(qrContent).bitmap()
        findViewById<ImageView>(R.id.waiter_qrcode_img).setImageBitmap(myBitmap)
    }

    /**
     * The selected button turns white and the other turns appYellow.
     */
    private fun updateButtonSelectionState() {
        if( selectedButton == 0 ) {
            findViewById<Button>(R.id.waiter_qrcode_mobile).setBackgroundResource(R.color.white)
            findViewById<Button>(R.id.waiter_qrcode_webapp).setBackgroundResource(R.color.appYellow)
        }else{
            findViewById<Button>(R.id.waiter_qrcode_mobile).setBackgroundResource(R.color.appYellow)
            findViewById<Button>(R.id.waiter_qrcode_webapp).setBackgroundResource(R.color.white)
        }
    }
}
