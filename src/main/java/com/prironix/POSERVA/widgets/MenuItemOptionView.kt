/*
 * Edits one menu-option record: a spinner picks the option type, and two text fields hold the
 * option price and the extra price within a set. build loads a stored ShopMenuOption into the
 * fields, and the spinner listener keeps optionId in step with the selection. getCurrentData then
 * writes the fields back into the held record, creating a new one through MenuApi when the held
 * record has id 0. When editing an existing record, build must run before getCurrentData, or the
 * default empty record is used.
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
import java.util.Locale

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OptionApi
import com.prironix.POSERVA.realm.objects.ShopMenuOption

class MenuItemOptionView : LinearLayout {

    private var menuId: Int = 0

    /**
     * Id of the option chosen in the spinner; it stays 0 until the listener first fires.
     */
    private var optionId: Int = 0


    /**
     * Record being edited; it is an empty one until build replaces it, so an id of 0 marks a
     * record not yet created.
     */
    private var currentData = ShopMenuOption()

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
        inflater.inflate(R.layout.custom_menu_item_option_view, this, true)


        //Option type
        val availableOption = OptionApi.getAllOptions()
        // Spinner rows are option names in the order getAllOptions returns them, so a row position
        // doubles as a list index.
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            availableOption.map {
                it.name
            }
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spinner: Spinner = findViewById(R.id.menu_item_option_type)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The list is fetched again and indexed by position, which assumes the same order
                // and length as when the adapter was built.
                val availableOption = OptionApi.getAllOptions()
                optionId = availableOption[position].id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        spinner.adapter = spinnerAdapter
    }

    fun build(optionData: ShopMenuOption) {
        this@MenuItemOptionView.currentData = optionData

        val options = OptionApi.getAllOptions()
        val index = options.indexOfFirst {
            it.id == optionData.shop_option_id
        }
        if (index != -1) {
            val spinner = findViewById<Spinner>(R.id.menu_item_option_type)
            spinner.setSelection(index)
        }
        val priceLabel = findViewById<EditText>(R.id.menu_item_option_price)
        priceLabel.setText(String.format(Locale.ROOT, "%.2f", optionData.menu_option_price))

        val priceSetLabel = findViewById<EditText>(R.id.menu_item_option_set_price)
        priceSetLabel.setText(String.format(Locale.ROOT, "%.2f", optionData.additional_price_in_set))
    }

    fun getCurrentData(): ShopMenuOption {
        if (this@MenuItemOptionView.currentData.id == 0) {
            this@MenuItemOptionView.currentData = MenuApi.createNewShopMenuOption(
                menuId = this@MenuItemOptionView.menuId,
                optionId = this@MenuItemOptionView.optionId
            )
        } else if (this@MenuItemOptionView.optionId != 0) {
            this@MenuItemOptionView.currentData.shop_option_id = this@MenuItemOptionView.optionId
        }


        //Price
        val priceLabel = findViewById<EditText>(R.id.menu_item_option_price)
        val text = priceLabel.text.toString()
        // Empty or unparsable text, such as 3,50, is saved as 0.0 rather than rejected.
        val price = text.toDoubleOrNull() ?: 0.0
        this@MenuItemOptionView.currentData.menu_option_price = price

        //Price set
        val priceSetLabel = findViewById<EditText>(R.id.menu_item_option_set_price)
        val text2 = priceSetLabel.text.toString()
        val price2 = text2.toDoubleOrNull() ?: 0.0
        this@MenuItemOptionView.currentData.additional_price_in_set = price2

        return this@MenuItemOptionView.currentData
    }


}
