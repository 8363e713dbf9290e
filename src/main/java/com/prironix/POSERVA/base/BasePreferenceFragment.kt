/*
 * Gives preference screens shared UI helpers: a toolbar add button on the host settings activity,
 * loading indicators and toasts. Dialog work is posted to the main dispatcher through GlobalScope,
 * so callers may invoke these from any thread. The fields ld, progressDialog and
 * loadingProgressBar hold the open indicators between calls, and stopLoading clears all of them.
 */
package com.prironix.POSERVA.base

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat

import com.prironix.POSERVA.R
import com.prironix.POSERVA.interfaces.CommonInterface
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.github.loadingview.LoadingDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BasePreferenceFragment : PreferenceFragmentCompat(), CommonInterface {

    var ld: LoadingDialog? = null

    var progressDialog: AlertDialog? = null
    var loadingProgressBar: ProgressBar? = null

    /**
     * Does nothing unless the host is MasterSettingsActivity; the click handler comes from
     * addButtonOnClickListener, which subclasses override.
     */
    fun showAddButton(){
        if(activity is MasterSettingsActivity){
            val addButton = (activity as MasterSettingsActivity).findViewById<ImageButton>(R.id.main_toolbar_add_button)
            addButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(addButtonOnClickListener())
            }

        }
    }

    /**
     * Removes the handler set by showAddButton as well as hiding the button.
     */
    fun dismissAddButton(){
        if(activity is MasterSettingsActivity){
            val addButton = (activity as MasterSettingsActivity).findViewById<ImageButton>(R.id.main_toolbar_add_button)
            addButton.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }
    }

    /**
     * The default of null leaves the shown button with no click handler.
     */
    open fun addButtonOnClickListener(): View.OnClickListener? {
        return null
    }


    override fun loading() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Requires the host activity to be a BaseActivity, or the cast throws.
            ld = LoadingDialog.get((activity as BaseActivity)).show()
        }
    }

    /**
     * The first call builds and shows the dialog, and later calls only move the bar; for example
     * loading(10) opens it at 10, then loading(50) sets the same bar to 50.
     */
    override fun loading(progress: Int) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            if (progressDialog != null) {
                loadingProgressBar?.progress = progress
            } else {
                val builder = AlertDialog.Builder(this@BasePreferenceFragment.requireContext())
                builder.setCancelable(true)

                builder.setView(R.layout.custom_loading_dialog_view)
                progressDialog = builder.create()
                progressDialog?.show()
                // Looked up only after show(), once the dialog's layout is inflated.
                loadingProgressBar = progressDialog?.findViewById(R.id.loading_progress_bar)
                loadingProgressBar?.progress = progress
            }
        }
    }

    override fun stopLoading() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            ld?.hide()
            ld = null
            if (progressDialog != null) {
                progressDialog?.dismiss()
            }
            // Cleared so the next loading(progress) builds a fresh dialog.
            progressDialog = null
            loadingProgressBar = null
        }
    }

    override fun toast(text: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // The context is null once the fragment is detached, and then no toast is shown.
            val ctx = context ?: return@launch
            Toast.makeText(ctx, text, Toast.LENGTH_LONG).show()
        }
    }

}
