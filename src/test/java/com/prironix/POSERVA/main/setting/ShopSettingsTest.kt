/*
 * Opens MasterSettingsActivity for a shop named "Corner Cafe" and works through the shop pager's
 * tabs: general, contact, business hours, location, service charge, tax and ledger codes. Each
 * change goes through the turn, pick and enter helpers and is then read back from
 * AccountObject.cShop() and the shop's queued upload data. Some tests reopen the activity to check
 * that each page shows stored values rather than its own state. The tax test goes on to price a
 * receipt with Methods.calculateReceiptValues.
 */
package com.prironix.POSERVA.main.setting

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.setting.SettingsSteps.enter
import com.prironix.POSERVA.main.setting.SettingsSteps.pick
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.turn
import com.prironix.POSERVA.main.setting.fragments.shop.adapter.ShopSettingsPagerAdapter
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopReceipt
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.ShopOrderType
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.widgets.preferences.TimePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.TimeZone

/** The shop tabs in the settings screen; each change saved to Realm and the upload queue. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ShopSettingsTest {

    /**
     * Reassigned by tests that reopen the screen, so tab() always works on the latest activity.
     */
    private lateinit var settings: MasterSettingsActivity

    @Before
    fun openShopSettings() {
        SettingsSteps.shop("Corner Cafe")
        settings = SettingsSteps.open(MasterSettingsActivity::class.java)
    }

    /** Shows the tab at [page] of the shop pager and returns its settings page. */
    private fun <T : PreferenceFragmentCompat> tab(page: Int): T {
        // Shows the tab at page and returns the adapter's fragment for it. The isResumed check
        // fails the test if that fragment is not the one on screen.
        val pager = settings.findViewById<ViewPager2>(R.id.shop_master_settings_pager)
        pager.currentItem = page
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        return (pager.adapter as ShopSettingsPagerAdapter).createFragment(page).also {
            assertTrue("tab $page is shown", it.isResumed)
        } as T
    }

    @Test
    fun generalTabSavesNameAndRefusesBlankName() {
        val general = tab<PreferenceFragmentCompat>(0)
        val name = general.findPreference<EditTextPreference>("shop_general_name")!!
        assertEquals("Corner Cafe", name.text)

        // enter returns true when the new text is accepted.
        assertTrue(name.enter("Harbour Cafe"))
        val shop = AccountObject.cShop()
        assertEquals("Harbour Cafe", shop.name)
        assertTrue(queued(shop, shop.id)!!.data.contains("Harbour Cafe"))

        // A name of spaces only is refused, and neither the stored shop nor the row text changes.
        assertFalse(name.enter("   "))
        assertEquals("Harbour Cafe", AccountObject.cShop().name)
        assertEquals("Harbour Cafe", name.text)
    }

    /** The pager sets General up again once a tab three or more away (here Location) was shown. */
    @Test
    fun generalTabShowsItsValuesAgainAfterOtherTabs() {
        // Showing Location (tab 3) moves General far enough away that the pager sets it up again
        // when it is shown next.
        for (page in listOf(0, 1, 3)) tab<PreferenceFragmentCompat>(page)
        val general = tab<PreferenceFragmentCompat>(0)
        assertEquals("Corner Cafe", general.findPreference<EditTextPreference>("shop_general_name")!!.summary?.toString())
        assertEquals("(GMT+08:00) Asia/Kuala_Lumpur", general.findPreference<ListPreference>("shop_general_timezone")!!.summary?.toString())
    }

    @Test
    fun serviceChargeAndTaxAreUsedByTheNextReceipt() {
        val charge = tab<PreferenceFragmentCompat>(4)
        val rate = charge.findPreference<ListPreference>("shop_sc_dinein_sst_rate")!!
        charge.findPreference<SwitchPreferenceCompat>("shop_sc_dinein_enable")!!.turn(true)
        // The rate list is enabled only while the dine-in switch is on.
        assertTrue("rate list follows the switch", rate.isEnabled)
        rate.pick("10")

        val tax = tab<PreferenceFragmentCompat>(5)
        tax.findPreference<SwitchPreferenceCompat>("shop_st_menu_enable")!!.turn(true)
        tax.findPreference<ListPreference>("shop_st_menu_rate")!!.pick("6")

        val shop = AccountObject.cShop()
        assertEquals(10.0, shop.sc_dinein_rate, 0.0)
        assertEquals(6.0, shop.shop_sst_rate, 0.0)
        assertTrue(queued(shop, shop.id)!!.data.contains("\"shop_sst_rate\":6.0"))

        // The next dine-in receipt: 100.00 of food, 10% service charge (not taxed), 6% tax on the food.
        RealmManager.getRealm()!!.executeTransaction {
            // The menu row is tied to the order through shop_order_id = 90001: one unit priced at
            // 100.0.
            it.copyToRealmOrUpdate(ShopOrderMenu().apply { id = 90001; shop_order_id = 90001; price_excluded = 100.0; quantity = 1 })
        }
        val receipt = ShopReceipt().apply { orders.add(ShopOrder().apply { id = 90001; type = ShopOrderType.DINE_IN.v }) }
        Methods.calculateReceiptValues(receipt)
        assertEquals(10.0, receipt.service_charges, 0.001)
        assertEquals(6.0, receipt.tax_charges, 0.001)
        // The total is 100 + 10 + 6 = 116.
        assertEquals(116.0, receipt.grand_total, 0.001)
    }

    @Test
    fun serviceChargeSwitchedOffChargesNothing() {
        val charge = tab<PreferenceFragmentCompat>(4)
        charge.findPreference<SwitchPreferenceCompat>("shop_sc_dinein_enable")!!.turn(true)
        charge.findPreference<ListPreference>("shop_sc_dinein_sst_rate")!!.pick("10")
        // Turning the switch off after choosing 10% must disable the rate list and bring the
        // dine-in charge to zero, even though a rate was picked before.
        charge.findPreference<SwitchPreferenceCompat>("shop_sc_dinein_enable")!!.turn(false)

        assertFalse(charge.findPreference<ListPreference>("shop_sc_dinein_sst_rate")!!.isEnabled)
        assertEquals(0.0, Methods.getServiceChargeOf(ShopOrderType.DINE_IN), 0.0)
    }

    @Test
    fun addressPicksCountryThenItsStatesAndCities() {
        val location = tab<PreferenceFragmentCompat>(3)
        val country = location.findPreference<ListPreference>("shop_location_countries")!!
        val state = location.findPreference<ListPreference>("shop_location_states")!!
        val city = location.findPreference<ListPreference>("shop_location_cities")!!

        // Country entry values are indexes into the entries list, so Malaysia is picked by its
        // index. States and cities below are picked by name.
        country.pick(country.entries.indexOf("Malaysia").toString())
        assertEquals("Malaysia", AccountObject.cShop().country)
        // Picking the country fills the state list with that country's states, in this order.
        assertEquals(listOf("Kuala Lumpur", "Selangor", "Penang"), state.entries.map { it.toString() })

        state.pick("Selangor")
        // Picking a state fills the city list; only these two cities are required to be in it.
        assertTrue(city.entries.map { it.toString() }.containsAll(listOf("Petaling Jaya", "Shah Alam")))
        city.pick("Shah Alam")
        val shop = AccountObject.cShop()
        assertEquals(listOf("Malaysia", "Selangor", "Shah Alam"), listOf(shop.country, shop.state, shop.city))
    }

    @Test
    fun contactAndLedgerCodesAreSaved() {
        // Phone is on tab 1 and the sales ledger code on tab 6; both end up in the same shop
        // record.
        tab<PreferenceFragmentCompat>(1).findPreference<EditTextPreference>("shop_contact_phone")!!.enter("+60312345678")
        tab<PreferenceFragmentCompat>(6).findPreference<EditTextPreference>("shop_coa_sales")!!.enter("500-01")
        val shop = AccountObject.cShop()
        assertEquals("+60312345678", shop.contact)
        assertEquals("500-01", shop.sales_ledger)
        assertTrue(queued(shop, shop.id)!!.data.contains("500-01"))
    }

    @Test
    fun reopenedTabsShowTheSavedValuesEachInItsOwnRow() {
        val contact = mapOf("phone" to "+60312345678", "whatsapp" to "+60123456789", "email" to "hello@corner.test",
            "website" to "corner.test", "facebook" to "corner.fb", "instagram" to "corner.ig")
        val contactTab = tab<PreferenceFragmentCompat>(1)
        contact.forEach { (key, value) -> assertTrue(contactTab.findPreference<EditTextPreference>("shop_contact_$key")!!.enter(value)) }
        val tax = tab<PreferenceFragmentCompat>(5)
        tax.findPreference<SwitchPreferenceCompat>("shop_st_membership_enable")!!.turn(true)
        tax.findPreference<SwitchPreferenceCompat>("shop_st_membership_sst")!!.turn(true)
        tax.findPreference<ListPreference>("shop_st_membership_rate")!!.pick("6")

        // Opening the activity again makes every tab read its values back from the shop.
        settings = SettingsSteps.open(MasterSettingsActivity::class.java)
        assertEquals("Corner Cafe", tab<PreferenceFragmentCompat>(0).findPreference<EditTextPreference>("shop_general_name")!!.summary?.toString())
        val reopened = tab<PreferenceFragmentCompat>(1)
        contact.forEach { (key, value) ->
            val row = reopened.findPreference<EditTextPreference>("shop_contact_$key")!!
            // Each contact row must show its own value both as text and as summary, and never
            // another row's value.
            assertEquals(key, listOf(value, value), listOf(row.text, row.summary?.toString()))
        }
        // Menu and service-charge tax stay off; membership tax is on and subject to tax.
        val taxAgain = tab<PreferenceFragmentCompat>(5)
        // The switch keys are shop_st_ followed by each name, so "membership_sst" reads
        // shop_st_membership_sst.
        val on = listOf("menu_enable", "membership_enable", "membership_sst", "sc_enable")
            .map { taxAgain.findPreference<SwitchPreferenceCompat>("shop_st_$it")!!.isChecked }
        // Only the two membership switches were turned on, so the result is false, true, true,
        // false.
        assertEquals(listOf(false, true, true, false), on)
        assertTrue(taxAgain.findPreference<ListPreference>("shop_st_membership_rate")!!.isEnabled)
        assertEquals("6", taxAgain.findPreference<ListPreference>("shop_st_membership_rate")!!.summary?.toString())
    }

    @Test
    fun openingADayGivesItTheDefaultPeriodAndClosingClearsIt() {
        // The hours tab starts with Monday closed.
        val hours = tab<PreferenceFragmentCompat>(2)
        val monday = hours.findPreference<SwitchPreferenceCompat>("shop_business_hour_monday_operation")!!
        val periods = hours.findPreference<androidx.preference.SeekBarPreference>("shop_business_hour_monday_operation_period")!!
        assertFalse(monday.isChecked)

        monday.turn(true)
        // Opening a day stores one period from 7:00AM to 11:00PM as a JSON list of pairs, and the
        // period count becomes 1.
        assertEquals("[[\"7:00AM\",\"11:00PM\"]]", AccountObject.cShop().monday)
        assertEquals(1, periods.value)

        monday.turn(false)
        // Closing the day stores an empty list and disables the period count.
        assertEquals("[]", AccountObject.cShop().monday)
        assertFalse(periods.isEnabled)
    }

    // on a device in UTC+8, a day opened (7:00AM to 11:00PM) and then closed at 10:00PM keeps its 7:00AM opening.
    @Test
    fun closingTimeSetOnADeviceAwayFromUtcKeepsTheOpeningTime() {
        val zone = TimeZone.getDefault()
        // The previous default zone is kept so the finally block can restore it for the tests that
        // run after this one.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        try {
            // Opened again after the zone change, because the activity from @Before was created
            // under the old zone.
            settings = SettingsSteps.open(MasterSettingsActivity::class.java)
            val hours = tab<PreferenceFragmentCompat>(2)
            hours.findPreference<SwitchPreferenceCompat>("shop_business_hour_monday_operation")!!.turn(true)
            // as the time dialog sets it
            hours.findPreference<TimePreference>("shop_business_hour_monday_category_end_period_1")!!.apply {
                hour = 22
                minute = 0
                // The listener gets minutes after midnight: 22 * 60 = 1320 for 10:00PM.
                callChangeListener(22 * 60)
            }
            // The end time becomes 10:00PM and the start time stays 7:00AM.
            assertEquals("[[\"7:00AM\",\"10:00PM\"]]", AccountObject.cShop().monday)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
