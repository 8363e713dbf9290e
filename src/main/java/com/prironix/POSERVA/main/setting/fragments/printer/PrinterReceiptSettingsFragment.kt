/*
 * Shows and edits the shop's receipt printing options: two switches that send each change to
 * ShopApi, a link to the advanced receipt screen, and the three column widths of the simple
 * receipt. onActivityCreated reads the widths from the "char" block of the shop's receipt_settings
 * JSON into the fields, shows them and wires the listeners. Each width edit sets its field, then
 * handleMaxSpace either shrinks the other columns so the total is at most 48 and saves the result,
 * or restores the shop's widths and rejects the edit. The three fields are the state shared by the
 * listeners and the helper methods.
 */
package com.prironix.POSERVA.main.setting.fragments.printer

import android.content.Intent
import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.PrintReceiptMode
import com.prironix.POSERVA.utilities.enums.SimpleReceiptSection
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class PrinterReceiptSettingsFragment : BasePreferenceFragment() {
    /**
     * Fallback widths used when receipt_settings lacks a value. 5 + 31 + 12 = 48, which is exactly
     * the most validateMaxSpace accepts.
     */
    var qtySpace = 5
    var nameSpace = 31
    var priceSpace = 12


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_printer_receipt_preferences, rootKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val simpleMode: SwitchPreferenceCompat? = findPreference("printer_receipt_simple_code")
        val merchantCopy: SwitchPreferenceCompat? = findPreference("printer_receipt_merchant_copy")
        val simpleQtySpace: EditTextPreference? = findPreference("printer_receipt_simple_qty")
        val simpleNameSpace: EditTextPreference? = findPreference("printer_receipt_simple_name")
        val simplePriceSpace: EditTextPreference? = findPreference("printer_receipt_simple_price")
        val advanceSettings: Preference? = findPreference("printer_receipt_advanced")

        val shop = AccountObject.cShop()
        // If receipt_settings does not parse to a JSON object this throws, and no listener below
        // gets set.
        val jsonObject = JsonParser().parse(shop.receipt_settings).asJsonObject
        // The switch is on only when receipt_setting_selection equals PrintReceiptMode.SIMPLE.v.
        simpleMode?.isChecked = (shop.receipt_setting_selection == PrintReceiptMode.SIMPLE.v)
        simpleMode?.setOnPreferenceChangeListener { _, newValue ->
            val isChecked = (newValue as Boolean)
            ShopApi.updateShopSimpleMode(isChecked)
            // Returns true whatever the API call does, so the switch always keeps the new state.
            true
        }
        // The switch is on only when print_merchant_copy is exactly 1.
        merchantCopy?.isChecked = (shop.print_merchant_copy == 1)
        merchantCopy?.setOnPreferenceChangeListener { _, newValue ->
            val isChecked = (newValue as Boolean)
            ShopApi.updateShopMerchantCopy(isChecked)
            true
        }

        // Each width is read in its own try, so a missing or non-numeric key leaves only that
        // field at its default. For example, "char": {"qty": 4} gives 4, 31, 12.
        try {
            qtySpace = jsonObject["char"].asJsonObject["qty"].asInt
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            nameSpace = jsonObject["char"].asJsonObject["mnu"].asInt
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            priceSpace = jsonObject["char"].asJsonObject["prc"].asInt
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Puts the loaded widths into the edit fields, so they match the shop data rather than any
        // earlier preference text.
        updateSimpleSpaceText()

        // Input that is not an integer falls back to that column's default before the total is
        // checked.
        simpleQtySpace?.setOnPreferenceChangeListener { _, newValue ->
            qtySpace = (newValue as String).toIntOrNull() ?: 5
            // The listener returns handleMaxSpace's result, so an entry that cannot fit is not
            // stored and the saved widths are shown again; accepted widths go to receipt_settings.
            handleMaxSpace(SimpleReceiptSection.QTY)
        }

        simpleNameSpace?.setOnPreferenceChangeListener { _, newValue ->
            nameSpace = (newValue as String).toIntOrNull() ?: 31
            handleMaxSpace(SimpleReceiptSection.NAME)
        }

        simplePriceSpace?.setOnPreferenceChangeListener { _, newValue ->
            priceSpace = (newValue as String).toIntOrNull() ?: 12
            handleMaxSpace(SimpleReceiptSection.PRICE)
        }

        advanceSettings?.setOnPreferenceClickListener {
            val intent = Intent(context, PrinterAdvancedReceiptSettingsActivity::class.java)
            startActivity(intent)
            true
        }
    }

    // Shrinks the sections other than the focused one until the total fits; goes back to the saved widths if it still does not
    private fun handleMaxSpace(focus: SimpleReceiptSection = SimpleReceiptSection.NAME): Boolean {
        // Example with focus NAME and widths 5, 40, 12 (total 57). qty drops to 0, giving 52.
        // price then drops from 12 to 8, giving 48, and the loop stops.
        if (!validateMaxSpace()) {
            when (focus) {
                SimpleReceiptSection.QTY -> {
                    // Each loop stops as soon as the total fits or the width reaches 0. Only the
                    // two columns that were not edited are ever lowered.
                    while (nameSpace > 0) {
                        if (validateMaxSpace()) break
                        nameSpace--
                    }
                    while (priceSpace > 0) {
                        if (validateMaxSpace()) break
                        priceSpace--
                    }
                }
                SimpleReceiptSection.NAME -> {
                    while (qtySpace > 0) {
                        if (validateMaxSpace()) break
                        qtySpace--
                    }
                    while (priceSpace > 0) {
                        if (validateMaxSpace()) break
                        priceSpace--
                    }
                }
                SimpleReceiptSection.PRICE -> {
                    while (qtySpace > 0) {
                        if (validateMaxSpace()) break
                        qtySpace--
                    }
                    while (nameSpace > 0) {
                        if (validateMaxSpace()) break
                        nameSpace--
                    }
                }
                else -> {

                }
            }
            // Reached only when shrinking to zero could not fit, which means the focused value
            // alone is over 48; all three then go back to the widths the shop prints with.
            if (!validateMaxSpace()) {
                // Unlike the read in onActivityCreated, a missing "char" block or key here falls
                // back to the defaults instead of throwing.
                val char = JsonParser().parse(AccountObject.cShop().receipt_settings).asJsonObject["char"]?.asJsonObject
                qtySpace = char?.get("qty")?.asInt ?: 5
                nameSpace = char?.get("mnu")?.asInt ?: 31
                priceSpace = char?.get("prc")?.asInt ?: 12
                updateSimpleSpaceText()
                toast("The total maximum space cannot exceed 48!")
                return false
            } else {
                updateSimpleSpaceText()
            }
        }
        // Also reached when the total already fits, so every accepted edit is saved.
        saveSimpleSpace()
        return true
    }

    // Printing reads the widths from the "char" block of the shop's receipt_settings.
    private fun saveSimpleSpace() {
        // Parses the shop's current receipt_settings and replaces only "char", so all other keys
        // are kept as they are.
        val settings = JsonParser().parse(AccountObject.cShop().receipt_settings).asJsonObject
        settings.add("char", JsonObject().apply { addProperty("qty", qtySpace); addProperty("mnu", nameSpace); addProperty("prc", priceSpace) })
        ShopApi.updateShopAdvancedReceiptSettings(settings.toString())
    }

    private fun validateMaxSpace(): Boolean {
        // The three widths together may use at most 48 characters.
        return (qtySpace + nameSpace + priceSpace <= 48)
    }

    private fun updateSimpleSpaceText() {
        // Looks the preferences up again each time instead of holding them in fields.
        val simpleQtySpace: EditTextPreference? = findPreference("printer_receipt_simple_qty")
        val simpleNameSpace: EditTextPreference? = findPreference("printer_receipt_simple_name")
        val simplePriceSpace: EditTextPreference? = findPreference("printer_receipt_simple_price")
        simpleQtySpace?.text = qtySpace.toString()
        simpleNameSpace?.text = nameSpace.toString()
        simplePriceSpace?.text = priceSpace.toString()
    }

    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }
}
