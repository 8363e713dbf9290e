/*
 * Builds one new order menu for the chosen menu, and every edit on this screen goes into that
 * single object. getIntentData loads the menu and the cart's order, and createNewOrderMenu makes
 * orderMenuData from them. Option taps, preference taps and notes returned from
 * SelectMenuNoteActivity then all change it. Options allow one pick, which replaces the order
 * menu's option. Preferences allow many picks and keep a quantity each. Confirm sends the order
 * menu back as JSON, while cancel returns RESULT_CANCELED with no data.
 */
package com.prironix.POSERVA.main.home.select.opt_pref

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.select.note.SelectMenuNoteActivity
import com.prironix.POSERVA.main.home.select.opt_pref.items.SelectMenuOptionItem
import com.prironix.POSERVA.main.home.select.opt_pref.items.SelectMenuPreferenceItem
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.prironix.POSERVA.realm.objects.ShopOrderMenuPreference
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

import com.google.gson.reflect.TypeToken

/**
 * Options, preferences and notes of one menu for the order in the cart. Takes "selected_menu" (the
 * menu id) and "current_order" (the order as JSON) and hands back the new order menu as JSON under
 * "selected_option_preference".
 */
class SelectMenuOptionPreferenceActivity : BaseActivity() {

    var menuData = ShopMenu()
    var orderData = ShopOrder()
    /**
     * This is the object being built and returned. It is replaced in viewDidLoad by a fresh order
     * menu.
     */
    var orderMenuData = ShopOrderMenu()
    var optionAdapter = FastAdapter<SelectMenuOptionItem>()
    var preferenceAdapter = FastAdapter<SelectMenuPreferenceItem>()
    var optionItemAdapter = ItemAdapter<SelectMenuOptionItem>()
    var preferenceItemAdapter = ItemAdapter<SelectMenuPreferenceItem>()

    /**
     * Request code for the note screen, checked in onActivityResult.
     */
    private val NOTE_PAGE = 51

