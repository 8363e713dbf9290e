/*
 * Edits one menu-preference record through a spinner of available preferences and a price field
 * that shows the chosen preference's price. build selects the stored preference, and the spinner
 * listener records selectedPreferenceId and refreshes the price. getCurrentData puts that id into
 * the record, creating the record through MenuApi when its id is 0. For a new record, setMenuId
 * must be called before getCurrentData, because menuId otherwise stays 0.
 */
package com.prironix.POSERVA.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.PreferenceApi
import com.prironix.POSERVA.realm.objects.ShopMenuPreference

class MenuItemPreferenceView : LinearLayout {

    /**
     * Set only by setMenuId, and passed to MenuApi when a new record is created.
     */
    private var menuId: Int = 0

    /**
     * Stays 0 until the spinner reports a selection; 0 makes getCurrentData leave an existing
     * record's preference unchanged.
     */
    private var selectedPreferenceId: Int = 0


    private var currentData = ShopMenuPreference()

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    private fun setupViews() {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_menu_item_preference_view, this, true)


        //Preference type
        val availablePreference = PreferenceApi.getAllPreference()
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            availablePreference.map {
                it.name
            }
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spinner: Spinner = findViewById(R.id.menu_item_pref_type)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Fetched again and indexed by position, so it must match the order the adapter
                // rows were built from.
                val availablePreference = PreferenceApi.getAllPreference()

                selectedPreferenceId = availablePreference[position].id
                val priceLabel = findViewById<EditText>(R.id.menu_item_pref_price)
                // The shown price follows the selected preference, not any stored record value;
                // String.format without a locale uses the device's default decimal separator.
                priceLabel.setText(String.format("%.2f", availablePreference[position].price))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        spinner.adapter = spinnerAdapter
    }

    fun build(prefData: ShopMenuPreference) {
        this@MenuItemPreferenceView.currentData = prefData

        val preferences = PreferenceApi.getAllPreference()
        val index = preferences.indexOfFirst {
            it.id == prefData.shop_preference_id
        }
        // On a match the price field is filled at once; the listener writes the same value when it
        // fires for this selection.
        if (index != -1) {
            val spinner = findViewById<Spinner>(R.id.menu_item_pref_type)
            spinner.setSelection(index)
            val priceLabel = findViewById<EditText>(R.id.menu_item_pref_price)
            priceLabel.setText(String.format("%.2f", preferences[index].price))
        }
        else{
            //Fall back to the first preference
            try{
                val spinner = findViewById<Spinner>(R.id.menu_item_pref_type)
                spinner.setSelection(0)
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }


    }

    /**
     * Must be called before getCurrentData so that a new record carries the right menu id.
     */
    fun setMenuId(newMenuId: Int) {
        this@MenuItemPreferenceView.menuId = newMenuId
    }

    /**
     * The price field is never read back here. Only the selected preference id goes into the
     * record, whether newly created or already stored.
     */
    fun getCurrentData(): ShopMenuPreference {
        if (this@MenuItemPreferenceView.currentData.id == 0) {
            this@MenuItemPreferenceView.currentData = MenuApi.createNewShopMenuPreference(
                menuId = this@MenuItemPreferenceView.menuId,
                preferenceId = this@MenuItemPreferenceView.selectedPreferenceId
            )
        } else if (this@MenuItemPreferenceView.selectedPreferenceId != 0) {
            this@MenuItemPreferenceView.currentData.shop_preference_id = this@MenuItemPreferenceView.selectedPreferenceId
        }
        return this@MenuItemPreferenceView.currentData
    }


}
