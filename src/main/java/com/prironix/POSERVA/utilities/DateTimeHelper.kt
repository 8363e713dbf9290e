/*
 * Builds [start, end] pairs of UTC instants for report periods as seen by the shop's clock at
 * offset AccountObject.reg, and parses the shop's cutoff time. Each range method takes the
 * wall-clock fields from now() and snaps them to a day, week, month, quarter or year boundary. It
 * then uses toOffsetUnadjusted(AccountObject.reg).utc to read those fields as local time at that
 * offset and convert them to the matching UTC instant. Element 0 is the start and element 1 the
 * end, and both are inclusive.
 */
package com.prironix.POSERVA.utilities

import com.soywiz.klock.DateTime
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import com.soywiz.klock.weeks
import java.text.SimpleDateFormat
import java.util.Date

object DateTimeHelper {

    /** Now as the shop's wall clock (its day at AccountObject.reg). */
    fun now() = DateTime.now().toOffset(AccountObject.reg).local

    fun today(): Array<DateTime> {
        // With an offset of +8h, local 00:00 becomes 16:00 UTC on the previous day, and the end
        // becomes 15:59:59.999 UTC today.
        val start = now().startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun yesterday(): Array<DateTime> {
        val start = (now() - 1.0.days).startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        val end = (now() - 1.0.days).endOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun thisWeek(): Array<DateTime> {
        // The ISO week bounds run from Monday start through Sunday end.
        val start = now().startOfIsoWeek.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfIsoWeek.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastWeek(): Array<DateTime> {
        val start = (now() - 1.0.weeks).startOfIsoWeek.toOffsetUnadjusted(AccountObject.reg).utc
        val end = (now() - 1.0.weeks).endOfIsoWeek.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastDays7(): Array<DateTime> {
        val start = (now() - 7.0.days).startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun thisMonth(): Array<DateTime> {
        val start = now().startOfMonth.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfMonth.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastMonth(): Array<DateTime> {
        // MonthSpan subtracts a calendar month, so the bounds come from the previous month
        // whatever its length.
        val start = (now() - MonthSpan(1)).startOfMonth.toOffsetUnadjusted(AccountObject.reg).utc
        val end = (now() - MonthSpan(1)).endOfMonth.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastDays30(): Array<DateTime> {
        val start = (now() - 30.0.days).startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun thisQuarter(): Array<DateTime> {
        val start = now().startOfQuarter.toOffsetUnadjusted(AccountObject.reg).utc
        // The quarter end is chosen by month1 in the shop's zone.
        val dt = DateTime.now().toOffset(AccountObject.reg)
        // Each branch picks the last day of the quarter that holds month1, so month1 5 gives June
        // 30 at 23:59:59.999. Those plain fields are then read at the shop offset like the other
        // ends.
        val end = when {
            dt.month1 <= 3 -> DateTime.createAdjusted(dt.yearInt, 3, 31, 23, 59, 59, 999)
            dt.month1 <= 6 -> DateTime.createAdjusted(dt.yearInt, 6, 30, 23, 59, 59, 999)
            dt.month1 <= 9 -> DateTime.createAdjusted(dt.yearInt, 9, 30, 23, 59, 59, 999)
            else -> DateTime.createAdjusted(dt.yearInt, 12, 31, 23, 59, 59, 999)
        }.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastQuarter(): Array<DateTime> {
        val start = (now() - MonthSpan(3)).startOfQuarter.toOffsetUnadjusted(AccountObject.reg).utc
        // (klock's endOfQuarter takes the day count of the month it starts from: "Sep 31")
        val end = ((now() - MonthSpan(3)).startOfQuarter + MonthSpan(2)).endOfMonth.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastDays90(): Array<DateTime> {
        // The start goes back three calendar months rather than 90 days, so the span length
        // follows the month lengths.
        val start = (now() - MonthSpan(3)).startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun thisYear(): Array<DateTime> {
        val start = now().startOfYear.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfYear.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastYear(): Array<DateTime> {
        // Going twelve months back lands in the previous year, and its whole span is returned.
        val start = (now() - MonthSpan(12)).startOfYear.toOffsetUnadjusted(AccountObject.reg).utc
        val end = (now() - MonthSpan(12)).endOfYear.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    fun lastDays365(): Array<DateTime> {
        val start = (now() - 365.0.days).startOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        val end = now().endOfDay.toOffsetUnadjusted(AccountObject.reg).utc
        return arrayOf(start, end)
    }

    /**
     * Turns the shop's cutoff_time text into a DateTime that carries only a time of day.
     * SimpleDateFormat fills the missing date with the epoch day and reads the time in the
     * device's default zone, not AccountObject.reg.
     */
    fun convertCutoffTimeToDate(): DateTime {
        val formatter_withZero = SimpleDateFormat("h:mmaa")
        val formatter_withoutZero = SimpleDateFormat("h:mm aa")
        var cutoff = AccountObject.cShop().cutoff_time


        // A blank setting means midnight.
        if(cutoff.isBlank()) {
            cutoff = "12:00AM"
        }


        // The compact form such as "9:30PM" is tried first, and text it rejects is retried with
        // the spaced form "9:30 PM". Each failure prints its stack trace.
        try {
            val mDate = formatter_withZero.parse(cutoff)
            return DateTime.fromUnix((mDate ?: Date()).time)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val mDate = formatter_withoutZero.parse(cutoff)
                return DateTime.fromUnix((mDate ?: Date()).time)
            } catch (e2: Exception) {
                e2.printStackTrace()
                println("invalid cutoff time")
                // When neither pattern parses, midnight is built from the UTC date fields of
                // DateTime.now(), not the shop's day.
                val today = DateTime.now()
                return DateTime.createAdjusted(today.yearInt, today.month1, today.dayOfMonth, 0, 0, 0)
            }
        }
    }

}
