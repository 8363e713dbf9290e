/*
 * Turns chart axis values into labels from itemNames, reading each value as a 1-based position.
 */
package com.prironix.POSERVA.main.report.ui.analytic.formatters

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class ReportAnalysisFormatter(var itemNames: ArrayList<String>): ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        if(itemNames.size == 0 || value == 0f) return ""

        // With three names, 2.7f gives index 1, the second name; 0f, 4f or an empty list give "".
        val index = (value-1).toInt()
        if(index >= itemNames.size) return ""
        return itemNames[index % itemNames.size]
    }
}
