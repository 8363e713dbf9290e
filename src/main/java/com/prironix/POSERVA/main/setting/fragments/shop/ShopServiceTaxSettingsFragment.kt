/*
 * Binds a preference screen of service tax settings for the menu, membership and sc rows to the
 * current shop, and writes each change back through ShopApi. onCreatePreferences inflates the
 * screen first. onActivityCreated then finds each row by key, seeds it from the Shop returned by
 * AccountObject.cShop(), and installs change listeners. Each kind has a rate list, an enable
 * switch and a tax switch. The two switches together save one mode ordinal per kind, and the
 * enable switch also greys out the other two rows.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.ShopServiceTaxMode
import kotlin.math.roundToInt

class ShopServiceTaxSettingsFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        // Runs before onActivityCreated, so the findPreference lookups below see these rows; a key
        // missing from the XML gives null, and the ?. calls then skip that row.
        setPreferencesFromResource(R.xml.settings_shop_service_tax_preferences, rootKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val shopStMenuRate = findPreference<ListPreference>("shop_st_menu_rate")
        val shopStMenuEnable = findPreference<SwitchPreferenceCompat>("shop_st_menu_enable")
        val shopStMenuSst = findPreference<SwitchPreferenceCompat>("shop_st_menu_sst")
        val shopStMembershipRate = findPreference<ListPreference>("shop_st_membership_rate")
        val shopStMembershipEnable = findPreference<SwitchPreferenceCompat>("shop_st_membership_enable")
        val shopStMembershipSst = findPreference<SwitchPreferenceCompat>("shop_st_membership_sst")
        val shopStScRate = findPreference<ListPreference>("shop_st_sc_rate")
        val shopStScEnable = findPreference<SwitchPreferenceCompat>("shop_st_sc_enable")
        val shopStScSst = findPreference<SwitchPreferenceCompat>("shop_st_sc_sst")

        // Read once here; the listeners below write through ShopApi and never reload this object,
        // so its fields hold the values from when the screen was created.
        val shop: Shop = AccountObject.cShop()
        // All three rate lists are seeded by position in this one array of value strings.
        val spinner_choice: Array<String> = resources.getStringArray(R.array.shop_sc_rate_values)

        // The stored rate is rounded to a whole number and matched as text, e.g. 6.4 becomes 6 and
        // is looked up as "6", so only whole-number entries in the array can match.
        shopStMenuRate?.setValueIndex(spinner_choice.indexOf("${shop.shop_sst_rate.roundToInt()}"))
        // newValue is the chosen entry value as a String; text that does not parse as a number is
        // sent as 0.0, and returning true lets the list keep the new choice.
        shopStMenuRate?.setOnPreferenceChangeListener { _, newValue ->
            ShopApi.updateShopMenuSTRate(
                (newValue as String).toDoubleOrNull() ?: 0.0
            )
            true
        }

        // Same rounding and lookup as the menu rate, applied to the membership rate field.
        shopStMembershipRate?.setValueIndex(spinner_choice.indexOf("${shop.shop_member_sst_rate.roundToInt()}"))
        shopStMembershipRate?.setOnPreferenceChangeListener {_, newValue ->
            ShopApi.updateShopMembershipSTRate((newValue as String).toDoubleOrNull() ?: 0.0)
            true
        }

        // Same rounding and lookup again, applied to shop_sc_sst_rate.
        shopStScRate?.setValueIndex(spinner_choice.indexOf("${shop.shop_sc_sst_rate.roundToInt()}"))
        shopStScRate?.setOnPreferenceChangeListener {_, newValue ->
            ShopApi.updateShopServiceChargeSTRate((newValue as String).toDoubleOrNull() ?: 0.0)
            true
        }

        // Each enable switch, tax switch and the disabled state of their rows show the mode their
        // own update call saves: shop_sst, shop_member_sst or shop_sc_sst.
        shopStMenuEnable?.isChecked = shop.shop_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        shopStMenuSst?.isEnabled = shop.shop_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        shopStMenuRate?.isEnabled = shop.shop_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        // Example: with the tax switch unchecked, turning this on saves
        // ENABLED_NOT_SUCJECTED_TO_ST. Turning it off saves NOT_ENABLE but leaves the tax switch's
        // checked state alone, so turning it back on restores the earlier sub-mode.
        shopStMenuEnable?.setOnPreferenceChangeListener {_, newValue ->
            val value = newValue as Boolean
            // Switching on saves the mode shown by the tax switch beside it.
            val mode = if(!value) ShopServiceTaxMode.NOT_ENABLE
                else if(shopStMenuSst?.isChecked == true) ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST
                else ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST
            shopStMenuSst?.isEnabled = value
            shopStMenuRate?.isEnabled = value

            // Saved as the enum ordinal and compared with ordinals when seeding, so reordering
            // ShopServiceTaxMode would change what stored values mean.
            ShopApi.updateShopMenuSTEnable(mode.ordinal)
            true
        }

        // Checked only for ENABLED_SUBJECTED_TO_ST, so a kind saved as NOT_ENABLE shows this
        // switch unchecked, and switching the kind on later saves ENABLED_NOT_SUCJECTED_TO_ST.
        shopStMenuSst?.isChecked = shop.shop_sst == ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST.ordinal
        // Always saves one of the two enabled modes; the switch can be toggled only while the
        // enable switch has left it enabled.
        shopStMenuSst?.setOnPreferenceChangeListener {_, newValue ->
            val value = newValue as Boolean
            val mode = if(value) ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST else ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST
            ShopApi.updateShopMenuSTEnable(mode.ordinal)
            true
        }

        shopStMembershipEnable?.isChecked = shop.shop_member_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        shopStMembershipSst?.isEnabled = shop.shop_member_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        shopStMembershipRate?.isEnabled = shop.shop_member_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        // Same mode rule as the menu enable switch, saved through the membership update call.
        shopStMembershipEnable?.setOnPreferenceChangeListener {_, newValue ->
            val value = newValue as Boolean
            val mode = if(!value) ShopServiceTaxMode.NOT_ENABLE
                else if(shopStMembershipSst?.isChecked == true) ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST
                else ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST
            shopStMembershipSst?.isEnabled = value
            shopStMembershipRate?.isEnabled = value

            ShopApi.updateShopMembershipSTEnable(mode.ordinal)
            true
        }

        shopStMembershipSst?.isChecked = shop.shop_member_sst == ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST.ordinal
        shopStMembershipSst?.setOnPreferenceChangeListener {_, newValue ->
            val value = newValue as Boolean
            val mode = if(value) ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST else ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST
            ShopApi.updateShopMembershipSTEnable(mode.ordinal)
            true
        }

        shopStScEnable?.isChecked = shop.shop_sc_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        shopStScSst?.isEnabled = shop.shop_sc_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        shopStScRate?.isEnabled = shop.shop_sc_sst != ShopServiceTaxMode.NOT_ENABLE.ordinal
        // Same mode rule again, saved through the service charge update call.
        shopStScEnable?.setOnPreferenceChangeListener {_, newValue ->
            val value = newValue as Boolean
            val mode = if(!value) ShopServiceTaxMode.NOT_ENABLE
                else if(shopStScSst?.isChecked == true) ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST
                else ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST
            shopStScSst?.isEnabled = value
            shopStScRate?.isEnabled = value

            ShopApi.updateShopServiceChargeSTEnable(mode.ordinal)
            true
        }

        shopStScSst?.isChecked = shop.shop_sc_sst == ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST.ordinal
        shopStScSst?.setOnPreferenceChangeListener {_, newValue ->
            val value = newValue as Boolean
            val mode = if(value) ShopServiceTaxMode.ENABLED_SUBJECTED_TO_ST else ShopServiceTaxMode.ENABLED_NOT_SUCJECTED_TO_ST
            ShopApi.updateShopServiceChargeSTEnable(mode.ordinal)
            true
        }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only on first display.
        dismissAddButton()
    }
}
