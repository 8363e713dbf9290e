package com.prironix.POSERVA.widgets.preferences

import android.view.View
import android.widget.TimePicker
import androidx.preference.PreferenceDialogFragmentCompat
import com.prironix.POSERVA.R

/**
 * Dialog of a TimePreference, found by the "key" argument in the target fragment.
 */
class TimePreferenceDialogFragment : PreferenceDialogFragmentCompat() {

    private var timePicker: TimePicker? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val preference = preference as TimePreference
        timePicker = view.findViewById(R.id.pref_dialog_time_picker)
        // The picker opens at the preference's 24-hour values.
        timePicker?.hour = preference.hour
        timePicker?.minute = preference.minute
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        val picker = timePicker ?: return
        if (positiveResult) {
            val preference = preference as TimePreference
            // The time is set before the change listener runs: the listeners read the
            // preference's hour, minute and summary to save them.
            preference.hour = picker.hour
            preference.minute = picker.minute
            // The listener gets minutes since midnight: 7:30 gives 450. Its return value is
            // ignored, so the time is kept either way.
            preference.callChangeListener(picker.hour * 60 + picker.minute)
        }
    }
}
