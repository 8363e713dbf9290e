/*
 * Shows the shop's six ledger codes as editable text preferences and sends each edit to the
 * matching ShopApi update call. onCreatePreferences inflates the screen from XML.
 * onActivityCreated runs later, once those items exist. It looks each one up by key, fills it from
 * the Shop returned by AccountObject.cShop() and attaches a change listener. Every listener passes
 * the entered text on and returns true, so the field also keeps the new value.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import androidx.preference.EditTextPreference
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.AccountObject

class ShopChartOfAccSettingsFragment: BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_shop_coa_preference, rootKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // findPreference returns null when the XML has no item with that key; the safe calls below
        // then skip that field entirely.
        var sales: EditTextPreference? = findPreference("shop_coa_sales")
        var walkIn: EditTextPreference? = findPreference("shop_coa_walk_in")
        var takeaway: EditTextPreference? = findPreference("shop_coa_takeaway_customer")
        var delivery: EditTextPreference? = findPreference("shop_coa_delivery")
        var driveThru: EditTextPreference? = findPreference("shop_coa_drive_thru")
        var member: EditTextPreference? = findPreference("shop_coa_member")
        var shop: Shop = AccountObject.cShop()

        // Setting text from code does not call the change listener, so loading the current ledger
        // never triggers an update call.
        sales?.text = shop.sales_ledger
        // Returning true lets the preference accept and show the new text; the cast relies on
        // EditTextPreference passing its value as a String.
        sales?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopSalesCode(newValue as String)
            true
        }
        walkIn?.text = shop.dinein_ledger
        walkIn?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopWalkInCode(newValue as String)
            true
        }
        takeaway?.text = shop.takeaway_ledger
        takeaway?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopTakeawayCode(newValue as String)
            true
        }
        delivery?.text = shop.delivery_ledger
        delivery?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopDeliveryCode(newValue as String)
            true
        }
        driveThru?.text = shop.drivethru_ledger
        driveThru?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopDrivethruCode(newValue as String)
            true
        }
        member?.text = shop.member_ledger
        member?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopMemberCode(newValue as String)
            true
        }


    }

    /**
     * dismissAddButton runs on every resume, not only on first creation, so returning to this
     * screen repeats it.
     */
    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }

}
