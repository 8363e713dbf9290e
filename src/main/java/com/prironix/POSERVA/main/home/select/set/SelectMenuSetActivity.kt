/*
 * Lets the user fill in one set-menu order. It reads the current order and chosen menu from the
 * intent, creates an order set and shows one row per set section of that menu, each row bound to
 * the matching section object inside the order set. A section tap arrives as a KBus
 * OnSetMenuSelectEvent and opens the option preference page; its result appends a menu to a
 * section and rebuilds the list. The row's note button opens the note page, whose notes go into
 * that row's section. Confirm returns the order set as JSON; cancel returns RESULT_CANCELED.
 */
package com.prironix.POSERVA.main.home.select.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.SetApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.home.OnSetMenuSelectEvent
import com.prironix.POSERVA.main.home.select.note.SelectMenuNoteActivity
import com.prironix.POSERVA.main.home.select.set.items.SelectMenuSetSectionItem
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOrder
import com.prironix.POSERVA.realm.objects.ShopOrderSet
import com.prironix.POSERVA.realm.objects.ShopOrderSetMenu
import com.google.gson.reflect.TypeToken
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import kotlinx.android.synthetic.main.activity_select_menu_set.*

class SelectMenuSetActivity: BaseActivity() {

    var menuData = ShopMenu()

    var mainAdapter = FastAdapter<SelectMenuSetSectionItem>()
    var mainItemAdapter = ItemAdapter<SelectMenuSetSectionItem>()

    var orderData = ShopOrder()

    var orderSet = ShopOrderSet()

    val OPTION_PREFERENCE_PAGE = 8831
    private val NOTE_PAGE = 51

    override fun layoutId(): Int {
        return R.layout.activity_select_menu_set
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {

        // Must run before createNewOrderSet, since it fills orderData and menuData that the new
        // order set is built from.
        getIntentData()

        orderSet = OrderApi.createNewOrderSet(orderData,menuData)

        setupRecyclerView()

        select_menu_set_section_confirm.setOnClickListener {
            confirmSetOrder()
        }

        select_menu_set_section_cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Runs after setupRecyclerView so rows land in the adapter already attached to the list;
        // it also adds any missing sections to orderSet.
        setupMainData()
    }

    private fun confirmSetOrder(){
        // all() is true on an empty list, so a set with no sections also blocks confirming, as
        // does one whose sections each hold zero menus.
        if(orderSet.sections.all { it.menus.size == 0 }) {
            toast("Please select at least 1 menu in 1 section")
            return
        }


        // The incoming intent is reused as the result, so the caller gets back its own extras
        // ("selected_menu", "current_order") along with "selected_order_set".
        val data = intent
        data.putExtra("selected_order_set", MainApp.appGson.create().toJson(orderSet))

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun getIntentData(){
        // Falls back to 0 when the extra is absent.
        val selectedMenuId = intent.getIntExtra("selected_menu",0)

        val orderString = intent.getStringExtra("current_order")

        orderData = MainApp.appGson.create().fromJson(orderString,ShopOrder::class.java)

        menuData = MenuApi.getMenuWithId(selectedMenuId)
    }

    override fun deinit() {
    }

    override fun viewWillAppear() {

        // Paired with the unsubscribe in viewWillDisappear, so each subscription here is removed
        // before the next appear adds another.
        KBus.subscribe<OnSetMenuSelectEvent>(this) {


            println("need to open option preference page:${it.sectionItem.id}")

            val intent = Intent(this@SelectMenuSetActivity, SelectSetMenuOptionPreferenceActivity::class.java)

            // Looks the section up by its set section id; when none exists, a fresh section is
            // built and serialized for the page but is not added to orderSet.sections here.
            val liveSectionData = orderSet.sections.find { section -> section.shop_set_menu_section_id == it.sectionItem.set_section_id }

            if(liveSectionData != null){
                intent.putExtra("current_order", MainApp.appGson.create().toJson(liveSectionData))
            }else{

                val newOrder = SetApi.getSetSectionWithId(it.sectionItem.set_section_id)

                val newSection = OrderApi.createNewOrderSetSection(orderSet,newOrder)

                intent.putExtra("current_order", MainApp.appGson.create().toJson(newSection))
            }


            intent.putExtra("selected_menu", it.sectionItem.shop_menu_id)


            startActivityForResult(intent,OPTION_PREFERENCE_PAGE)
        }

    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
        KBus.unsubscribe(this)
    }

    private fun setupRecyclerView(){
        setupMainAdapter()
    }

    // Adapter position of the section whose note page is open
    var recordNoteForWhichSectionPosition = 0

    private fun setupMainAdapter(){
        // Replaces the adapter created at field initialization, so the event hook and the list
        // must use this instance.
        mainAdapter = FastAdapter.with(mainItemAdapter)

        mainAdapter.addEventHook(object: ClickEventHook<SelectMenuSetSectionItem>(){
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SelectMenuSetSectionItem>,item: SelectMenuSetSectionItem) {

                // onBind below attaches the hook only to noteButton, so this check passes for
                // clicks on that button.
                if(v is ImageView) {
                    val intent = Intent(this@SelectMenuSetActivity, SelectMenuNoteActivity::class.java)
                    val sectionData = item.liveSectionData
                    intent.putExtra("current_order_menu",MainApp.appGson.create().toJson(sectionData))
                    // Kept so onActivityResult knows which row the returned notes belong to.
                    recordNoteForWhichSectionPosition = position

                    startActivityForResult(intent, NOTE_PAGE)
                }
            }
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if(viewHolder is SelectMenuSetSectionItem.ViewHolder){
                    viewHolder.noteButton
                }else{
                    super.onBind(viewHolder)
                }

            }
        })

        select_menu_set_section_list.layoutManager = LinearLayoutManager(this)
        select_menu_set_section_list.adapter = mainAdapter
        // Disables the default change animation that notifyAdapterItemChanged would otherwise
        // play.
        select_menu_set_section_list.itemAnimator = null
    }

