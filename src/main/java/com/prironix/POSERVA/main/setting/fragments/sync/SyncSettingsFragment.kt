/*
 * Builds the sync settings screen from an XML preference resource and ties each control to a
 * stored value. The download and upload switches and intervals write to shared preferences and
 * post a bus event so other code can react. The primary switch asks the server before it changes,
 * and the submit entry queues a date range of data for upload. onCreatePreferences loads the XML
 * and sets summaries, then onActivityCreated reads saved values into those preferences and
 * installs listeners, so the preferences must already exist when it runs.
 */
package com.prironix.POSERVA.main.setting.fragments.sync

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HeartbeatApi
import com.prironix.POSERVA.api.ShopWorkstationApi
import com.prironix.POSERVA.api.UploadQueueApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.utilities.DownloadSettingsUpdateEvent
import com.prironix.POSERVA.events.utilities.UploadSettingsUpdateEvent
import com.prironix.POSERVA.utilities.Methods.SP
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import com.prironix.POSERVA.widgets.preferences.DatePreference
import com.prironix.POSERVA.widgets.preferences.DatePreferenceDialogFragment
import com.soywiz.klock.DateTime
import com.soywiz.klock.jvm.toDate
import cafe.adriel.kbus.KBus
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncSettingsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_sync_preferences, rootKey)
        val screen = preferenceScreen
        // Summaries are set for every leaf preference in the screen, including ones nested inside
        // categories.
        initSummary(screen)
    }

    override fun onDisplayPreferenceDialog(preference: Preference?) {
        // Date preferences get their own dialog fragment, keyed by the preference key and given
        // this fragment as target. Every other preference type falls through to the library's
        // default dialog.
        if (preference is DatePreference) {
            val f = DatePreferenceDialogFragment.newInstance(preference.key)
            f.setTargetFragment(this, 0)
            f.show(parentFragmentManager, "date_preference_dialog")
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val downloadSwitch: SwitchPreferenceCompat? = findPreference("sync_device_download_switch")
        // The switch state comes from "enable_download", which is off by default. The listener
        // stores the new value and posts an event, and returning true lets the switch flip at
        // once.
        downloadSwitch?.isChecked = SP.getBoolean("enable_download", false)
        downloadSwitch?.setOnPreferenceChangeListener { preference, newValue ->
            SP.edit().putBoolean("enable_download", newValue as Boolean).apply()
            KBus.post(DownloadSettingsUpdateEvent())
            true
        }

        val uploadSwitch: SwitchPreferenceCompat? = findPreference("sync_device_upload_switch")
        uploadSwitch?.isChecked = SP.getBoolean("enable_upload", false)
        uploadSwitch?.setOnPreferenceChangeListener { preference, newValue ->
            SP.edit().putBoolean("enable_upload", newValue as Boolean).apply()
            KBus.post(UploadSettingsUpdateEvent())
            true
        }

        // Both interval lists share this array, and stored longs are matched as strings. For
        // example, the default 60000 must appear as "60000" among the values to be selected.
        val timeArray = resources.getStringArray(R.array.sync_interval_time_values)
        val downloadInterval: ListPreference? = findPreference("sync_device_download_interval")
        val downloadPrevInterval = SP.getLong("download_interval", 60000L)
        downloadInterval?.setValueIndex(timeArray.indexOf(downloadPrevInterval.toString()))
        downloadInterval?.setOnPreferenceChangeListener { preference, newValue ->
            val newInterval = (newValue as String).toLongOrNull() ?: 60000L
            SP.edit().putLong("download_interval", newInterval).apply()
            KBus.post(DownloadSettingsUpdateEvent())
            true
        }

        val uploadInterval: ListPreference? = findPreference("sync_device_upload_interval")
        val uploadPrevInterval = SP.getLong("upload_interval", 60000L)
        uploadInterval?.setValueIndex(timeArray.indexOf(uploadPrevInterval.toString()))
        uploadInterval?.setOnPreferenceChangeListener { preference, newValue ->
            val newInterval = (newValue as String).toLongOrNull() ?: 60000L
            SP.edit().putLong("upload_interval", newInterval).apply()
            KBus.post(UploadSettingsUpdateEvent())
            true
        }

        val selectTable: Preference? = findPreference("sync_device_upload_data_selected_table")
        // Tapping this entry asks for a code in a dialog, and SyncTableSettingsActivity opens only
        // after the code is accepted.
        selectTable?.setOnPreferenceClickListener {
            val builder = AlertDialog.Builder(this.requireContext())
            val editText = EditText(context)
            builder.setTitle("Developer")
            builder.setMessage("Please enter developer code")
            builder.setView(editText)

            builder.setPositiveButton("Confirm") { dialog, which ->
                val enterCode = editText.text.toString()
                var validCode = false
                // Acceptance depends on length. Four characters must equal the listed value, while
                // six or eight characters must contain one of the listed four-character groups.
                // Any other length is rejected.
                if (enterCode.length == 4) {
                    if (enterCode == "1309") {
                        validCode = true
                    }
                } else if (enterCode.length == 6) {
                    if ("2940" in enterCode || "3915" in enterCode || "9002" in enterCode) {
                        validCode = true
                    }
                } else if (enterCode.length == 8) {
                    if ("5549" in enterCode || "8304" in enterCode || "8678" in enterCode || "8888" in enterCode) {
                        validCode = true
                    }
                }

                if (validCode) {
                    startActivity(Intent(context, SyncTableSettingsActivity::class.java))
                } else {
                    toast("Invalid code!")
                }
            }

            builder.setNegativeButton("Cancel", null)
            builder.show()
            true
        }

        val primarySwitch: SwitchPreferenceCompat? = findPreference("sync_device_primary_switch")
        // The switch starts checked only when the current workstation's station_type equals the
        // PRIMARY ordinal.
        primarySwitch?.isChecked = ShopWorkstationApi.getCurrentWorkstation().station_type == HeartbeatPrimaryDecision.PRIMARY.ordinal
        primarySwitch?.setOnPreferenceChangeListener { preference, newValue ->
            val isPrimary = newValue as Boolean
            // The listener returns false, so the switch flips only after the server answers.
            // The local workstation record and the switch change only when the response status
            // is "1", so a failed call leaves both as they were.
            GlobalScope.launch {
                try {
                    // The enum ordinal is both sent to the server and stored locally, so
                    // reordering HeartbeatPrimaryDecision changes what is saved.
                    val decision = if (isPrimary) HeartbeatPrimaryDecision.PRIMARY else HeartbeatPrimaryDecision.SECONDARY
                    val response = HeartbeatApi.setPrimaryDecision(
                        MainApp.uuid(),
                        decision.ordinal
                    )
                    val status = response.get("status").asString
                    val message = response.get("message").asString
                    if ("1" == status) {
                        ShopWorkstationApi.updateWorkstationTo(decision.ordinal)
                        withContext(Dispatchers.Main) {
                            (preference as SwitchPreferenceCompat).isChecked = isPrimary
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Returning false keeps the switch at its old state until the coroutine sets it on the
            // main thread.
            false
        }

        // This list stores "upload_batch_size" with a default of 500, using the same string
        // matching as the interval lists. A value that does not parse is stored as 500.
        val batchSizeArray = resources.getStringArray(R.array.sync_upload_batch_size_values)
        val downloadBatchSize: ListPreference? = findPreference("sync_device_upload_data_batch_size")
        val downloadPrevBatchSize = SP.getInt("upload_batch_size", 500)
        downloadBatchSize?.setValueIndex(batchSizeArray.indexOf(downloadPrevBatchSize.toString()))
        downloadBatchSize?.setOnPreferenceChangeListener { preference, newValue ->
            val newBatchSize = (newValue as String).toIntOrNull() ?: 500
            SP.edit().putInt("upload_batch_size", newBatchSize).apply()
            true
        }

        val submitUpload: Preference? = findPreference("sync_device_upload_submit")
        submitUpload?.setOnPreferenceClickListener {
            // Each date is null when the user has not picked one, and the null reaches
            // readyDataForUpload unchanged.
            val startDateStr = findPreference<DatePreference?>("sync_device_upload_data_start_date")?.date
            val endDateStr = findPreference<DatePreference?>("sync_device_upload_data_end_date")?.date
            // Returning true marks the click as handled.
            readyDataForUpload(startDateStr, endDateStr)
            true
        }
    }

    private fun initSummary(p: Preference) {
        if (p is PreferenceGroup) {
            // Groups are walked recursively, so preferences at any depth are reached.
            for (i in 0 until p.preferenceCount) {
                initSummary(p.getPreference(i))
            }
        } else {
            setPreferenceSummary(p)
        }
    }

    private fun setPreferenceSummary(p: Preference) {
        // Only date and edit-text preferences get a summary provider, so all other types keep
        // whatever summary the XML gives them.
        if (p is DatePreference) {
            p.summaryProvider = DatePreference.SimpleSummaryProvider.instance
        } else if (p is EditTextPreference) {
            p.summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
        }
    }

    private fun readyDataForUpload(startDateStr: String?, endDateStr: String?) {
        loading(0)
        val startDateStrWithDefault: String = startDateStr ?: "2016-01-01"
        // The current queue is emptied before the chosen range is added, so a second submit starts
        // from an empty queue.
        UploadQueueApi.removeAllCurrentQueueData()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // default is 2016-01-01, and with no end date chosen the upload runs up to now
        val startDate = simpleDateFormat.parse(startDateStrWithDefault)
            ?: DateTime.createAdjusted(2016, 1, 1).toDate()
        // A missing end date becomes the current moment, and a chosen one is parsed in the same
        // yyyy-MM-dd format.
        val endDate = endDateStr?.let { simpleDateFormat.parse(it) }
            ?: DateTime.now().toDate()
        // The start is moved to the start of its day and the end to the end of its day. This way
        // both chosen dates are covered in full, for example 2016-01-01 00:00 through the end of
        // today when no end date is chosen.
        UploadQueueApi.addAllDataToQueueInRange(
            this,
            DateTime.fromUnix(startDate.time).startOfDay,
            DateTime.fromUnix(endDate.time).dateDayEnd
        )
    }
}
