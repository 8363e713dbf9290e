/*
 * Keeps one date text as the preference's value. Each assignment to date stores it and refreshes
 * the preference's view, and the first bind loads the stored text, or the XML default when nothing
 * is stored.
 */
package com.prironix.POSERVA.widgets.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.prironix.POSERVA.R

/**
 * A date picked in DatePreferenceDialogFragment, kept as "yyyy-MM-dd" text; null until one is
 * picked.
 */
class DatePreference(context: Context?, attrs: AttributeSet?) : DialogPreference(context, attrs) {

    /**
     * Assigning null also goes through persistString and notifyChanged, so the summary falls back
     * to "Not set".
     */
    var date: String? = null
        set(value) {
            field = value
            persistString(value)
            notifyChanged()
        }

    init {
        dialogLayoutResource = R.layout.pref_dialog_date
        positiveButtonText = context?.getString(android.R.string.ok)
        negativeButtonText = context?.getString(android.R.string.cancel)
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        // The default must be a String or null; any other default type makes this cast throw.
        date = getPersistedString(defaultValue as String?)
    }

    /**
     * Shows the picked date, or "Not set".
     */
    class SimpleSummaryProvider private constructor() : SummaryProvider<DatePreference> {
        override fun provideSummary(preference: DatePreference): CharSequence {
            return preference.date ?: preference.context.getString(androidx.preference.R.string.not_set)
        }

        companion object {
            /**
             * Created on the first use and shared by every DatePreference after that.
             */
            val instance: SimpleSummaryProvider by lazy { SimpleSummaryProvider() }
        }
    }
}
