/*
 * Lets the user pick setting groups and ask the server to back them up. When the activity is
 * created, every checkbox is cleared and "backup_all" is wired to push its new value onto the
 * seven group boxes. The submit preference turns the ticked groups into section numbers 1 to 7 and
 * asks for confirmation. Confirming calls backupSettings, which shows loading, sends the list with
 * the stored staff token and current shop id, toasts the server's reply or a failure, then stops
 * loading.
 */
package com.prironix.POSERVA.main.setting.fragments.backup

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.NetworkManager
import com.github.kittinunf.result.Result
import com.google.gson.JsonParser

class BackupSettingsFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_backup_preferences, rootKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val backupAll = findPreference<CheckBoxPreference>("backup_all")
        val shop = findPreference<CheckBoxPreference>("backup_shop")
        val menu = findPreference<CheckBoxPreference>("backup_menu")
        val table = findPreference<CheckBoxPreference>("backup_table")
        val paymentMethod = findPreference<CheckBoxPreference>("backup_payment_method")
        val bankAccount = findPreference<CheckBoxPreference>("backup_bank_account")
        val hardware = findPreference<CheckBoxPreference>("backup_hardware")
        val calendar = findPreference<CheckBoxPreference>("backup_calendar")
        val backupSubmit = findPreference<Preference>("backup_submit")

        // Setting isChecked in code does not invoke a preference's change listener, so clearing
        // backup_all here leaves the group boxes alone and they are cleared one by one further
        // down.
        backupAll?.isChecked = false
        backupAll?.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
                // Returning true accepts the change, so ticking or unticking backup_all makes all
                // seven group boxes match it. Changing a single group box never updates
                // backup_all.
                val value = newValue as Boolean
                shop?.isChecked = value
                menu?.isChecked = value
                table?.isChecked = value
                paymentMethod?.isChecked = value
                bankAccount?.isChecked = value
                hardware?.isChecked = value
                calendar?.isChecked = value
                return true
            }
        }

        shop?.isChecked = false
        menu?.isChecked = false
        table?.isChecked = false
        paymentMethod?.isChecked = false
        bankAccount?.isChecked = false
        hardware?.isChecked = false
        calendar?.isChecked = false
        backupSubmit?.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                // Section numbers sent to the server for each checked setting group
                val selectedNumber = ArrayList<Int>()
                // Numbers are added in this fixed order, so ticking shop and calendar gives [1,
                // 7]. With nothing ticked the list is empty and is still sent if the user
                // confirms.
                if (shop?.isChecked == true) selectedNumber.add(1)
                if (menu?.isChecked == true) selectedNumber.add(2)
                if (table?.isChecked == true) selectedNumber.add(3)
                if (paymentMethod?.isChecked == true) selectedNumber.add(4)
                if (bankAccount?.isChecked == true) selectedNumber.add(5)
                if (hardware?.isChecked == true) selectedNumber.add(6)
                if (calendar?.isChecked == true) selectedNumber.add(7)
                // The list is built when submit is clicked, so boxes changed while the dialog is
                // open are not included.
                AlertDialog.Builder(requireContext())
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage("Confirm backup selected settings?")
                        .setPositiveButton("Confirm") { _, _ ->
                            backupSettings(selectedNumber)
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                return true
            }
        }
    }

    fun backupSettings(selectedNumber: ArrayList<Int>) {
        loading()
        // When getFuel returns null, the else branch only stops loading and the user gets no
        // message.
        val fuel = NetworkManager.getFuel("/api/backup", listOf(Pair("api_token", Methods.SP.getString("staff_token", "")), Pair("shop_id", AccountObject.cShop().cid), Pair("slted", selectedNumber)))
        if (fuel != null) {
            fuel.responseString { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.get()
                        val jsonObject = JsonParser().parse(data).asJsonObject
                        // Only the presence of "status" is checked, not its value, so whatever
                        // "message" the server returns is shown.
                        if (jsonObject.has("status")) toast(jsonObject["message"].asString)
                    }
                    is Result.Failure -> {
                        result.error.printStackTrace()
                        toast("Failed to backup settings, please try again later")
                    }
                }
                // Runs after both success and failure, ending the loading() started at the top of
                // this method.
                stopLoading()
            }
        } else {
            stopLoading()
        }
    }
}
