/*
 * Builds one set-menu entry for an order section. It reads the section and the menu from the
 * launching intent, creates a new set-menu order record, and fills two two-column grids: the
 * menu's options, where one can be chosen, and its preferences, which are counted per click.
 * Option clicks replace the record's option, preference clicks add one unit, and the minus button
 * removes one unit. Notes come back from the note screen and are appended to the record. Confirm
 * returns the record as JSON along with the section id, so the steps in viewDidLoad must run in
 * their set order.
 */
package com.prironix.POSERVA.main.home.select.set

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
import com.prironix.POSERVA.main.home.select.set.items.SelectSetMenuPreferenceItem
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopMenuOption
import com.prironix.POSERVA.realm.objects.ShopMenuPreference
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenuPreference
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.utilities.AccountObject
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

import com.google.gson.reflect.TypeToken

class SelectSetMenuOptionPreferenceActivity : BaseActivity() {

    var menuData = ShopMenu()
    var optionAdapter = FastAdapter<SelectMenuOptionItem>()
    var preferenceAdapter = FastAdapter<SelectSetMenuPreferenceItem>()
    /**
     * Replaced in setupOptionAdapter, so items must be added only after that call, or they land in
     * an adapter no list shows.
     */
    var optionItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    var preferenceItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    var orderSetSectionData: ShopOrderSetSection = ShopOrderSetSection()
    /**
     * The record under construction; viewDidLoad replaces this empty instance once the intent data
     * is read.
     */
    var orderSetMenuData: ShopOrderSetMenu = ShopOrderSetMenu()
    /**
     * Request code for the note screen, checked in onActivityResult.
     */
    private val NOTE_PAGE = 51

    override fun layoutId(): Int {
        return R.layout.activity_select_menu_option_preference
    }

