/*
 * Lists bookings for a date range, with search and a contextual menu to edit, delete or seat one
 * selected booking. setupBookingData fills bookingItemAdapter from BookingApi, always with a
 * BookingHeaderItem first, and bookingAdapter wraps it and keeps the single selected position in
 * its select extension. The date, add, edit and seat actions open other screens for a result, and
 * onActivityResult matches the request-code fields to reload the list or check the booking in. The
 * seat flow reads the selected position only when its result arrives, so the selection must still
 * be set then.
 */
package com.prironix.POSERVA.main.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.booking.items.BookingHeaderItem
import com.prironix.POSERVA.main.booking.items.BookingItem
import com.prironix.POSERVA.main.home.TableOrderActivity
import com.prironix.POSERVA.main.selecttable.SelectTableActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.helpers.ActionModeHelper
import com.mikepenz.fastadapter.select.getSelectExtension
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import kotlinx.android.synthetic.main.activity_booking.*

class BookingActivity: BaseActivity() {

    // Drives the contextual action bar that shows menu_booking_select while a booking is selected.
    private var mActionModeHelper: ActionModeHelper<IItem<out RecyclerView.ViewHolder>>? = null

    // setupRecyclerView replaces this first instance with one that wraps bookingItemAdapter, and
    // that second adapter is the one the list and the selection code use.
    var bookingAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    var bookingItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    // The range starts as the whole current day in the offset of AccountObject.reg, held in UTC. The
    // same values are passed as strings to the add and date screens.
    var startDate: DateTime = DateTimeHelper.today()[0]
    var endDate: DateTime = DateTimeHelper.today()[1]

    // Request codes passed to startActivityForResult. onActivityResult tells the returning screen
    // apart only by these values, so they must stay distinct.
    val SELECT_DATE_PAGE = 9
    val ADD_NEW_BOOKING_PAGE = 10
    val EDIT_BOOKING_PAGE = 11
    val SELECT_TABLE_PAGE = 68

    override fun layoutId(): Int {
        return R.layout.activity_booking
    }

    override fun deinit() {


    }

    // Builds the list and the search listeners first, then wires the add button. The button sends
    // the current range to AddBookingActivity in DateFormat.DEFAULT_FORMAT, the same format
    // onActivityResult parses.
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupFilterView()

