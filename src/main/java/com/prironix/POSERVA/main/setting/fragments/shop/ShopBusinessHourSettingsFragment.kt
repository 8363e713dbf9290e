/*
 * Shows and edits a shop's weekly opening hours as a preference screen. Each day has an open
 * switch, a seekbar for the number of periods, and a category that holds generated open and close
 * time pickers for each period. A day's hours move around as a JSON string of [start, end] string
 * pairs. setupDayPreference renders the cached shop value, and updatePreferenceList rebuilds the
 * period rows. Every later edit is turned back into such a string and sent through the matching
 * ShopApi day call, either directly by the switch or through updateJsonString, which reads the
 * rows.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.children
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.DateTimeHelper
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.widgets.preferences.TimePreference
import com.prironix.POSERVA.widgets.preferences.TimePreferenceDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.soywiz.klock.DateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShopBusinessHourSettingsFragment : BasePreferenceFragment() {

    /**
     * Parses stored times that have no space before the marker, such as "7:00AM". Locale.ENGLISH
     * keeps AM/PM parsing independent of the device language.
     */
    val sdf = SimpleDateFormat("h:mmaa", Locale.ENGLISH)
    /**
     * Parses the spaced variant, such as "7:00 AM". Both period picker builders try this format
     * after sdf.
     */
    val sdf2 = SimpleDateFormat("h:mm aa", Locale.ENGLISH)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the static screen first so that initSummary has the declared preferences to
        // walk.
        setPreferencesFromResource(R.xml.settings_shop_business_hours_preferences, rootKey)
        initSummary(preferenceScreen)
    }

    /**
     * Routes TimePreference entries to the custom time dialog and passes the preference key as its
     * only argument so the dialog can find what it edits. Every other preference type falls
     * through to the default dialog handling.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is TimePreference) {
            val dialogFragment = TimePreferenceDialogFragment()
            val bundle = Bundle(1)
            bundle.putString("key", preference.key)
            dialogFragment.arguments = bundle
            dialogFragment.setTargetFragment(this, 1112)
            dialogFragment.show(
                parentFragmentManager,
                "time_preference_dialog"
            )
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every lookup is a nullable cast, so a key absent from the XML only skips that listener
        // through the safe calls below.
        val tpCutoffTime = findPreference("shop_business_hour_cutoff_time") as TimePreference?
        //MONDAY
        val mondaySeekbar = findPreference("shop_business_hour_monday_operation_period") as SeekBarPreference?
        //TUESDAY
        val tuesdaySeekbar = findPreference("shop_business_hour_tuesday_operation_period") as SeekBarPreference?
        //WEDNESDAY
        val wednesdaySeekbar = findPreference("shop_business_hour_wednesday_operation_period") as SeekBarPreference?
        //THURSDAY
        val thursdaySeekbar = findPreference("shop_business_hour_thursday_operation_period") as SeekBarPreference?
        //FRIDAY
        val fridaySeekbar = findPreference("shop_business_hour_friday_operation_period") as SeekBarPreference?
        //SATURDAY
        val saturdaySeekbar = findPreference("shop_business_hour_saturday_operation_period") as SeekBarPreference?
        //SUNDAY
        val sundaySeekbar = findPreference("shop_business_hour_sunday_operation_period") as SeekBarPreference?

        val mondaySwitch = findPreference("shop_business_hour_monday_operation") as SwitchPreferenceCompat?
        val tuesdaySwitch = findPreference("shop_business_hour_tuesday_operation") as SwitchPreferenceCompat?
        val wednesdaySwitch = findPreference("shop_business_hour_wednesday_operation") as SwitchPreferenceCompat?
        val thursdaySwitch = findPreference("shop_business_hour_thursday_operation") as SwitchPreferenceCompat?
        val fridaySwitch = findPreference("shop_business_hour_friday_operation") as SwitchPreferenceCompat?
        val saturdaySwitch = findPreference("shop_business_hour_saturday_operation") as SwitchPreferenceCompat?
        val sundaySwitch = findPreference("shop_business_hour_sunday_operation") as SwitchPreferenceCompat?

        val shopObj = AccountObject.cShop()

        // Seeds the cutoff picker from the hour and minute fields of the helper's result.
        val cutoffTime = DateTimeHelper.convertCutoffTimeToDate()
        tpCutoffTime?.hour = cutoffTime.hours
        tpCutoffTime?.minute = cutoffTime.minutes
        // On change, the picker's summary text is sent to the server, not newValue. The !! throws
        // if the summary is null. Returning true accepts the change.
        tpCutoffTime?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                ShopApi.updateShopCutoffTime(preference.summary!!.toString())
                true
            }
        //MONDAY
        setupDayPreference(
            shopObj.monday,
            "shop_business_hour_monday_operation",
            "shop_business_hour_monday_operation_period",
            "shop_business_hour_monday_category"
        )

        // Turning the day on replaces its hours with one default period from 7:00AM to 11:00PM.
        // Turning it off sends an empty list, so earlier periods are not kept across an off/on
        // toggle.
        mondaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean

                // In the on case, Gson serializes the array to [["7:00AM","11:00PM"]].
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"

                ShopApi.updateShopMondayOperatingHour(dayTimeList)
                // Re-rendering from the same string that was sent keeps the screen matched to the
                // request. On gives a checked switch, an enabled seekbar at 1 and one period row.
                // Off gives a seekbar at 0 and no rows.
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_monday_operation_period",
                    "shop_business_hour_monday_category"
                )
                true
            }

        // Changing the period count rebuilds the rows from the shop's current Monday list. That
        // list is read again at each change rather than taken from the shopObj snapshot above.
        mondaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_monday_category",
                    counter,
                    AccountObject.cShop().monday
                )
                // Runs after the rebuild so the JSON is read from the new rows. The seekbar key
                // contains "monday", which is how updateJsonString picks the day.
                updateJsonString(preference.key)
                true
            }
        //TUESDAY
        setupDayPreference(
            shopObj.tuesday,
            "shop_business_hour_tuesday_operation",
            "shop_business_hour_tuesday_operation_period",
            "shop_business_hour_tuesday_category"
        )

        // Returning true after the server call and re-render lets the switch store the new checked
        // state.
        tuesdaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"
                ShopApi.updateShopTuesdayOperatingHour(dayTimeList)
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_tuesday_operation_period",
                    "shop_business_hour_tuesday_category"
                )
                true
            }

        // newValue is the seekbar's new count. The rebuilt rows are sent from inside the change
        // listener, before the seekbar stores that value.
        tuesdaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_tuesday_category",
                    counter,
                    AccountObject.cShop().tuesday
                )
                updateJsonString(preference.key)
                true
            }
        //WEDNESDAY
        setupDayPreference(
            shopObj.wednesday,
            "shop_business_hour_wednesday_operation",
            "shop_business_hour_wednesday_operation_period",
            "shop_business_hour_wednesday_category"
        )

        // The keys passed in each handler must name the same day as the setupDayPreference call
        // above it, since they select which category's rows are rendered and read.
        wednesdaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"
                ShopApi.updateShopWednesdayOperatingHour(dayTimeList)
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_wednesday_operation_period",
                    "shop_business_hour_wednesday_category"
                )
                true
            }

        wednesdaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_wednesday_category",
                    counter,
                    AccountObject.cShop().wednesday
                )
                updateJsonString(preference.key)
                true
            }
        //THURSDAY
        setupDayPreference(
            shopObj.thursday,
            "shop_business_hour_thursday_operation",
            "shop_business_hour_thursday_operation_period",
            "shop_business_hour_thursday_category"
        )

        // Thursday's switch sends and renders the same string, exactly as the other days do.
        thursdaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"
                ShopApi.updateShopThursdayOperatingHour(dayTimeList)
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_thursday_operation_period",
                    "shop_business_hour_thursday_category"
                )
                true
            }

        thursdaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_thursday_category",
                    counter,
                    AccountObject.cShop().thursday
                )
                updateJsonString(preference.key)
                true
            }
        //FRIDAY
        setupDayPreference(
            shopObj.friday,
            "shop_business_hour_friday_operation",
            "shop_business_hour_friday_operation_period",
            "shop_business_hour_friday_category"
        )

        // ShopApi.updateShopFridayOperatingHour receives the string that is then rendered, so the
        // Friday rows match the request.
        fridaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"
                ShopApi.updateShopFridayOperatingHour(dayTimeList)
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_friday_operation_period",
                    "shop_business_hour_friday_category"
                )
                true
            }

        fridaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_friday_category",
                    counter,
                    AccountObject.cShop().friday
                )
                updateJsonString(preference.key)
                true
            }
        //SATURDAY
        setupDayPreference(
            shopObj.saturday,
            "shop_business_hour_saturday_operation",
            "shop_business_hour_saturday_operation_period",
            "shop_business_hour_saturday_category"
        )

        // Saturday follows the same switch pattern; only the ShopApi call and keys differ.
        saturdaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"
                ShopApi.updateShopSaturdayOperatingHour(dayTimeList)
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_saturday_operation_period",
                    "shop_business_hour_saturday_category"
                )
                true
            }

        saturdaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_saturday_category",
                    counter,
                    AccountObject.cShop().saturday
                )
                updateJsonString(preference.key)
                true
            }
        //SUNDAY
        setupDayPreference(
            shopObj.sunday,
            "shop_business_hour_sunday_operation",
            "shop_business_hour_sunday_operation_period",
            "shop_business_hour_sunday_category"
        )

        // Sunday's switch handler is the last of the seven. Each one is bound to its own update
        // call.
        sundaySwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val isOpen = newValue as Boolean
                val dayTimeList = if (isOpen) {
                    val timeArr = JsonArray()
                    val subArr = JsonArray()
                    subArr.add("7:00AM")
                    subArr.add("11:00PM")
                    timeArr.add(subArr)
                    Methods.gson.toJson(timeArr)
                } else
                    "[]"
                ShopApi.updateShopSundayOperatingHour(dayTimeList)
                setupDayPreference(
                    dayTimeList,
                    preference.key,
                    "shop_business_hour_sunday_operation_period",
                    "shop_business_hour_sunday_category"
                )
                true
            }

        sundaySeekbar?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                val counter = newValue as Int
                updatePreferenceList(
                    "shop_business_hour_sunday_category",
                    counter,
                    AccountObject.cShop().sunday
                )
                updateJsonString(preference.key)
                true
            }
    }

    /**
     * Walks the tree depth first. Groups are recursed into by index, and each leaf goes to
     * setPreferenceSummary, so categories nested at any depth are covered.
     */
    private fun initSummary(p: Preference) {
        if (p is PreferenceGroup) {
            val pGroup = p
            val pCount = pGroup.preferenceCount
            for (i in 0 until pCount) initSummary(pGroup.getPreference(i))
        } else {
            setPreferenceSummary(p)
        }
    }

    /**
     * Only TimePreference leaves get a summary provider. Other leaf types keep the summary the XML
     * gives them.
     */
    private fun setPreferenceSummary(p: Preference) {
        if (p is TimePreference) {
            p.summaryProvider = TimePreference.SimpleSummaryProvider.getInstance()
        }
    }

    /**
     * Renders one day from its JSON string. The number of [start, end] pairs drives the switch
     * (checked when nonzero), the seekbar (enabled when nonzero, with a value equal to the count)
     * and the period rows. For example, "[]" gives an unchecked switch, a disabled seekbar at 0
     * and no rows.
     */
    private fun setupDayPreference(
        dayString: String, switchKey: String, seekbarKey: String, categoryKey: String
    ) {
        val dayCheck = findPreference(switchKey) as SwitchPreferenceCompat?
        val daySeekbar = findPreference(seekbarKey) as SeekBarPreference?
        val jsonEl = JsonParser().parse(dayString)
        val timeArr = jsonEl.asJsonArray
        if (dayCheck != null) {
            dayCheck.isChecked = timeArr.size() != 0
        }
        if (daySeekbar != null) {
            daySeekbar.isEnabled = timeArr.size() != 0
        }
        daySeekbar?.value = timeArr.size()
        // Passes the parsed pairs unchanged, so stored times show as stored; the count-based
        // overload may pad with defaults instead.
        updatePreferenceList(categoryKey, timeArr)
    }

    /**
     * Builds a list of exactly counter periods from the day's stored list. The leading pairs are
     * kept in order, and any position past the end gets the default 7:00AM to 11:00PM pair. For
     * example, one stored pair with counter 3 yields that pair plus two defaults, and counter 0
     * yields an empty list.
     */
    private fun updatePreferenceList(categoryKey: String, counter: Int, oriDayString: String) {
        val jsonEl = JsonParser().parse(oriDayString)
        val oriTimeArr = jsonEl.asJsonArray
        val newTimeArr = JsonArray()
        for (i in 0 until counter) {
            // JsonArray.get throws when i is past the end, and that exception is what selects the
            // default pair.
            try {
                val subArr = oriTimeArr.get(i)
                newTimeArr.add(subArr)
            } catch (e: Exception) {
                val newSubArr = JsonArray()
                newSubArr.add("7:00AM")
                newSubArr.add("11:00PM")
                newTimeArr.add(newSubArr)
            }

        }
        // The padded list is only rendered here. The seekbar listener sends it afterwards through
        // updateJsonString.
        updatePreferenceList(categoryKey, newTimeArr)
    }

    /**
     * Replaces the period rows in a day's category. Wrappers numbered 1 to 3 are removed by key,
     * then one wrapper is added per pair, holding a start and an end TimePreference. Nothing
     * happens when the category key is not found.
     */
    private fun updatePreferenceList(categoryKey: String, timeArr: JsonArray) {
        val categoryPref = findPreference(categoryKey) as PreferenceCategory?
        if (categoryPref != null) {
            // Removal matches only wrapper keys, so children of the category without such a key
            // stay in place.
            for (i in 0 until 3) {
                val wrapperKey = String.format("%s_wrapper_period_%d", categoryKey, i + 1)
                categoryPref.removePreferenceRecursively(wrapperKey)
            }
            // Numbering starts at 1, so pair index 0 becomes "Period 1" with keys ending in
            // _period_1. Every key embeds the category key, and with it the day name.
            for ((index, period) in timeArr.withIndex()) {
                val pos = index + 1
                val wrapperPeriod = PreferenceCategory(context)
                wrapperPeriod.isIconSpaceReserved = false
                val wrapperKey = String.format("%s_wrapper_period_%d", categoryKey, pos)
                wrapperPeriod.key = wrapperKey

                // The wrapper joins the category before its pickers are added, so the pickers are
                // attached to a group that is already in the hierarchy.
                categoryPref.addPreference(wrapperPeriod)
                val timeStart = String.format("Period %d", pos)
                wrapperPeriod.title = timeStart

                val startKey = String.format("%s_start_period_%d", categoryKey, pos)
                wrapperPeriod.addPreference(createStartTimePreference(period, startKey))

                val endKey = String.format("%s_end_period_%d", categoryKey, pos)
                wrapperPeriod.addPreference(createEndTimePreference(period, endKey))
            }
        }
    }

    /**
     * Builds the Open Time picker from the first string of a pair, and a blank string becomes
     * midnight. The pair must be non-empty, because first() throws on an empty array.
     */
    private fun createStartTimePreference(element: JsonElement, key: String): TimePreference {
        val timeArr = element.asJsonArray
        var timeStart = timeArr.first().asString
        if (timeStart.isBlank()) {
            timeStart = "12:00AM"
        }

        // Stays at the current moment when neither format parses the string.
        var date: Date = Date()

        try {
            date = sdf.parse(timeStart) ?: Date()
        } catch (pe: Exception) {
            pe.printStackTrace()
        }

        // This second parse replaces the first result only when it succeeds, so a string accepted
        // by either format is used. Failures are printed and otherwise ignored.
        try {
            date = sdf2.parse(timeStart) ?: Date()
        } catch (pe: Exception) {
            pe.printStackTrace()
        }
        // SimpleDateFormat puts the parsed time on the epoch day in the default time zone, so
        // reading it back in local time recovers the clock fields: "7:00AM" gives hour 7, minute
        // 0.
        val dt = DateTime.fromUnix(date.time).local

        val newPreference = TimePreference(context, null)
        newPreference.summaryProvider = TimePreference.SimpleSummaryProvider.getInstance()
        newPreference.key = key
        newPreference.title = "Open Time"
        newPreference.hour = dt.hours
        newPreference.minute = dt.minutes
        newPreference.isIconSpaceReserved = false
        // An edit resends the whole day, found from this key, which carries the day name.
        newPreference.setOnPreferenceChangeListener { preference, _ ->
            updateJsonString(preference.key)
            true
        }
        return newPreference
    }

    /**
     * Builds the Closing Time picker from the last string of the pair, using the same two-format
     * parsing and local conversion as the start picker. For example, "11:00PM" becomes hour 23,
     * minute 0.
     */
    private fun createEndTimePreference(element: JsonElement, key: String): TimePreference {
        val timeArr = element.asJsonArray
        // There is no blank check on this string. A blank end fails both formats and leaves the
        // current time.
        val timeEnd = timeArr.last().asString

        var date: Date = Date()

        try {
            date = sdf.parse(timeEnd) ?: Date()
        } catch (pe: Exception) {
            pe.printStackTrace()
        }

        try {
            date = sdf2.parse(timeEnd) ?: Date()
        } catch (pe: Exception) {
            pe.printStackTrace()
        }
        val dt = DateTime.fromUnix(date.time).local

        val newPreference = TimePreference(context, null)
        newPreference.summaryProvider = TimePreference.SimpleSummaryProvider.getInstance()
        newPreference.key = key
        newPreference.title = "Closing Time"
        newPreference.hour = dt.hours
        newPreference.minute = dt.minutes
        newPreference.isIconSpaceReserved = false
        // As with the start picker, a change rebuilds and sends the day's full list, not only this
        // time.
        newPreference.setOnPreferenceChangeListener { preference, _ ->
            updateJsonString(preference.key)
            true
        }
        return newPreference
    }

    /**
     * Serializes one day's rows back to JSON and sends the result to that day's ShopApi call. The
     * day is found by a case-insensitive substring search of the key, so any key built from a
     * day's category key works. For example, "shop_business_hour_friday_category_end_period_2"
     * resolves to friday.
     */
    private fun updateJsonString(dayString: String) {
        val day = when {
            dayString.contains("monday", true) -> "monday"
            dayString.contains("tuesday", true) -> "tuesday"
            dayString.contains("wednesday", true) -> "wednesday"
            dayString.contains("thursday", true) -> "thursday"
            dayString.contains("friday", true) -> "friday"
            dayString.contains("saturday", true) -> "saturday"
            dayString.contains("sunday", true) -> "sunday"
            else -> "unknown"
        }
        // A key that names no day gives an "unknown" category key. If that is not found, the array
        // stays empty and the final when matches no branch, so nothing is sent.
        val categoryKey = String.format("shop_business_hour_%s_category", day)
        val categoryPref = findPreference(categoryKey) as PreferenceCategory?
        val timeArr = JsonArray()
        if (categoryPref != null) {
            println("category is not null")
            for ((index, child) in categoryPref.children.withIndex()) {
                println("children key:${child.key}")
                // the first two children are the day's switch and seekbar; the rest are period wrappers
                if (index > 1) {
                    // Each wrapper must hold the start picker at index 0 and the end picker at
                    // index 1, the order updatePreferenceList adds them in. The casts throw
                    // otherwise.
                    val genCatPref = child as PreferenceCategory
                    val startPref = genCatPref.getPreference(0) as TimePreference
                    val endPref = genCatPref.getPreference(1) as TimePreference
                    val subArr = JsonArray()
                    // Times come from the pickers' hour and minute fields through
                    // TimePreference.timeToString, so the strings sent follow that helper's format
                    // rather than the text originally stored.
                    subArr.add(TimePreference.timeToString(startPref.hour, startPref.minute))
                    subArr.add(TimePreference.timeToString(endPref.hour, endPref.minute))

                    timeArr.add(subArr)
                }
            }
        }

        // Zero rows serialize to "[]", the same closed-day value the switch sends.
        val dayTimeList = Methods.gson.toJson(timeArr)

        // Re-tests the key in the same order as above instead of reusing day, so each matched key
        // leads to exactly one day's update.
        when {
            dayString.contains("monday", true) -> {
                ShopApi.updateShopMondayOperatingHour(dayTimeList)
            }
            dayString.contains("tuesday", true) -> {
                ShopApi.updateShopTuesdayOperatingHour(dayTimeList)

            }
            dayString.contains("wednesday", true) -> {
                ShopApi.updateShopWednesdayOperatingHour(dayTimeList)

            }
            dayString.contains("thursday", true) -> {
                ShopApi.updateShopThursdayOperatingHour(dayTimeList)

            }
            dayString.contains("friday", true) -> {
                ShopApi.updateShopFridayOperatingHour(dayTimeList)

            }
            dayString.contains("saturday", true) -> {
                ShopApi.updateShopSaturdayOperatingHour(dayTimeList)

            }
            dayString.contains("sunday", true) -> {
                ShopApi.updateShopSundayOperatingHour(dayTimeList)

            }
        }
    }
    /**
     * Calls the base class's dismissAddButton each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }

}
