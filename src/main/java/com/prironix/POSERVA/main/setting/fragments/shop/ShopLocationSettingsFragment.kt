/*
 * Shows the shop's stored location in preference rows and sends each edit to the server through
 * ShopApi. Country, state and city lists are chained: setupCountries fills the countries and calls
 * setupStates, which calls setupCities, and picking a country or a state reruns the later steps.
 * The state preference's extras carry the current country index between these steps. The
 * coordinate is read as a JSON object with x and y, edited in a separate activity, and re-read
 * from the shop when that activity returns.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.content.Intent
import android.os.Bundle

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.utilities.AccountObject
import com.google.gson.JsonParser

class ShopLocationSettingsFragment : BasePreferenceFragment(){
    /**
     * Request code for the coordinate screen; onActivityResult refreshes the summary only for this
     * code.
     */
    val COORDINATE_SETUP_PAGE = 2231
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(com.prironix.POSERVA.R.xml.settings_shop_location_preferences, rootKey)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val address_1_setting = findPreference<EditTextPreference>("shop_location_address_1")
        val address_2_setting = findPreference<EditTextPreference>("shop_location_address_2")
        val address_3_setting = findPreference<EditTextPreference>("shop_location_address_3")
        val postcode_setting = findPreference<EditTextPreference>("shop_location_postcode")
        val city_setting = findPreference<ListPreference>("shop_location_cities")
        val state_setting = findPreference<ListPreference>("shop_location_states")
        val country_setting = findPreference<ListPreference>("shop_location_countries")
        val coordinate_setting = findPreference<Preference>("shop_location_coordinate")

        // Shop snapshot used only to seed the fields; the listeners below send changes through
        // ShopApi without writing back to this object.
        val shop = AccountObject.cShop()
        address_1_setting?.text= shop.address_1
        address_1_setting?.setOnPreferenceChangeListener { preference, newValue ->
            var newValue = newValue as String
            ShopApi.updateShopAddress1(newValue)
            // Returning true lets the preference keep the typed text as its new value.
            return@setOnPreferenceChangeListener true
        }
        address_2_setting?.text = shop.address_2
        address_2_setting?.setOnPreferenceChangeListener { preference, newValue ->
            var newValue = newValue as String
            ShopApi.updateShopAddress2(newValue)
            return@setOnPreferenceChangeListener true
        }
        address_3_setting?.text = shop.address_3
        address_3_setting?.setOnPreferenceChangeListener { preference, newValue ->
            var newValue = newValue as String
            ShopApi.updateShopAddress3(newValue)
            return@setOnPreferenceChangeListener true
        }
        // The postcode is shown through toString, but the edit is sent back as the raw string with
        // no number check.
        postcode_setting?.text = shop.postcode.toString()
        postcode_setting?.setOnPreferenceChangeListener { preference, newValue ->
            var newValue = newValue as String

            ShopApi.updateShopPostcode(newValue)
            return@setOnPreferenceChangeListener true
        }

        // Fills the country entries and, if a stored country is matched, also seeds the state and
        // city lists.
        setupCountries()

        country_setting?.setOnPreferenceChangeListener { preference, newValue ->
            val index = (newValue as String).toIntOrNull()?:0
            // The picked entry; the summary still shows the previous one (or none) at this point.
            val string = (preference as ListPreference).entries[index]
            // The API gets the country name, not its index; the index then rebuilds the state
            // list. For example, value "2" sends entries[2] and loads states for country 2.
            ShopApi.updateShopCountry(string.toString())
            setupStates(index)
            return@setOnPreferenceChangeListener true
        }
        // State entry values are the state names, so newValue is sent as is; the placeholder text
        // is refused by returning false, which keeps the old value.
        state_setting?.setOnPreferenceChangeListener{
            preference, newValue ->
            if (newValue as String == "Please Select State First") {
                return@setOnPreferenceChangeListener false
            }
            ShopApi.updateShopState(newValue)

            // Set by setupStates; if setupStates never ran, getInt falls back to 0. setupCities
            // looks cities up by the shop's stored state, not by newValue.
            val index = preference.extras.getInt("country_index")
            setupCities(index)

            return@setOnPreferenceChangeListener true
        }
        // Uses the same placeholder check as the state list.
        city_setting?.setOnPreferenceChangeListener { preference, newValue ->
            if (newValue as String == "Please Select State First") {
                return@setOnPreferenceChangeListener false
            }
            ShopApi.updateShopCity(newValue)
            return@setOnPreferenceChangeListener true
        }
        // Any parse error, a non-object value or a missing x or y key throws and lands in the
        // catch branch.
        try {
            val e = JsonParser().parse(shop.coordinate)
            val c = e.asJsonObject

            coordinate_setting?.summary = String.format("%s,%s", c.get("x").asString, c.get("y").asString)

            coordinate_setting?.setOnPreferenceClickListener {
                val i = Intent(
                    context,
                    ShopLocationCoordinateSettingsActivity::class.java
                )

                // The result comes back through onActivityResult with this request code.
                startActivityForResult(i, COORDINATE_SETUP_PAGE)

                return@setOnPreferenceClickListener true
            }
        }catch (e: Exception){
            e.printStackTrace()

            // Same click handler as the try branch, so the coordinate screen can still be opened
            // with a "0,0" summary.
            coordinate_setting?.summary = String.format("%s,%s", "0", "0")

            coordinate_setting?.setOnPreferenceClickListener {
                val i = Intent(
                    context,
                    ShopLocationCoordinateSettingsActivity::class.java
                )

                startActivityForResult(i, COORDINATE_SETUP_PAGE)

                return@setOnPreferenceClickListener true
            }
        }
    }

    /**
     * Entries are country names and entry values are their list indexes, so the country listener
     * receives an index string.
     */
    private fun setupCountries(){

        val shop = AccountObject.cShop()
        val country_setting = findPreference<ListPreference>("shop_location_countries")

        val countries = MainApp.getAllCountries()
        country_setting?.entries = countries.toTypedArray<CharSequence>()
        // entry values are the countries' list indexes
        country_setting?.entryValues = countries.mapIndexed{ index, _ -> index.toString() }.toTypedArray<CharSequence>()

        val countryIndex = countries.indexOf(shop.country)
        // indexOf gives -1 when the stored country is missing; with > 0, a country at index 0 is
        // also left unselected and its states are not loaded.
        if(countryIndex > 0) {
            country_setting?.setValueIndex(countryIndex)
            setupStates(countryIndex)
        }
    }

    /**
     * Entry values equal the state names, and the country index is stored in extras for the state
     * listener to reuse.
     */
    private fun setupStates(countryIndex: Int){
        val state_setting = findPreference<ListPreference>("shop_location_states")
        val shop = AccountObject.cShop()

        val states = MainApp.getAllStates(countryIndex)
        state_setting?.entries = states.toTypedArray<CharSequence>()
        state_setting?.entryValues = states.toTypedArray<CharSequence>()
        state_setting?.extras?.putInt("country_index", countryIndex)


        // A state not found, or at index 0, clears the selection to an empty value; cities are
        // loaded in both branches.
        val stateIndex = states.indexOf(shop.state)
        if(stateIndex > 0){
            state_setting?.setValueIndex(stateIndex)
            setupCities(countryIndex)
        }else{
            state_setting?.value = ""
            setupCities(countryIndex)
        }
    }

    /**
     * Cities depend on the country index and the shop's stored state; the same > 0 rule decides
     * whether a city is preselected.
     */
    private fun setupCities(countryIndex: Int){

        val city_setting = findPreference<ListPreference>("shop_location_cities")
        val shop = AccountObject.cShop()

        val cities = MainApp.getAllCities(countryIndex, shop.state)
        city_setting?.entries = cities.toTypedArray<CharSequence>()
        city_setting?.entryValues = cities.toTypedArray<CharSequence>()

        val cityIndex = cities.indexOf(shop.city)

        if(cityIndex > 0)
            city_setting?.setValueIndex(cityIndex)
        else
            city_setting?.value = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code, so the summary is refreshed from the shop even if the
        // coordinate screen was cancelled; as in the initial setup, a parse failure falls back to
        // "0,0".
        if(requestCode == COORDINATE_SETUP_PAGE){
            // Re-reads the shop, so the summary shows whatever coordinate the shop holds after the
            // coordinate screen closes.
            val coordinate_setting = findPreference<Preference>("shop_location_coordinate")
            val shop = AccountObject.cShop()
            try {
                val e = JsonParser().parse(shop.coordinate)
                val c = e.asJsonObject
                coordinate_setting?.summary = String.format("%s,%s", c.get("x").asString, c.get("y").asString)
            }catch (e: Exception){
                e.printStackTrace()
                coordinate_setting?.summary = String.format("%s,%s", "0", "0")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }

}
