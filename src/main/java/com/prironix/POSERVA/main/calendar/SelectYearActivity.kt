/*
 * Lists every year from min_year to max_year, both inclusive, and returns the picked year to the
 * activity that started this one for a result. viewDidLoad reads the bounds from intent extras
 * before it wires the adapter. setupValue, run from viewWillAppear, rebuilds the rows from those
 * bounds. A click on a year sends it back under "result" with RESULT_OK and closes the screen.
 */
package com.prironix.POSERVA.main.calendar

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.main.calendar.items.YearItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class SelectYearActivity : BaseActivity() {
    var yearAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    var yearItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()
    var minYear = 2020
    var maxYear = 2021
    override fun layoutId(): Int {return R.layout.activity_select_year}
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        getIntentData()
        setupRecyclerView()
    }
    override fun viewWillAppear() {setupValue()}
    override fun viewDidAppear() {}
    override fun viewWillDisappear() {}
    override fun viewDidDisappear() {}
    override fun deinit() {}

    private fun getIntentData() {
        // The defaults match the field initialisers, so an intent with neither extra gives two
        // rows, 2020 and 2021.
        maxYear = intent.getIntExtra("max_year",2021)
        minYear = intent.getIntExtra("min_year",2020)
    }
    private fun setupRecyclerView() {
        yearAdapter = FastAdapter.with(yearItemAdapter)
        yearAdapter.onClickListener = {_, _, item, _ ->
            when (item) {
                is YearItem -> {
                    // The launching intent is reused as the result, so its min_year and max_year
                    // extras also come back to the caller.
                    val returnIntent = intent
                    // The year is returned as the string stored in the item, for example "2021",
                    // so the caller reads it as a String extra, not as an Int.
                    val result = item.data
                    returnIntent.putExtra("result", result)
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish()
                }
                else -> {

                }
            }
            false
        }

        // Get the recycler view
        findViewById<RecyclerView>(R.id.select_year_list).let {
            it.adapter = yearAdapter
        }

        // Add the layout manager
        findViewById<RecyclerView>(R.id.select_year_list).let {
            it.layoutManager = LinearLayoutManager(this)
        }
    }
    private fun setupValue() {
        yearItemAdapter.clear()
        // If min_year is greater than max_year the range is empty and no rows appear. For example,
        // 2019 to 2021 gives three rows.
        for (i in minYear..maxYear) {
            yearItemAdapter.add(YearItem().apply {
                this.data = i.toString()
            })
        }
    }
}
