/*
 * Shows and controls the embedded HTTP server from a preference screen. Once the activity exists,
 * it paints the server_status summary and asks for confirmation before restarting through
 * ServerManager.start. It also saves the enable switch to the shared "enable_waiter_app_server"
 * flag and then starts the server again. While the fragment is resumed, it listens on KBus for
 * HttpServerStatusEvent and repaints the summary; onPause drops that subscription, so listening is
 * paired with resume and pause.
 */
package com.prironix.POSERVA.main.setting.fragments.server

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.events.utilities.HttpServerStatusEvent
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.ServerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ServerSettingsFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_server_preferences, rootKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These keys must match settings_server_preferences; findPreference returns null
        // otherwise, and the safe calls below then skip the wiring for that preference.
        val restart = findPreference<Preference>("server_restart")
        val enableStart = findPreference<SwitchPreferenceCompat>("server_enable_start")

        // The summary is painted once right away, since no status event may arrive while the
        // screen is open.
        updateServerStatus()

        restart?.setOnPreferenceClickListener {

            AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to restart Waiter APP Server?")
                .setPositiveButton("Restart Now") { _, _ ->

                    GlobalScope.launch {
                        ServerManager.start()
                    }
                }
                .setNegativeButton("Later", null).show()

            // Returning true marks the click as handled.
            true
        }

        enableStart?.let {
            // If the flag has never been saved, it counts as enabled.
            it.isChecked = Methods.sp.getBoolean("enable_waiter_app_server", true)
        }

        // The new value is cast to Boolean, which is what a SwitchPreferenceCompat supplies, and
        // is saved before the start is launched.
        enableStart?.setOnPreferenceChangeListener { preference, newValue ->

            Methods.sp.edit().putBoolean("enable_waiter_app_server", newValue as Boolean).apply()

            GlobalScope.launch {
                ServerManager.start()
            }

            // Returning true lets the preference accept the change and update its own checked
            // state.
            true
        }
    }

    override fun onResume() {
        super.onResume()

        // The subscription is keyed by this fragment, which is what lets unsubscribe(this) in
        // onPause remove it.
        KBus.subscribe<HttpServerStatusEvent>(this) {
            updateServerStatus()
        }
    }

    private fun updateServerStatus() {

        // This runs on the main dispatcher because it updates preference views; requireContext
        // needs the fragment to still be attached when the coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {

            val status = findPreference<Preference>("server_status")

            //update status summary
            if (ServerManager.isServerStart()) {

                SpannableString("Started").let {

                    // The colour span covers the whole word, from 0 to its length (7 for
                    // "Started"), with no span flags.
                    it.setSpan(
                        ForegroundColorSpan(requireContext().let {
                            ContextCompat.getColor(it, R.color.green)
                        }),
                        0,
                        it.length,
                        0
                    )

                    status?.summary = it
                }

            } else {

                // This mirrors the started branch, with "Stopped" coloured red.
                SpannableString("Stopped").let {

                    it.setSpan(
                        ForegroundColorSpan(requireContext().let {
                            ContextCompat.getColor(it, R.color.red)
                        }),
                        0,
                        it.length,
                        0
                    )

                    status?.summary = it
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the subscribe in onResume, so status events stop repainting while the
        // fragment is paused.
        KBus.unsubscribe(this)
    }
}
