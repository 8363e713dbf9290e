/*
 * Shows and edits a shop's service charge settings for five order kinds: dine-in, takeaway,
 * delivery, drive-thru and membership. The screen is inflated from XML first. onActivityCreated
 * then reads the current shop from AccountObject, seeds each kind's rate list and two switches
 * from it, and attaches listeners. Each kind keeps one int, a ShopServiceChargeMode ordinal, which
 * the enable switch and the tax switch together map onto three states; the rate is a separate
 * Double. Every user change goes straight to ShopApi, and each listener returns true so the
 * preference also keeps the new value.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.enums.ShopServiceChargeMode
import kotlin.math.roundToInt

/**
 * Extends BasePreferenceFragment, from which dismissAddButton in onResume is inherited.
 */
class ShopServiceChargeSettingsFragment: BasePreferenceFragment(){

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // Only inflates the XML. All wiring waits for onActivityCreated, which runs after this, so
        // findPreference there sees these entries.
        setPreferencesFromResource(R.xml.settings_shop_service_charge_preferences, rootKey)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Each findPreference below returns null when its key is absent from the inflated XML.
        // Every later use goes through ?., so that control's setup is skipped.
        super.onActivityCreated(savedInstanceState)
        //sc at order
        val dineinSSTRatePref : ListPreference? = findPreference("shop_sc_dinein_sst_rate")
        val dineinSCEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_dinein_enable")
        val dineinSCSSTEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_dinein_sst")

        val takeawaySSTRatePref : ListPreference? = findPreference("shop_sc_takeaway_sst_rate")
        val takeawaySCEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_takeaway_enable")
        val takeawaySCSSTEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_takeaway_sst")

        val deliverySSTRatePref : ListPreference? = findPreference("shop_sc_delivery_sst_rate")
        val deliverySCEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_delivery_enable")
        val deliverySCSSTEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_delivery_sst")

        val drivethruSSTRatePref : ListPreference? = findPreference("shop_sc_drivethru_sst_rate")
        val drivethruSCEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_drivethru_enable")
        val drivethruSCSSTEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_drivethru_sst")

        // Each kind has the same trio under keys shop_sc_<kind>_...: a rate ListPreference, an
        // enable switch and a tax switch.
        val membershipSSTRatePref : ListPreference? = findPreference("shop_sc_membership_sst_rate")
        val membershipSCEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_membership_enable")
        val membershipSCSSTEnablePref : SwitchPreferenceCompat? = findPreference("shop_sc_membership_sst")
        //get Shop
        val shop = AccountObject.cShop()

