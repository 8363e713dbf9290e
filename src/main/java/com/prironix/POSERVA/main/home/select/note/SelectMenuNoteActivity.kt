/*
 * Lets the user collect notes for one order menu entry and hands them back to the calling screen
 * as JSON. Notes arrive two ways: lines typed into a text field, each turned into a ShopNote by
 * NoteApi, or taps on a quick-note list that NoteApi fills sorted by latest or most used. Both
 * ways go through addNewNote, which appends to selectedNotes, the list behind the current-note
 * rows, and then rebuilds both lists. setupRecyclerView must run before any fill method, because
 * the fill methods write into whichever item adapters the fields hold at that time.
 */
package com.prironix.POSERVA.main.home.select.note

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.NoteApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.home.select.note.items.SelectMenuCurrentNoteItem
import com.prironix.POSERVA.main.home.select.note.items.SelectMenuQuickNoteItem
import com.prironix.POSERVA.realm.objects.ShopNote
import com.prironix.POSERVA.realm.objects.ShopOrderMenu
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension

class SelectMenuNoteActivity : BaseActivity() {
    /**
     * Holds the sort button tapped last. setupQuickNoteData compares it by reference with the
     * "latest" button, so any other value, null included, picks most-used order.
     */
    var selectingFilterButton: Button? = null
    /**
     * Replaced by getIntentData with the order menu parsed from the "current_order_menu" extra.
     */
    private var orderMenuData: ShopOrderMenu = ShopOrderMenu()
    private var currentNoteAdapter = FastAdapter<SelectMenuCurrentNoteItem>()
    private var quickNoteAdapter = FastAdapter<SelectMenuQuickNoteItem>()
    /**
     * These two fields are reassigned in the setup*Adapter methods, and the fill methods always
     * write to the current instance.
     */
    private var currentNoteItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private var quickNoteItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Kept in the order notes were added, so index i matches row i of the current-note list, which
     * removeCurrentNote relies on.
     */
    var selectedNotes = ArrayList<ShopNote>()
    override fun layoutId(): Int {
        return R.layout.activity_select_menu_note
    }

