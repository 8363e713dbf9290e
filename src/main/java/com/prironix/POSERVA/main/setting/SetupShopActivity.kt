/*
 * Collects a shop name and an entry name, then asks the server to create the shop. Typing a name
 * rewrites the entry field in a lowercase form with underscores for spaces, and a filter on the
 * entry field drops every character other than ASCII letters, digits and underscores. Confirming
 * checks both fields, calls ShopApi.setupNewShop in a coroutine, and then either opens
 * HomeActivity in a fresh task or shows the server's message.
 */
package com.prironix.POSERVA.main.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.api.response.SigninResponse
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.utilities.Methods
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetupShopActivity: BaseActivity() {

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // This is the same prefix that WaiterAppQrcodeActivity puts before shop_entry_name in its
        // web QR code.
        findViewById<TextView>(R.id.setup_shop_url_prefix).text = "https://www.shopfront.example/"
        findViewById<Button>(R.id.setup_shop_confirm_button).setOnClickListener {
            submitNewShop()
        }
        findViewById<EditText>(R.id.setup_shop_name).addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit of the name overwrites whatever was typed in the entry field. The new
                // text still passes through the entry field's filter, so "Joe's Cafe" becomes
                // "joe's_cafe" here and "joes_cafe" once filtered.
                override fun afterTextChanged(s: Editable?) {
                    val url = s.toString().replace(" ", "_").toLowerCase()
                    findViewById<EditText>(R.id.setup_shop_url).setText(url)
                }
            }
        )

        findViewById<EditText>(R.id.setup_shop_url).apply {
            // keep only letters, digits and underscores
            this.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    val allowed = "1234567890_qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"
                    // The kept characters replace the inserted range source[start, end). For
                    // example, pasting "a-b" stores "ab".
                    val sb = StringBuilder()
                    for( i in start until end ){
                        if( source != null && allowed.contains(source[i].toString()) ){
                            sb.append(source[i])
                        }
                    }
                    sb.toString()
                }
            )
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
        return R.layout.activity_setup_shop
    }

    private fun submitNewShop(){
        val url = findViewById<EditText>(R.id.setup_shop_url).text.toString()
        val name = findViewById<EditText>(R.id.setup_shop_name).text.toString()

        if( name.isBlank() ) {
            toast("Please enter valid shop name.")
            return
        }

        if( url.isBlank() ) {
            toast("Please enter valid shop entry.")
            return
        }

        loading()
        // A null API result is replaced by a default SigninResponse, so the status check also
        // handles a failed call. stopLoading runs only after the response has been handled.
        GlobalScope.launch {
            preProcessSigninResponse(
                ShopApi.setupNewShop(name, url) ?: SigninResponse()
            )
            stopLoading()
        }
    }

    /**
     * A status of "1" counts as success. NEW_TASK with CLEAR_TASK removes this screen and
     * everything beneath it, so pressing back cannot return to setup. Any other status shows
     * data.message.
     */
    fun preProcessSigninResponse(data: SigninResponse) {
        if( data.status == "1" ) {
            val myIntent = Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(myIntent)
        }else{
            toast(data.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_setup_shop, menu)
        menu?.findItem(R.id.action_signout)?.apply {
            // Returning true marks the sign-out click as handled.
            setOnMenuItemClickListener {
                Methods.processSignOut(this@SetupShopActivity)
                true
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}