        //get shop sc data
        val scRate = resources.getStringArray(R.array.shop_sc_rate_values)
        //dinein
        dineinSSTRatePref?.setValueIndex(scRate.indexOf(shop.sc_dinein_rate.roundToInt().toString()))
        // Fires only on a user selection. newValue is the chosen entry's value string, because
        // ListPreference stores strings.
        dineinSSTRatePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val rate:Double
                // A value that does not parse as a number falls back to 0.00. For example, "abc"
                // sends a rate of 0.0 instead of throwing.
                rate = (newValue as String).toDoubleOrNull()?: 0.00
                ShopApi.updateShopDineinSCRate(rate)
                // Returning true lets ListPreference persist the selection. Returning false would
                // keep the old entry shown even though ShopApi was already called.
                true
            }

        //takeaway
        takeawaySSTRatePref?.setValueIndex(scRate.indexOf(shop.sc_takeaway_rate.roundToInt().toString()))
        takeawaySSTRatePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val rate:Double
                rate = (newValue as String).toDoubleOrNull()?: 0.00
                ShopApi.updateShopTakeawaySCRate(rate)
                true
            }
        //delivery
        println("data:${shop.sc_delivery_rate}, rounded:${shop.sc_delivery_rate.roundToInt()}")
        // The stored Double rate is matched to a list entry by its rounded whole-number string.
        // For example, 6.4 rounds to 6 and selects the entry whose value string is "6", so a
        // fractional rate shows as the nearest whole entry.
        deliverySSTRatePref?.setValueIndex(scRate.indexOf(shop.sc_delivery_rate.roundToInt().toString()))
        deliverySSTRatePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val rate:Double
                rate = (newValue as String).toDoubleOrNull()?: 0.00
                ShopApi.updateShopDeliverySCRate(rate)
                true
            }
        //drivethru
        drivethruSSTRatePref?.setValueIndex(scRate.indexOf(shop.sc_drivethru_rate.roundToInt().toString()))
        drivethruSSTRatePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val rate:Double
                rate = (newValue as String).toDoubleOrNull()?: 0.00
                ShopApi.updateShopDrivethruSCRate(rate)
                true
            }
        //membership
        membershipSSTRatePref?.setValueIndex(scRate.indexOf(shop.sc_membership_rate.roundToInt().toString()))
        // Membership rate uses the same rounded-string lookup and the same parse-or-0.00 listener
        // as the other four kinds.
        membershipSSTRatePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val rate:Double
                rate = (newValue as String).toDoubleOrNull()?: 0.00
                ShopApi.updateShopMembershipSCRate(rate)
                true
            }

        // Mode checks compare the stored int against enum ordinals, so their meaning depends on
        // the declaration order of ShopServiceChargeMode. Any mode other than NOT_ENABLE counts as
        // on. Example: if sc_dinein equals ENABLED_SUBJECTED_TO_ST's ordinal, this switch is
        // checked, the tax switch and rate list are enabled, and the tax switch is checked below.
        dineinSCEnablePref?.setChecked(
            shop.sc_dinein != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        dineinSCSSTEnablePref?.setEnabled(
            shop.sc_dinein != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        dineinSSTRatePref?.setEnabled(
            shop.sc_dinein != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        // Turning service charge on always starts in the untaxed mode. Turning it off sends
        // NOT_ENABLE, whatever the tax switch showed.
        dineinSCEnablePref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val b = newValue as Boolean
            val sEnable = if (b) ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal else ShopServiceChargeMode.NOT_ENABLE.ordinal
            dineinSCSSTEnablePref?.setEnabled(
                b
            )
            // The rate list follows the enable switch, so a rate can only be picked while service
            // charge is on.
            dineinSSTRatePref?.setEnabled(
                b
            )
            // Clearing the tax switch keeps the UI matching the mode just sent, which is untaxed
            // in both branches. A programmatic setChecked does not call the change listener, so
            // this sends no second update.
            dineinSCSSTEnablePref?.setChecked(false)
            ShopApi.updateShopDineinSCEnable(sEnable)
            true
        }
        // Checked only for the taxed mode. Seeding it after the enable listener is attached
        // triggers nothing, since setChecked bypasses change listeners.
        dineinSCSSTEnablePref?.setChecked(
            shop.sc_dinein == ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
        )
        dineinSCSSTEnablePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val b = newValue as Boolean
                // The tax switch is disabled whenever service charge is off, so it can only be
                // toggled while on. Off therefore maps back to ENABLED_NOT_SUCJECTED_TO_ST, never
                // to NOT_ENABLE.
                val sEnable = if (b) ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal else ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal
                // Both switches of a kind write the same field through the same ShopApi method, so
                // the last toggle decides the stored mode.
                ShopApi.updateShopDineinSCEnable(sEnable)
                true
            }
        // Takeaway repeats the dine-in wiring with its own switches, field sc_takeaway and ShopApi
        // calls.
        takeawaySCEnablePref?.setChecked(
            shop.sc_takeaway != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        takeawaySCSSTEnablePref?.setEnabled(
            shop.sc_takeaway != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        takeawaySSTRatePref?.setEnabled(
            shop.sc_takeaway != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        takeawaySCEnablePref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val b = newValue as Boolean
            val sEnable = if (b) ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal else ShopServiceChargeMode.NOT_ENABLE.ordinal
            takeawaySCSSTEnablePref?.setEnabled(
                b
            )
            takeawaySSTRatePref?.setEnabled(
                b
            )
            // As for dine-in, unchecked so the tax switch agrees with the untaxed mode sent below.
            takeawaySCSSTEnablePref?.setChecked(false)
            ShopApi.updateShopTakeawaySCEnable(sEnable)
            true
        }
        takeawaySCSSTEnablePref?.setChecked(
            shop.sc_takeaway == ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
        )
        // Takeaway tax toggle: on sends ENABLED_SUBJECTED_TO_ST, off sends
        // ENABLED_NOT_SUCJECTED_TO_ST; the rate is left as is.
        takeawaySCSSTEnablePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val b = newValue as Boolean
                val sEnable = if (b) ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal else ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal
                ShopApi.updateShopTakeawaySCEnable(sEnable)
                true
            }
        // Delivery uses the same three-state mapping, read from sc_delivery.
        deliverySCEnablePref?.setChecked(
            shop.sc_delivery != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        deliverySCSSTEnablePref?.setEnabled(
            shop.sc_delivery != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        deliverySSTRatePref?.setEnabled(
            shop.sc_delivery != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        deliverySCEnablePref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val b = newValue as Boolean
            val sEnable = if (b) ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal else ShopServiceChargeMode.NOT_ENABLE.ordinal
            deliverySCSSTEnablePref?.setEnabled(
                b
            )
            deliverySSTRatePref?.setEnabled(
                b
            )
            // Unchecked for the same reason as dine-in; no listener fires from this call.
            deliverySCSSTEnablePref?.setChecked(false)
            ShopApi.updateShopDeliverySCEnable(sEnable)
            true
        }
        // Reflects the taxed delivery mode only; any other mode leaves it unchecked.
        deliverySCSSTEnablePref?.setChecked(
            shop.sc_delivery == ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
        )
        deliverySCSSTEnablePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val b = newValue as Boolean
                val sEnable = if (b) ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal else ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal
                ShopApi.updateShopDeliverySCEnable(sEnable)
                true
            }
        // Drive-thru uses the same mapping, read from sc_drivethru and written through the
        // updateShopDrivethru methods.
        drivethruSCEnablePref?.setChecked(
            shop.sc_drivethru != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        drivethruSCSSTEnablePref?.setEnabled(
            shop.sc_drivethru != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        drivethruSSTRatePref?.setEnabled(
            shop.sc_drivethru != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        drivethruSCEnablePref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val b = newValue as Boolean
            val sEnable = if (b) ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal else ShopServiceChargeMode.NOT_ENABLE.ordinal
            drivethruSCSSTEnablePref?.setEnabled(
                b
            )
            drivethruSSTRatePref?.setEnabled(
                b
            )
            // Resets the drive-thru tax switch so the screen matches the
            // ENABLED_NOT_SUCJECTED_TO_ST or NOT_ENABLE value sent next.
            drivethruSCSSTEnablePref?.setChecked(false)
            ShopApi.updateShopDrivethruSCEnable(sEnable)
            true
        }
        drivethruSCSSTEnablePref?.setChecked(
            shop.sc_drivethru == ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
        )
        drivethruSCSSTEnablePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val b = newValue as Boolean
                val sEnable = if (b) ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal else ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal
                ShopApi.updateShopDrivethruSCEnable(sEnable)
                true
            }
        // Membership uses the same mapping, read from sc_membership; this finishes the per-kind
        // setup.
        membershipSCEnablePref?.setChecked(
            shop.sc_membership != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        membershipSCSSTEnablePref?.setEnabled(
            shop.sc_membership != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        membershipSSTRatePref?.setEnabled(
            shop.sc_membership != ShopServiceChargeMode.NOT_ENABLE.ordinal
        )
        membershipSCEnablePref?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val b = newValue as Boolean
            val sEnable = if (b) ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal else ShopServiceChargeMode.NOT_ENABLE.ordinal
            membershipSCSSTEnablePref?.setEnabled(
                b
            )
            membershipSSTRatePref?.setEnabled(
                b
            )
            // Same reset as the other kinds: after any enable toggle the membership tax switch
            // reads off, matching the untaxed mode sent.
            membershipSCSSTEnablePref?.setChecked(false)
            ShopApi.updateShopMembershipSCEnable(sEnable)
            true
        }
        membershipSCSSTEnablePref?.setChecked(
            shop.sc_membership == ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal
        )
        // Toggling membership tax only switches between the two enabled modes and leaves the
        // separate membership rate unchanged.
        membershipSCSSTEnablePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val b = newValue as Boolean
                val sEnable = if (b) ShopServiceChargeMode.ENABLED_SUBJECTED_TO_ST.ordinal else ShopServiceChargeMode.ENABLED_NOT_SUCJECTED_TO_ST.ordinal
                ShopApi.updateShopMembershipSCEnable(sEnable)
                true
            }


    }

    /**
     * Runs on every return to this screen, not only on first creation, so dismissAddButton is
     * applied again each time.
     */
    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }
}
