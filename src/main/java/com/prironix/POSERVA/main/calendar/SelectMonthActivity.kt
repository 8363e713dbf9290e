/*
 * Shows the twelve month names as a list and returns the picked month as a number to the activity
 * that started this one for a result. setupRecyclerView attaches a FastAdapter wrapping
 * monthItemAdapter to the list. setupValue, run from viewWillAppear, fills that item adapter with
 * one MonthItem per name. A click on a month item puts the month number into the intent under
 * "result", sets RESULT_OK and finishes.
 */
package com.prironix.POSERVA.main.calendar

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.calendar.items.MonthItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class SelectMonthActivity : BaseActivity() {
    /**
     * Replaced in setupRecyclerView by an adapter that wraps monthItemAdapter. This first empty
     * instance is never attached to a list.
     */
    var monthAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    var monthItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    /**
     * The order matters because a name's index plus one becomes the returned month number. The
     * list must stay January to December and the item text must match these strings exactly.
     */
    val monthList: Array<String> = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")

    override fun layoutId(): Int {return R.layout.activity_select_month}
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }
    override fun viewWillAppear() {setupValue()}
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}
    override fun deinit() {}

    private fun setupRecyclerView() {
        // Initialize the adapter
        monthAdapter = FastAdapter.with(monthItemAdapter)

        // Add item click listeners
        monthAdapter.onClickListener = { _, _, item, _ ->
            when (item) {
                is MonthItem -> {
                    // Reuses the intent that launched this activity as the result, so any extras
                    // it carried go back along with "result".
                    val returnIntent = intent
                    // Result is the month number its callers pass to YearMonth.withMonth:
                    // January gives 1 and December gives 12.
                    val result = monthList.indexOf(item.data) + 1
                    returnIntent.putExtra("result", result)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
                else -> {}
            }
            false
        }

        // Get the recycler view
        findViewById<RecyclerView>(R.id.select_month_list).let {
            it.adapter = monthAdapter
        }

        // Add the layout manager
        findViewById<RecyclerView>(R.id.select_month_list).let {
            it.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun setupValue() {
        // Set up model
        monthItemAdapter.clear()
        for (s in monthList) {
            monthItemAdapter.add(MonthItem().apply {
                this.data = s
            })
        }
    }
}
