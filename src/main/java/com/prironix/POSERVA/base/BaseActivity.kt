/*
 * Gives each screen a shared skeleton: onCreate inflates the subclass layout, sets up the optional
 * toolbar and the status bar, then calls viewDidLoad. Each later lifecycle callback forwards to
 * one abstract hook after the framework call. Both toolbar back controls and system back end in
 * onBackPressed. The CommonInterface helpers switch to the main thread themselves.
 */
package com.prironix.POSERVA.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.interfaces.CommonInterface
import com.github.loadingview.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Base Activity
abstract class BaseActivity : AppCompatActivity(), CommonInterface {

    abstract fun layoutId(): Int
    abstract fun viewDidLoad(savedInstanceState: Bundle?)
    /**
     * Hook order over a visible session: viewWillAppear (onStart), viewDidAppear (onResume),
     * viewWillDisappear (onPause), viewDidDisappear (onStop), then deinit (onDestroy).
     */
    abstract fun viewWillAppear()
    abstract fun viewDidAppear()
    abstract fun viewWillDisappear()
    abstract fun viewDidDisappear()
    abstract fun deinit()

    var ld: LoadingDialog? = null
    /**
     * Non-null means loading(progress) already built the dialog, so later calls only move the bar;
     * only stopLoading resets it.
     */
    var progressDialog: AlertDialog? = null
    var loadingProgressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.layoutId())
        setTheme(R.style.AppTheme)

        // Toolbar Setting
        findViewById<Toolbar>(R.id.main_toolbar)?.let {
            // Runs only when the layout contains main_toolbar, and the back controls are looked up
            // only in that case.
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            val toolbarBackButton :TextView? = findViewById(R.id.main_toolbar_back_button)
            val toolbarBackButtonImage : ImageView? = findViewById(R.id.main_toolbar_back_button_image)
            toolbarBackButton?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
            toolbarBackButtonImage?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }

        // Status Bar Setting
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // SDK_INT > LOLLIPOP means API 22 or newer. API 24 and up gets the primary colour and
            // the light-status-bar flag, while API 22 and 23 get black.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.statusBarColor = Color.BLACK
            }
        }

        // Called last so that subclass code finds the content view, toolbar and status bar already
        // set.
        this.viewDidLoad(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        this.viewWillAppear()
    }

    override fun onStop() {
        super.onStop()
        this.viewDidDisappear()
    }

    override fun onResume() {
        super.onResume()
        this.viewDidAppear()
    }

    override fun onPause() {
        super.onPause()
        this.viewWillDisappear()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.deinit()
    }

    /**
     * The result is always RESULT_CANCELED, so a subclass that returns data must set its result
     * and finish on its own path.
     */
    override fun onBackPressed() {
        this.setResult(RESULT_CANCELED)
        this.finish()
    }

    override fun loading() {
        // Main.immediate runs the block at once when the caller is already on the main thread and
        // posts it otherwise, so callers may be on worker threads.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            ld = LoadingDialog.get(this@BaseActivity).show()
        }
    }

    override fun loading(progress: Int) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            if (progressDialog != null) {
                // already showing
                loadingProgressBar?.progress = progress
            } else {
                val builder = AlertDialog.Builder(this@BaseActivity)
                builder.run {
                    setCancelable(true)
                    setView(R.layout.custom_loading_dialog_view)
                }
                progressDialog = builder.create()
                // Shown first: before show() the dialog has no content, so findViewById would
                // return null.
                progressDialog?.show()
                loadingProgressBar = progressDialog?.findViewById(R.id.loading_progress_bar)
                loadingProgressBar?.progress = progress
            }
        }
    }

    /**
     * Clears both kinds of loading UI; when nothing is showing, each null check makes its step do
     * nothing.
     */
    override fun stopLoading() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            ld?.hide()
            ld = null
            progressDialog?.let {
                it.dismiss()
            }
            progressDialog = null
            loadingProgressBar = null

        }
    }

    override fun toast(text: String) {
        // Plain Main always posts the block, so the toast appears after the current main-thread
        // work.
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(this@BaseActivity, text, Toast.LENGTH_LONG).show()
        }
    }
}