    override fun layoutId(): Int {
        return R.layout.activity_select_menu_option_preference
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Intent data must be read first, because createNewOrderMenu below needs both menuData and
        // orderData.
        getIntentData()
        setupOptionAdapter()
        setupPreferenceAdapter()

        // Each visit starts a new order menu, so no choice from an earlier visit carries over.
        orderMenuData = OrderApi.createNewOrderMenu(orderData, menuData)

        findViewById<Button>(R.id.select_menu_option_preference_cancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<Button>(R.id.select_menu_option_preference_confirm).setOnClickListener {
            confirmOptionPreference()
        }
        findViewById<ImageView>(R.id.select_menu_option_preference_option_note).setOnClickListener {
            val intent = Intent(this, SelectMenuNoteActivity::class.java)
            // The note screen gets a JSON copy. The notes it returns are appended in
            // onActivityResult, not merged into that copy.
            intent.putExtra("current_order_menu", MainApp.appGson.create().toJson(orderMenuData))
            startActivityForResult(intent, NOTE_PAGE)
        }
        // Preference prices are shown as extras on top of the menu price, hence the leading "+".
        findViewById<TextView>(R.id.select_menu_option_preference_preference_price_unit).text = "+ " + AccountObject.cShop().currency
        findViewById<TextView>(R.id.select_menu_option_preference_option_menu_name).text = menuData.name

        setupOptionData()
        setupPreferenceData()
        updateNoteCounter()
    }

    private fun confirmOptionPreference() {
        // A menu with options needs one of them picked.
        if (optionItemAdapter.adapterItemCount > 0 && orderMenuData.option == null) {
            toast("Please select option.")
            return
        }
        // A menu with no options can be confirmed with option left null.
        val data = Intent()
        data.putExtra("selected_option_preference", MainApp.appGson.create().toJson(orderMenuData))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun setupOptionAdapter() {
        optionAdapter = FastAdapter.with(listOf(optionItemAdapter))
        // Single selection, matching the single option an order menu holds.
        optionAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            selectWithItemUpdate = true
        }
        // The listener returns false, leaving the click unconsumed.
        optionAdapter.onClickListener = { _, _, item, _ ->
            updateSelectedOption(item.data)
            false
        }
        findViewById<RecyclerView>(R.id.select_menu_option_preference_option_list).apply {
            layoutManager = GridLayoutManager(this@SelectMenuOptionPreferenceActivity, 2)
            itemAnimator = null
            adapter = optionAdapter
        }
    }

    private fun updateSelectedOption(o: ShopMenuOption) {
        // A new order menu option is made only when none is set or the tapped option has a
        // different shop_option_id. Tapping the current option again keeps the existing one.
        if (orderMenuData.option == null || orderMenuData.option!!.shop_option_id != o.shop_option_id) {
            orderMenuData.option = OrderApi.createNewOrderMenuOption(orderMenuData, o)
        }
    }

    private fun setupPreferenceAdapter() {
        preferenceAdapter = FastAdapter.with(listOf(preferenceItemAdapter))
        // Multi-select, because an order menu can hold several preferences.
        preferenceAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectWithItemUpdate = true
        }
        // A tap adds one of the preference; the minus button takes one away.
        preferenceAdapter.onClickListener = { _, adapter, item, position ->
            item.liveData = addSelectedPreference(item.data)
            adapter.fastAdapter?.notifyItemChanged(position)
            false
        }
        // The hook is attached only to the minus button of a preference cell, so taps elsewhere go
        // to onClickListener.
        preferenceAdapter.addEventHook(object : ClickEventHook<SelectMenuPreferenceItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is SelectMenuPreferenceItem.ViewHolder) viewHolder.minus else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SelectMenuPreferenceItem>, item: SelectMenuPreferenceItem) {
                // liveData gets the changed preference so the redrawn cell can show its new
                // quantity.
                item.liveData = minusSelectedPreference(item.data)
                fastAdapter.notifyItemChanged(position)
            }
        })
        findViewById<RecyclerView>(R.id.select_menu_option_preference_preference_list).apply {
            layoutManager = GridLayoutManager(this@SelectMenuOptionPreferenceActivity, 2)
            itemAnimator = null
            adapter = preferenceAdapter
        }
    }

    /**
     * Preferences are matched by shop_preference_id, so one preference has at most one entry.
     * Example: tapping the same preference twice gives one entry whose quantity was raised once,
     * on the second tap.
     */
    private fun addSelectedPreference(p: ShopMenuPreference): ShopOrderMenuPreference {
        val found = orderMenuData.preferences.firstOrNull { it.shop_preference_id == p.shop_preference_id }
        if (found != null) {
            found.quantity += 1
            return found
        }
        // A preference not yet picked gets a new entry from OrderApi, appended to the order menu's
        // list.
        val preference = OrderApi.createNewOrderMenuPreference(orderMenuData, p)
        orderMenuData.preferences.add(preference)
        return preference
    }

    /**
     * With no matching entry, a blank ShopOrderMenuPreference is returned and the list is left
     * unchanged.
     */
    private fun minusSelectedPreference(p: ShopMenuPreference): ShopOrderMenuPreference {
        val found = orderMenuData.preferences.firstOrNull { it.shop_preference_id == p.shop_preference_id }
            ?: return ShopOrderMenuPreference()
        found.quantity -= 1
        // An entry that falls to zero or below is removed but still returned. Example: quantity 1
        // becomes 0, so the entry is dropped and the cell redraws with 0.
        if (found.quantity <= 0) orderMenuData.preferences.remove(found)
        return found
    }

    private fun getIntentData() {
        // A missing "selected_menu" extra gives menu id 0.
        menuData = MenuApi.getMenuWithId(intent.getIntExtra("selected_menu", 0))
        // Without "current_order", orderData stays an empty ShopOrder.
        intent.getStringExtra("current_order")?.let {
            orderData = MainApp.appGson.create().fromJson(it, ShopOrder::class.java)
        }
    }

    private fun setupOptionData() {
        // Clearing first makes a reload replace the list rather than add to it.
        optionItemAdapter.clear()
        MenuApi.getMenuOptions(menuData.id).forEach {
            optionItemAdapter.add(SelectMenuOptionItem().also { item -> item.data = it })
        }
    }

    private fun setupPreferenceData() {
        preferenceItemAdapter.clear()
        MenuApi.getMenuPreferences(menuData.id).forEach {
            preferenceItemAdapter.add(SelectMenuPreferenceItem().also { item -> item.data = it })
        }
    }

    private fun updateNoteCounter() {
        findViewById<TextView>(R.id.select_menu_option_preference_option_note_counter).apply {
            // The counter is hidden when there are no notes. Otherwise it shows their count.
            visibility = if (orderMenuData.notes.size > 0) View.VISIBLE else View.GONE
            text = orderMenuData.notes.size.toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == NOTE_PAGE && resultCode == Activity.RESULT_OK && data != null) {
            // A TypeToken is needed because Gson cannot read the element type of a generic list
            // from ArrayList::class alone.
            val type = object : TypeToken<java.util.ArrayList<ShopNote>>() {}.type
            val notes: ArrayList<ShopNote> = MainApp.appGson.create().fromJson(data.getStringExtra("selected_notes"), type)
            // Returned notes are added to the existing ones, so repeated visits to the note screen
            // add up.
            notes.forEach { orderMenuData.notes.add(OrderApi.createNewOrderMenuNote(orderMenuData, it)) }
            updateNoteCounter()
        }
    }

    override fun viewWillAppear() {}

    override fun viewDidAppear() {}

    override fun viewWillDisappear() {}

    override fun viewDidDisappear() {}

    override fun deinit() {}
}