    override fun deinit() {
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupRecyclerView()

        // Starts on "latest", so the first fill sorts by latest.
        selectingFilterButton = findViewById<Button>(R.id.select_menu_note_latest)
        findViewById<Button>(R.id.select_menu_note_latest).setOnClickListener {
            selectingFilterButton = it as Button
            setupQuickNoteData()
        }
        findViewById<Button>(R.id.select_menu_note_most_use).setOnClickListener {
            selectingFilterButton = it as Button
            setupQuickNoteData()
        }
        findViewById<Button>(R.id.select_menu_note_add_button).setOnClickListener {
            if(!findViewById<EditText>(R.id.select_menu_note_text).text.isBlank()) {

                // Each line becomes its own note, so text of two lines yields two notes, and each
                // addNewNote call rebuilds both lists.
                for(note in findViewById<EditText>(R.id.select_menu_note_text).text.toString().split("\n")){
                    val newNote = NoteApi.getNote(note)
                    addNewNote(newNote)
                }


            }
            // The field is cleared even when the text was blank and nothing was added.
            findViewById<EditText>(R.id.select_menu_note_text).setText("")
        }
        findViewById<Button>(R.id.select_menu_note_confirm).setOnClickListener {
            confirmAddNotes()
        }
        findViewById<Button>(R.id.select_menu_note_cancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

    }

    /**
     * Refuses an empty selection with a toast. Otherwise it serialises selectedNotes with Gson
     * into "selected_notes" on the launching intent and returns it with RESULT_OK.
     */
    private fun confirmAddNotes() {
        if(selectedNotes.isEmpty()){
            toast("Please enter some notes.")
            return
        }
        val intent = getIntent()
        val notesJson = MainApp.appGson.create().toJson(selectedNotes)
        intent.putExtra("selected_notes", notesJson)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupRecyclerView() {
        setupCurrentNoteAdapter()
        setupQuickNoteAdapter()
    }

    private fun setupCurrentNoteAdapter() {
        currentNoteItemAdapter = ItemAdapter.items()
        currentNoteAdapter = FastAdapter.with(listOf(currentNoteItemAdapter))
        // Rows here are not selectable, so only the remove view reacts to taps.
        currentNoteAdapter.getSelectExtension().isSelectable = false
        currentNoteAdapter.addEventHook(object : ClickEventHook<SelectMenuCurrentNoteItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // The click is bound only to the remove view of this item's view holder. Other
                // holders fall back to the default binding.
                return if (viewHolder is SelectMenuCurrentNoteItem.ViewHolder) {
                    listOf(viewHolder.remove)
                } else {
                    super.onBindMany(viewHolder)
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<SelectMenuCurrentNoteItem>,
                item: SelectMenuCurrentNoteItem
            ) {
                // The adapter position equals the selectedNotes index because rows are added in
                // list order. removeCurrentNote already rebuilds the current list, and the next
                // line rebuilds both lists again.
                removeCurrentNote(position)
                setupRecyclerViewData()
            }
        })
        findViewById<RecyclerView>(R.id.select_menu_note_current_list).layoutManager = LinearLayoutManager(this)
        // Lists are cleared and refilled on every change, so with no animator that happens without
        // change animations.
        findViewById<RecyclerView>(R.id.select_menu_note_current_list).itemAnimator = null
        findViewById<RecyclerView>(R.id.select_menu_note_current_list).adapter = currentNoteAdapter
    }

    private fun addNewNote(note: ShopNote) {
        selectedNotes.add(note)
        // The quick list is re-queried after this call, so its order reflects the recorded use.
        NoteApi.usedNote(note)
        setupRecyclerViewData()

    }

    private fun removeCurrentNote(pos: Int) {
        selectedNotes.removeAt(pos)
        setupCurrentNoteData()
    }

    private fun setupQuickNoteAdapter() {
        quickNoteItemAdapter = ItemAdapter.items()
        quickNoteAdapter = FastAdapter.with(listOf(quickNoteItemAdapter))
        quickNoteAdapter.getSelectExtension().isSelectable = true
        quickNoteAdapter.getSelectExtension().multiSelect = false
        // Any tap on a quick note adds it, even if the same note is already selected. Returning
        // false leaves the click unconsumed for FastAdapter's other handlers.
        quickNoteAdapter.onClickListener = { view, _, item, position ->
            addNewNote(item.noteData)
            false
        }
        findViewById<RecyclerView>(R.id.select_menu_note_quick_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.select_menu_note_quick_list).itemAnimator = null
        findViewById<RecyclerView>(R.id.select_menu_note_quick_list).adapter = quickNoteAdapter
    }

    private fun getIntentData() {
        val orderMenuJson = intent.getStringExtra("current_order_menu")
        orderMenuData = MainApp.appGson.create()
            .fromJson<ShopOrderMenu>(orderMenuJson, ShopOrderMenu::class.java)
    }

    override fun viewDidAppear() {
    }

    override fun viewDidDisappear() {
    }

    override fun viewWillDisappear() {
    }

    override fun viewWillAppear() {
        // Each time the screen appears, both lists are rebuilt from NoteApi and selectedNotes.
        setupRecyclerViewData()
    }

    private fun setupRecyclerViewData() {
        setupQuickNoteData()
        setupCurrentNoteData()
    }

    private fun setupQuickNoteData() {
        // This is a reference check. findViewById returns the same view instance each time, so it
        // matches the button stored by the click handler. The branch also swaps the two buttons'
        // backgrounds to show which filter is active.
        val noteOptions = if (selectingFilterButton == findViewById<Button>(R.id.select_menu_note_latest)) {
            findViewById<Button>(R.id.select_menu_note_latest)
                .setBackgroundResource(R.drawable.option_preference_background_selected)
            findViewById<Button>(R.id.select_menu_note_most_use)
                .setBackgroundResource(R.drawable.option_preference_background_deselected)
            NoteApi.getAllNotesSortByLatest()
        } else {
            findViewById<Button>(R.id.select_menu_note_most_use)
                .setBackgroundResource(R.drawable.option_preference_background_selected)
            findViewById<Button>(R.id.select_menu_note_latest)
                .setBackgroundResource(R.drawable.option_preference_background_deselected)
            NoteApi.getAllNotesSortByMostUsed()
        }

        // The whole quick list is replaced rather than updated in place.
        quickNoteItemAdapter.clear()
        for (noteOption in noteOptions) {
            val item = SelectMenuQuickNoteItem()
            item.noteData = noteOption
            quickNoteItemAdapter.add(item)
        }
    }

    private fun setupCurrentNoteData() {
        // The list is rebuilt from selectedNotes each time, so rows never drift from list indices.
        currentNoteItemAdapter.clear()
        for (note in selectedNotes) {
                val item = SelectMenuCurrentNoteItem()
                item.noteData = note
                currentNoteItemAdapter.add(item)
        }
    }

}
