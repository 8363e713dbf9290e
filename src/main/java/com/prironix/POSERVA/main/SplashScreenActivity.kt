/*
 * Shows the splash layout, then after two seconds opens the home screen if a staff token is
 * stored, else the sign-in screen, and finishes itself.
 */
package com.prironix.POSERVA.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.signin.SigninActivity
import com.prironix.POSERVA.utilities.Methods

/**
 * It is just a splash screen page that used only on start.
 */

class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)

        // A no-argument Handler binds to this thread's looper, so startPage runs on the UI thread.
        Handler().postDelayed({
            startPage()
        }, 2000)
    }

    fun startPage() {
        val token = Methods.getSP().getString("staff_token", "")
        // A missing token defaults to empty, so absent and empty tokens both lead to sign-in.
        if (!token.isNullOrEmpty()) {
            val intent = Intent(this, HomeActivity::class.java)
            // Clearing the task removes the splash from the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val intent = Intent(this, SigninActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

}
