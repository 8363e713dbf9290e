/*
 * Moves a date between a DatePreference and a DatePicker. Binding puts the stored date into the
 * picker, or today when none can be read. Closing with OK formats the picker's date and saves it
 * only if the change listener accepts it. newInstance passes the preference key under "key", the
 * argument the base class reads to find its preference.
 */
package com.prironix.POSERVA.widgets.preferences

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.preference.PreferenceDialogFragmentCompat
import com.prironix.POSERVA.R
import java.util.Calendar

/**
 * Dialog of a DatePreference: starts at its date (or today) and stores the picked one as
 * "yyyy-MM-dd".
 */
class DatePreferenceDialogFragment : PreferenceDialogFragmentCompat() {

    private var datePicker: DatePicker? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        datePicker = view.findViewById(R.id.pref_dialog_date_picker)
        val calendar = Calendar.getInstance()
        // Non-numeric parts are dropped, so malformed text fails the size check and the picker
        // stays on today.
        val parts = (preference as DatePreference).date?.split("-")?.mapNotNull { it.toIntOrNull() }
        if (parts != null && parts.size == 3) {
            // Calendar months count from 0, so a stored month 3 is set as 2.
            calendar.set(parts[0], parts[1] - 1, parts[2])
        }
        datePicker?.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // The picker is null if the dialog view was never bound, and then nothing is saved.
        val picker = datePicker ?: return
        if (positiveResult) {
            val preference = preference as DatePreference
            // The month is shifted back to count from 1, and zero padding gives month 3, day 7 as
            // "-03-07".
            val value = String.format("%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
            if (preference.callChangeListener(value)) {
                preference.date = value
            }
        }
    }

    companion object {
        fun newInstance(key: String): DatePreferenceDialogFragment {
            val fragment = DatePreferenceDialogFragment()
            val bundle = Bundle(1)
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }
}