        booking_add.setOnClickListener {
            val intent = Intent(this, AddBookingActivity::class.java)
            intent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
            intent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))

            startActivityForResult(intent, ADD_NEW_BOOKING_PAGE)
        }
    }

    private fun setupRecyclerView() {

        bookingAdapter = FastAdapter.with(bookingItemAdapter)

        // Allows one selected row at a time, selected by tap rather than long press, and redrawn
        // on change. The menu actions read only the first selected position.
        var selectExtensions = bookingAdapter.getSelectExtension()
        selectExtensions.isSelectable = true
        selectExtensions.multiSelect = false
        selectExtensions.selectOnLongClick = false
        selectExtensions.allowDeselection = true
        selectExtensions.selectWithItemUpdate = true

        mActionModeHelper = ActionModeHelper(bookingAdapter, R.menu.menu_booking_select, object: ActionMode.Callback {

            override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                return true
            }
            override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?): Boolean {

                // Edit and seat leave the action mode open, so the row stays selected until their
                // result returns. Delete finishes it because the reload that follows clears every
                // row.
                if (item?.itemId == R.id.booking_edit) {
                    bookingEditPressed()
                    return true
                }
                else if (item?.itemId == R.id.booking_delete) {
                    bookingDeletePressed()
                    actionMode?.finish()
                    return true
                }
                else if (item?.itemId == R.id.booking_seat) {
                    bookingSeatPressed()
                    return true
                }

                return false
            }
            override fun onDestroyActionMode(actionMode: ActionMode?) {

            }
        })

        // A tap on a booking row goes through the helper's long-click path, which selects the row
        // and opens the contextual menu. A tap on the header row does nothing. Returning false
        // leaves the click unconsumed.
        bookingAdapter?.onClickListener = { _: View?, _: IAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>, position: Int ->
            if (item is BookingItem) {

                mActionModeHelper?.onLongClick(this as AppCompatActivity, position)
            }

            false
        }

        // Header rows always pass. A booking passes if its code, customer name, contact number or
        // book_time shown as "dd/MM/yyyy HH:mm" in the AccountObject.reg offset contains the
        // query, ignoring case. For example, "0912" keeps a booking whose contact number contains
        // 0912. A null constraint is matched as the text "null".
        bookingItemAdapter?.itemFilter?.filterPredicate = { item : IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->

            var flag = true

            if (item is BookingItem) {

                flag = item.data.code.contains("$constraint", true) or DateTime.fromUnix(item.data.book_time!!.time).toOffset(AccountObject.reg).local.format("dd/MM/yyyy HH:mm").contains("$constraint", true) or item.data.customer_name.contains("$constraint", true) or item.data.contact_no.contains("$constraint", true)
            }

            flag
        }

        booking_list?.adapter = bookingAdapter
        booking_list?.layoutManager = LinearLayoutManager(this)
    }

    private fun bookingEditPressed() {

        // Needs a selected row, because first() throws on an empty selection. The select extension
        // gives a position in bookingAdapter, and it is used directly in bookingItemAdapter
        // because that is the adapter's only source, with the header at position 0.
        val position = bookingAdapter.getSelectExtension().selections.first()!!.toInt()

        val item = bookingItemAdapter.getAdapterItem(position)

        if (item is BookingItem) {

            val intent = Intent(this, BookingDetailActivity::class.java)

            intent.putExtra("booking_id", item.data.id)
            startActivityForResult(intent, EDIT_BOOKING_PAGE)

        }
    }

    private fun bookingDeletePressed() {

        val position = bookingAdapter.getSelectExtension().selections.first()!!.toInt()
        val item = bookingItemAdapter.getAdapterItem(position)

        if (item is BookingItem) {

            // The list is rebuilt right after the delete call, so the removed booking drops out
            // and the old selection goes away with the cleared rows.
            BookingApi.deleteBooking(item.data.id)
            setupBookingData()

        }

    }

    private fun bookingSeatPressed() {

        // Which booking is seated is not passed here. onActivityResult reads it from the selection
        // that is still active.
        val intent = Intent(this, SelectTableActivity::class.java)

        startActivityForResult(intent, SELECT_TABLE_PAGE)

    }

    private fun setupFilterView() {

        booking_search.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            // Submit and each change apply the same filter. Returning false on submit lets the
            // SearchView also run its own default submit handling.
            override fun onQueryTextSubmit(p0: String?): Boolean {
                bookingItemAdapter.filter(p0)
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                bookingItemAdapter.filter(p0)
                return true
            }

        })

        booking_search.setOnQueryTextFocusChangeListener(object: View.OnFocusChangeListener {
           override fun onFocusChange(v : View, hasFocus: Boolean)  {
               // While the search field has focus, every booking is loaded, not just the range,
               // and filtered by this fixed non-blank text. Losing focus brings back the range
               // list.
               if (hasFocus) {
                   setupBookingData("QWERTYUIOPASFGHJKLZXCVBNM")
               }
               else {
                   setupBookingData()
               }
           }
        })
    }

    // Reloads the list from BookingApi each time this hook runs, so changes made on other screens
    // show up.
    override fun viewWillAppear() {
        setupBookingData()
    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    // Both branches clear the rows and put the header first. A blank or whitespace-only text loads
    // bookings between startDate and endDate. Any other text loads all bookings and applies it
    // through filterPredicate.
    private fun setupBookingData(searchingText: String = "") {

        if (searchingText.isBlank()) {
            bookingItemAdapter.clear()

            bookingItemAdapter.add(BookingHeaderItem())

            val bookings = BookingApi.getAllBookingsWithRange(startDate, endDate)

            for (book in bookings) {

                val item = BookingItem()
                item.data = book
                bookingItemAdapter.add(item)
            }
        }
        else {

            bookingItemAdapter.clear()

            bookingItemAdapter.add(BookingHeaderItem())

            val bookings = BookingApi.getAllBookings()

            for (book in bookings) {

                val item = BookingItem()
                item.data = book
                bookingItemAdapter.add(item)
            }

            bookingItemAdapter.filter(searchingText)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.menu_booking_date, menu)

        val item = menu?.findItem(R.id.booking_select_date)

        item?.setOnMenuItemClickListener {

            selectDatePressed()
            true
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun selectDatePressed() {

        val intent = Intent(this, BookingSelectDateActivity::class.java)
        // The date picker range runs from the current year to the next one: for year N, min_year
        // is N and max_year is N + 1.
        intent.putExtra("max_year", DateTime.now().yearInt + 1)
        intent.putExtra("min_year", DateTime.now().yearInt)
        intent.putExtra("start_date", startDate.toString(DateFormat.DEFAULT_FORMAT))
        intent.putExtra("end_date", endDate.toString(DateFormat.DEFAULT_FORMAT))

        startActivityForResult(intent, SELECT_DATE_PAGE)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_DATE_PAGE
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // The picker returns dates in the format sent in selectDatePressed. They are converted
            // to UTC before use, like the values from DateTimeHelper.today(). A missing extra
            // makes the !! throw.
            startDate = DateTime.fromString(data.getStringExtra("start_date")!!).utc
            endDate = DateTime.fromString(data.getStringExtra("end_date")!!).utc

            setupBookingData()

        }
        else if (requestCode == ADD_NEW_BOOKING_PAGE
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // An add or edit result carries no data that is read here, but it must be RESULT_OK
            // with an Intent for the list to reload.
            setupBookingData()

        }
        else if (requestCode == EDIT_BOOKING_PAGE
                && resultCode == Activity.RESULT_OK
                && data != null) {

            setupBookingData()

        }
        else if (requestCode == SELECT_TABLE_PAGE
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // table_id becomes 0 if the result leaves it out.
            val table_id = data.getIntExtra("table_id", 0)


            // The booking is read from the selection before setupBookingData clears the rows.
            // After the check-in, TableOrderActivity opens for the chosen table.
            val position = bookingAdapter.getSelectExtension().selections.first()!!.toInt()
            val item = bookingItemAdapter.getAdapterItem(position) as BookingItem

            BookingApi.checkinBooking(item.data.id, table_id)
            setupBookingData()

            val intent = Intent(this, TableOrderActivity::class.java)
            intent.putExtra("table_id", table_id)

            startActivity(intent)


        }

    }
}
