/*
 * Builds the shop's general settings screen: each preference is filled from the shop returned by
 * AccountObject.cShop(), and each change is sent through a matching ShopApi call.
 * onCreatePreferences loads the XML, fills the currency and timezone choices and selects the
 * shop's current values. onActivityCreated then sets the remaining values and attaches the change
 * listeners, so it depends on the preferences already existing. getTimeZoneList fills the two
 * timezone lists before the timezone preference reads them.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.app.AlertDialog
import android.os.Bundle

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.interfaces.CommonInterface
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmUploadManager

import java.util.ArrayList
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShopGeneralSettingsFragment: BasePreferenceFragment() {

    /**
     * Display labels such as "(GMT+05:30) Asia/Kolkata", kept index-aligned with timezoneValueList
     * so that entry i and value i describe the same zone.
     */
    var timezoneList = arrayListOf<String>()
    /**
     * Bare zone IDs used as the stored preference value and compared against shop.shop_timezone.
     */
    var timezoneValueList = arrayListOf<String>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_shop_general_preferences, rootKey)

        val shop = AccountObject.cShop()
        // Currency preference
        val currencyPreference = findPreference<ListPreference>("shop_general_currency")
        // The same currency list supplies both labels and values, so the stored value is the
        // currency string itself.
        currencyPreference?.apply {
            entryValues = MainApp.getCurrencies().toTypedArray()
            entries = MainApp.getCurrencies().toTypedArray()
            // Matching ignores case, so a stored "usd" still selects "USD"; when nothing matches,
            // the index is -1 and no value is selected.
            val currencyIndex = MainApp.getCurrencies().indexOfFirst { it.toLowerCase() == shop.currency.toLowerCase()}
            if (currencyIndex >= 0) setValueIndex(currencyIndex)
        }

        // Must run before the timezone entries are assigned, because it rebuilds the lists they
        // are copied from.
        getTimeZoneList()
        // Timezone
        val timezonePreference = findPreference<ListPreference>("shop_general_timezone")
        timezonePreference?.apply {
            entries = timezoneList.toTypedArray()
            entryValues = timezoneValueList.toTypedArray()
            // When the shop's zone is not among the listed IDs, the index is -1 and the preference
            // keeps its default value.
            val myTimeZoneIndex = timezoneValueList.indexOf(shop.shop_timezone)
            if (myTimeZoneIndex >= 0) setValueIndex(myTimeZoneIndex)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shop Name
        val nameEdit = findPreference<EditTextPreference>("shop_general_name")
        // Shop URL
        val urlPreference = findPreference<Preference>("shop_general_url")
        // Type List
        val typePreference = findPreference<ListPreference>("shop_general_type")
        // Configuration
        val configPreference = findPreference<MultiSelectListPreference>("shop_general_configuration")
        // Shop Area Value
        val areaValuePreference = findPreference<EditTextPreference>("shop_general_area_value")
        // Shop Area Unit
        val areaUnitPreference = findPreference<ListPreference>("shop_general_area_unit")
        // Membership Prefix
        val prefixPreference = findPreference<EditTextPreference>("shop_general_prefix")
        // Wifi Name
        val wifiPreference = findPreference<EditTextPreference>("shop_general_wifi_name")
        // Wifi Password
        val wifiPasswordPreference = findPreference<EditTextPreference>("shop_general_wifi_password")
        // Currency preference
        val currencyPreference = findPreference<ListPreference>("shop_general_currency")
        // Timezone preference
        val timezonePreference = findPreference<ListPreference>("shop_general_timezone")

        val shop = AccountObject.cShop()

        nameEdit?.apply {
            text = shop.name
            // Returning false rejects the edit, so a blank name is neither saved to the preference
            // nor sent to ShopApi.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).apply {
                    if(!this.isBlank())
                        ShopApi.updateShopName(this)
                    else {
                        toast("Shop name cannot be blank!")
                        return@OnPreferenceChangeListener false
                    }
                }
                true
            }
        }

        urlPreference?.apply {
            // The URL is shown only as a summary, and its click handler just shows a toast, so the
            // entry name cannot be edited here.
            summary = "https://www.shopdesk.example/".plus(shop.shop_entry_name)
            onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
                toast("you are not allow to change shop url")
                true
            }
        }
        typePreference?.apply {
            // shop_type is treated as 1-based, while setValueIndex takes a 0-based position; type
            // 1 selects the first entry.
            setValueIndex(shop.shop_type -1)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).toInt().apply {
                    ShopApi.updateShopType(this)
                    // Upload pending data, then restart the app so the new type takes effect
                    AlertDialog.Builder(this@ShopGeneralSettingsFragment.context)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.app_name)
                        .setMessage("Shopdesk required restart right now to see changes.")
                        .setPositiveButton("OK"){ _, _ ->
                            GlobalScope.launch {
                                // The upload runs inside the OK handler and restartApp is passed
                                // as its completion callback, so the restart waits until pending
                                // data has been handed off.
                                RealmUploadManager.startUpload(this@ShopGeneralSettingsFragment as CommonInterface, {
                                    Methods.restartApp()
                                }, false)
                            }
                        }
                        .setCancelable(false)
                        .show()

                }

                true
            }
        }

        configPreference?.apply {
            // Each enabled mode adds its code ("1" table, "2" takeaway, "3" delivery, "4"
            // drive-thru) and each disabled one adds "", which the set merges into a single empty
            // string. For example, only table and delivery enabled gives {"1", "", "3"}.
            values = setOf(
                if(shop.table_setting == 1) "1" else "",
                if(shop.takeaway_setting == 1) "2" else "",
                if(shop.delivery_setting == 1) "3" else "",
                if(shop.drivethru_setting == 1) "4" else ""
            )

            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                val list =  ArrayList<String>()
                (value as Set<String>).forEach {
                    list.add(it)
                }
                ShopApi.updateShopConfiguration(list)
                true
            }
        }

        areaValuePreference?.apply {
            text = shop.shop_area
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).apply {
                    ShopApi.updateShopAreaValue(this)
                }
                true
            }
        }

        areaUnitPreference?.apply {
            // Same 1-based to 0-based shift as the shop type.
            setValueIndex(shop.shop_area_unit -1)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                ShopApi.updateShopAreaUnit((value as String).toIntOrNull() ?: 1)
                true
            }
        }

        prefixPreference?.apply {
            text = shop.shop_membership_prefix
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).apply {
                    ShopApi.updateShopPrefix(this)
                }
                true
            }
        }

        wifiPreference?.apply {
            text = shop.wifi_name
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).apply {
                    ShopApi.updateShopWifiName(this)
                }
                true
            }
        }

        wifiPasswordPreference?.apply {
            text = shop.wifi_pass
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).apply {
                    ShopApi.updateShopWifiPassword(this)
                }
                true
            }
        }

        timezonePreference?.apply {
            // Entries and the initial selection were set in onCreatePreferences; this only
            // forwards the chosen zone ID.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                val time = (value as String)
                ShopApi.updateShopTimeZone(time)
                true
            }
        }

        currencyPreference?.apply {
            // Only the listener is attached here, because the choices were filled in
            // onCreatePreferences.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                (value as String).apply {
                    ShopApi.updateShopCurrency(this)
                }
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }

    /**
     * Looks up the title at the position where the unit's string form appears in the parallel
     * values array.
     */
    private fun getShopAreaUnitText(unit: Int): String {
        val titles = resources.getStringArray(R.array.shop_area_unit_titles)
        val values = resources.getStringArray(R.array.shop_area_unit_values)
        return titles[values.indexOf(unit.toString())]
    }

    private fun getShopTypeText(type: Int): String {
        val titles = resources.getStringArray(R.array.shop_type_titles)
        val values = resources.getStringArray(R.array.shop_type_values)
        return titles[values.indexOf(type.toString())]
    }

    private fun getTimeZoneList() {
        // Every zone ID the JVM knows about. Only IDs containing "/" are kept, such as
        // "Europe/Paris", so bare aliases are skipped.
        val timeZoneList = TimeZone.getAvailableIDs()
        timezoneList.clear()
        timezoneValueList.clear()

        val max12 = arrayListOf<String>()
        val min12 = arrayListOf<String>()
        val mymin12 = arrayListOf<String>()

        timeZoneList.forEach { id ->
            val timeZone = TimeZone.getTimeZone(id)
            if (id.contains("/")) {
                // toHours truncates toward zero: a raw offset of -3:30 gives -3 hours.
                val hours = TimeUnit.MILLISECONDS.toHours(timeZone.rawOffset.toLong())
                // For -3:30, the total is -210 minutes, -210 - (-180) = -30, and abs gives 30, so
                // the label reads "(GMT-03:30)".
                val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(timeZone.rawOffset.toLong()) - TimeUnit.HOURS.toMinutes(hours))
                if (hours > 0) {
                    // Positive offsets get an explicit "+" sign.
                    min12.add(String.format("(GMT+%02d:%02d) %s", hours, minutes, timeZone.id))
                } else if (hours == 0L) {
                    mymin12.add(String.format("(GMT%02d:%02d) %s", hours, minutes, timeZone.id))
                } else {
                    // The width of 3 includes the minus sign, so -5 prints as "-05".
                    max12.add(String.format("(GMT%03d:%02d) %s", hours, minutes, timeZone.id))
                }
            }
        }
        // Negative-offset labels share the "(GMT-" prefix, so a descending string sort puts "-12"
        // before "-05" and lists the furthest-west zones first.
        max12.sortDescending()
        mymin12.sort()
        min12.sort()

        // The final order runs from negative offsets through GMT00 to positive offsets.
        timezoneList.addAll(max12)
        timezoneList.addAll(mymin12)
        timezoneList.addAll(min12)

        // The value of each entry is the zone id after the "(GMT..)" prefix
        timezoneList.forEach {
            // Each label has the form "(GMT±HH:MM) ID" with a single space, and zone IDs contain
            // no spaces, so the second token is the zone ID.
            timezoneValueList.add(it.split(" ")[1])
        }
    }

}