    private fun setupMainData(){

        // Needed because this method is called again after each option result; without clearing,
        // every section row would be duplicated.
        mainItemAdapter.clear()

        for(sectionData in SetApi.getAllSetSection(menuData)){
            val item = SelectMenuSetSectionItem()
            item.context = this
            item.sectionData = sectionData

            var section = orderSet.sections.find {
                println("soss:$it")
                it.shop_set_menu_section_id == sectionData.id
            }
            if((section == null)){
                section = OrderApi.createNewOrderSetSection(orderSet,sectionData)

                println("added new sections")
                orderSet.sections.add(section)
            }

            // Row count is the sum of quantities, not of entries: menus with quantity 1 and 3 give
            // 4.
            section!!.menus.forEach {
                item.curMenuCount+= it.quantity
            }

            // The row holds the same section object that sits in orderSet.sections, so notes added
            // through the row end up in the JSON returned on confirm.
            item.liveSectionData = section

            mainItemAdapter.add(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if(requestCode  == OPTION_PREFERENCE_PAGE){
            if(resultCode == Activity.RESULT_OK){
                if(data != null){
                    val optionPreferenceString = data.getStringExtra("selected_option_preference")

                    println("selected order string:$optionPreferenceString")

                    val originalSectionId = data.getIntExtra("original_section_id",0)

                    val order = MainApp.appGson.create().fromJson(optionPreferenceString, ShopOrderSetMenu::class.java)

                    // Matches on the section's own id, not shop_set_menu_section_id; if nothing
                    // matches, the menu is dropped and the list is still rebuilt.
                    var addedSection = orderSet.sections.find { it.id == originalSectionId }

                    println("retrieved section:$addedSection")

                    addedSection?.menus?.add(order)

                    // Full rebuild so each row's curMenuCount reflects the added menu.
                    setupMainData()
                }
            }
        }else if(requestCode == NOTE_PAGE){
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {

                    val noteString = data.getStringExtra("selected_notes")
                    // A TypeToken is needed because Gson cannot recover the ArrayList element type
                    // from the generic class alone.
                    val typeOfList = object : TypeToken<ArrayList<ShopNote>>() {}.type

                    val selectedNote = MainApp.appGson.create().fromJson<ArrayList<ShopNote>>(noteString, typeOfList)


                    val item = mainItemAdapter.getAdapterItem(recordNoteForWhichSectionPosition)

                    selectedNote.forEach {
                        val note = OrderApi.createNewOrderSetMenuNote(item.liveSectionData,it)
                        item.liveSectionData.notes.add(note)
                    }


                    // Only this row is redrawn; notes do not change menu counts, so no rebuild is
                    // needed.
                    mainAdapter.notifyAdapterItemChanged(recordNoteForWhichSectionPosition)
                }
            }
        }
    }
}
