/*
 * Gives fragments the same loading, progress and toast helpers as BaseActivity, each backed by
 * this fragment's own fields, so it hides only the dialogs it created. Under
 * MasterSettingsActivity the fragment can show or hide that activity's toolbar add button with its
 * own listener. Under any other BaseActivity host, onResume writes fragTitle into the toolbar
 * title.
 */
package com.prironix.POSERVA.base

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.prironix.POSERVA.R
import com.prironix.POSERVA.interfaces.CommonInterface
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.github.loadingview.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseFragment: Fragment(), CommonInterface {

    var ld : LoadingDialog? = null
    var progressDialog: AlertDialog? = null
    var loadingProgressBar: ProgressBar? = null
    /**
     * Written to the toolbar on each resume outside MasterSettingsActivity; with the empty
     * default, the title text is set to empty.
     */
    open var fragTitle : String = ""

    /**
     * With the default null, showAddButton makes the button visible without any click action.
     */
    open fun addButtonOnClickListener() : View.OnClickListener? = null

    /**
     * Does nothing under any other host activity; dismissAddButton hides the button again and
     * drops its listener.
     */
    fun showAddButton() {
        when (val activityInstance = this.activity) {
            is MasterSettingsActivity -> {
                val addButton = activityInstance.findViewById<ImageButton>(R.id.main_toolbar_add_button)
                addButton.visibility = View.VISIBLE
                addButton.setOnClickListener(this.addButtonOnClickListener())
            }
        }
    }

    fun dismissAddButton() {
        when (val activityInstance = this.activity) {
            is MasterSettingsActivity -> {
                val addButton = activityInstance.findViewById<ImageButton>(R.id.main_toolbar_add_button)
                addButton.visibility = View.GONE
                addButton.setOnClickListener(null)
            }
        }
    }

    override fun loading() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Requires the host to be a BaseActivity, otherwise the cast throws; the dialog goes
            // into this fragment's ld, not the activity's.
            ld = LoadingDialog.get(this@BaseFragment.activity as BaseActivity)
                .show()
        }
    }

    override fun loading(progress: Int) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            if (progressDialog != null) {
                // already showing
                loadingProgressBar?.progress = progress
            } else {
                // requireContext throws if the fragment is detached by the time the coroutine
                // runs.
                val builder = AlertDialog.Builder(requireContext())
                builder.run {
                    setCancelable(true)
                    setView(R.layout.custom_loading_dialog_view)
                }
                progressDialog = builder.create()
                progressDialog?.show()
                loadingProgressBar = progressDialog?.findViewById(R.id.loading_progress_bar)
                loadingProgressBar?.progress = progress
            }
        }
    }

    override fun stopLoading() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            ld?.hide()
            ld = null
            progressDialog?.let { // same as : if (progressDialog != null)
                it.dismiss()
            }
            progressDialog = null
            loadingProgressBar = null

        }
    }

    override fun toast(text: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // context may be null once detached; the toast is then skipped.
            val ctx = context ?: return@launch
            Toast.makeText(ctx, text, Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        val activityInstance = this.activity

        // The title is set only for BaseActivity hosts other than MasterSettingsActivity, and ?.
        // skips layouts that have no title view.
        if (activityInstance !is MasterSettingsActivity) {
            if (activityInstance is BaseActivity) {
                activityInstance.findViewById<TextView>(R.id.main_toolbar_title_text_view)?.text = fragTitle
            }
        }
    }
}
