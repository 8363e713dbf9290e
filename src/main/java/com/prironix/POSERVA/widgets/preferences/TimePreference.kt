package com.prironix.POSERVA.widgets.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.prironix.POSERVA.R

/**
 * A clock time (hour and minute) picked in TimePreferenceDialogFragment. The owner sets hour and
 * minute from its own data; the value is not kept in SharedPreferences.
 */
class TimePreference(context: Context?, attrs: AttributeSet?) : DialogPreference(context, attrs) {

    /**
     * hour is 0–23 and minute 0–59. Setting either only redraws the summary; nothing is persisted.
     */
    var hour: Int = 0
        set(value) {
            field = value
            notifyChanged()
        }

    var minute: Int = 0
        set(value) {
            field = value
            notifyChanged()
        }

    init {
        dialogLayoutResource = R.layout.pref_dialog_time
        positiveButtonText = context?.getString(android.R.string.ok)
        negativeButtonText = context?.getString(android.R.string.cancel)
    }

    /**
     * Shows the time in the form the shop stores it, such as "7:00AM".
     */
    class SimpleSummaryProvider private constructor() : SummaryProvider<TimePreference> {
        override fun provideSummary(preference: TimePreference): CharSequence {
            return timeToString(preference.hour, preference.minute)
        }

        companion object {
            /**
             * Created on first use and then shared by every TimePreference.
             */
            private var instance: SimpleSummaryProvider? = null

            fun getInstance(): SimpleSummaryProvider {
                if (instance == null) instance = SimpleSummaryProvider()
                return instance!!
            }
        }
    }

    companion object {
        /**
         * 24-hour hour and minute to the shop's "h:mmaa" text: 0:05 gives "12:05AM", 23:00 gives
         * "11:00PM".
         */
        fun timeToString(hour: Int, minute: Int): String {
            // Both 0 and 12 map to 12, so 12:30 gives "12:30PM". The hour is not padded; the
            // minute is.
            val h12 = if (hour % 12 == 0) 12 else hour % 12
            return String.format("%d:%02d%s", h12, minute, if (hour < 12) "AM" else "PM")
        }
    }
}