    override fun viewDidLoad(bundle: Bundle?) {
        // Must run first: createNewOrderSetMenu below needs the section and menu parsed from the
        // intent.
        getIntentData()
        // Builds the adapters before setupOptionData and setupPreferenceData fill them, since
        // building replaces the item adapters.
        setupRecyclerAdapter()

        orderSetMenuData = OrderApi.createNewOrderSetMenu(orderSetSectionData, menuData)

        findViewById<Button>(R.id.select_menu_option_preference_cancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<Button>(R.id.select_menu_option_preference_confirm).setOnClickListener {
            confirmOptionPreference()
        }
        findViewById<ImageView>(R.id.select_menu_option_preference_option_note).setOnClickListener {
            var intent = Intent(this, SelectMenuNoteActivity::class.java)
            // The note screen receives the current record as JSON, including notes already added.
            intent.putExtra("current_order_menu", MainApp.appGson.create().toJson(orderSetMenuData))
            startActivityForResult(intent, NOTE_PAGE)
        }
        findViewById<TextView>(R.id.select_menu_option_preference_preference_price_unit).text = "+ "+AccountObject.cShop().currency
        findViewById<TextView>(R.id.select_menu_option_preference_option_menu_name).text = menuData.name

        setupOptionData()
        setupPreferenceData()
        setupNoteIconCounter()
    }

    // function
    private fun confirmOptionPreference() {
        // Confirm is blocked only when the menu has options and none is chosen; a menu with no
        // options confirms with a null option, and preferences are never required.
        if(optionItemAdapter.adapterItemCount>0 && orderSetMenuData.option==null){
            toast("Please select option.")
        }else{
            // Writes into the activity's own launching intent, so the result also carries that
            // intent's original extras.
            intent.putExtra("selected_option_preference", MainApp.appGson.create().toJson(orderSetMenuData))
            intent.putExtra("original_section_id", orderSetSectionData.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    private fun setupRecyclerAdapter() {
        setupOptionAdapter()
        setupPreferenceAdapter()

    }

    private fun setupOptionAdapter() {
        optionItemAdapter = ItemAdapter.items()
        optionAdapter = FastAdapter.with(listOf(optionItemAdapter))
        // Single selection with item redraw, so picking a second option deselects the first on
        // screen.
        optionAdapter.getSelectExtension().isSelectable = true
        optionAdapter.getSelectExtension().multiSelect = false
        optionAdapter.getSelectExtension().selectWithItemUpdate = true
        // Returns false, so the click is not reported as consumed.
        optionAdapter.onClickListener = { v, adapter, item, position ->
            updateSelectedOption(item.data)
            false
        }

        findViewById<RecyclerView>(R.id.select_menu_option_preference_option_list).apply {
            layoutManager = GridLayoutManager(this@SelectSetMenuOptionPreferenceActivity, 2)
            itemAnimator = null
            adapter = optionAdapter
        }
    }

    private fun updateSelectedOption(o: ShopMenuOption) {
        // Clicking the option that is already chosen keeps its existing record; only a different
        // option builds a new one.
        if (orderSetMenuData.option == null || orderSetMenuData.option!!.shop_option_id != o.shop_option_id) {
            orderSetMenuData.option = OrderApi.createNewOrderSetMenuOption(orderSetMenuData, o)
        }
    }

    private fun setupPreferenceAdapter() {
        preferenceItemAdapter = ItemAdapter.items()
        preferenceAdapter = FastAdapter.with(listOf(preferenceItemAdapter))
        preferenceAdapter.getSelectExtension().isSelectable = true
        preferenceAdapter.getSelectExtension().multiSelect = true
        preferenceAdapter.getSelectExtension().selectWithItemUpdate = true
        // Each click adds one unit; liveData points the row at the matching record so it can show
        // the count, and the row is redrawn.
        preferenceAdapter.onClickListener = { v, adapter, item, position ->
            var preferenceData = addSelectedPreference(item.data)
            item.liveData = preferenceData
            adapter.fastAdapter!!.notifyItemChanged(position)
            false
        }

        // Binds only to the minus view inside preference rows, so a minus tap decrements instead
        // of adding.
        preferenceAdapter.addEventHook(object : ClickEventHook<SelectSetMenuPreferenceItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is SelectSetMenuPreferenceItem.ViewHolder) {
                    listOf(viewHolder.minus)
                } else {
                    super.onBindMany(viewHolder)
                }
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<SelectSetMenuPreferenceItem>,
                    item: SelectSetMenuPreferenceItem
            ) {
                minusSelectedPreference(item.data)
                fastAdapter.notifyItemChanged(position)
            }
        })

        findViewById<RecyclerView>(R.id.select_menu_option_preference_preference_list).apply {
            layoutManager = GridLayoutManager(this@SelectSetMenuOptionPreferenceActivity, 2)
            itemAnimator = null
            adapter = preferenceAdapter
        }
    }

    private fun addSelectedPreference(o: ShopMenuPreference): ShopOrderSetMenuPreference {
        // Matches on shop_preference_id, so repeated clicks on one preference raise a single
        // entry's quantity instead of adding duplicates.
        val listF = orderSetMenuData.preferences.filter { it.shop_preference_id == o.shop_preference_id }
        if (listF.size > 0) {
            var preferenceData = listF[0]
            preferenceData.quantity += 1
            return preferenceData
        } else {
            // First click on a preference creates its entry; later clicks take the branch above
            // and add one each.
            var preferenceData = OrderApi.createNewOrderSetMenuPreference(orderSetMenuData, o)
            orderSetMenuData.preferences.add(preferenceData)
            return preferenceData
        }
    }

    private fun minusSelectedPreference(o: ShopMenuPreference) {
        val listF = orderSetMenuData.preferences.filter { it.shop_preference_id == o.shop_preference_id }
        // A minus on a preference with no entry does nothing.
        if (listF.size > 0) {
            for (preferenceData in listF) {
                preferenceData.quantity -= 1
            }
            // Entries that reach zero or below are dropped, so a quantity of 1 goes to 0 and the
            // entry is removed.
            val removeList = listF.filter { it.quantity <= 0 }
            orderSetMenuData.preferences.removeAll(removeList)
        }
    }

    // data
    private fun getIntentData() {
        // Falls back to 0 when the extra is absent.
        val id = intent.getIntExtra("selected_menu", 0)
        val orderJson = intent.getStringExtra("current_order")
        // The section arrives as JSON under current_order and is rebuilt with the app's Gson.
        orderSetSectionData = MainApp.appGson.create().fromJson(orderJson, ShopOrderSetSection::class.java)
        menuData = MenuApi.getMenuWithId(id)
    }

    private fun setupOptionData() {
        // Clearing first keeps repeated calls from duplicating rows.
        optionItemAdapter.clear()
        // Each option becomes one grid item holding its ShopMenuOption in data.
        MenuApi.getMenuOptions(menuData.id).forEach {
            val itemData = SelectMenuOptionItem()
            itemData.data = it
            optionItemAdapter.add(itemData)
        }
    }

    private fun setupPreferenceData() {
        preferenceItemAdapter.clear()
        MenuApi.getMenuPreferences(menuData.id).forEach {
            val itemData = SelectSetMenuPreferenceItem()
            itemData.data = it
            preferenceItemAdapter.add(itemData)
        }
    }

    /**
     * The counter badge is hidden when there are no notes and shows the count otherwise.
     */
    private fun setupNoteIconCounter() {
        if (orderSetMenuData.notes.size <= 0) {
            findViewById<TextView>(R.id.select_menu_option_preference_option_note_counter).apply {
                visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.select_menu_option_preference_option_note_counter).apply {
                visibility = View.VISIBLE
                text = orderSetMenuData.notes.size.toString()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == NOTE_PAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val json = data.getStringExtra("selected_notes")
                // The TypeToken keeps the ShopNote element type, which generic erasure would
                // otherwise lose when Gson parses the list.
                val type = object : TypeToken<java.util.ArrayList<ShopNote>>() {}.type
                val listNotes: ArrayList<ShopNote> = MainApp.appGson.create().fromJson(json, type)
                // Returned notes are appended, not swapped in: 2 existing notes plus 3 returned
                // gives a badge of 5.
                for (n in listNotes) {
                    orderSetMenuData.notes.add(OrderApi.createNewOrderSetMenuNote(orderSetMenuData, n))
                }
                // Same badge rule as setupNoteIconCounter, applied after the new notes are added.
                if (orderSetMenuData.notes.size <= 0) {
                    findViewById<TextView>(R.id.select_menu_option_preference_option_note_counter).apply {
                        visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.select_menu_option_preference_option_note_counter).apply {
                        visibility = View.VISIBLE
                        text = orderSetMenuData.notes.size.toString()
                    }
                }
            }
        }
    }

    /**
     * The remaining lifecycle hooks from BaseActivity have empty bodies here.
     */
    override fun viewWillAppear() {
    }

    override fun viewDidAppear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewDidDisappear() {
    }

    override fun deinit() {
    }

}
