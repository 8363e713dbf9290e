/*
 * Polls the booking list on a fixed-rate timer while the app is in the foreground and pushes any
 * bookings that changed to the update call. setupBooking wires background and foreground events to
 * stop and start, then starts polling right away. Each tick launches a coroutine that calls
 * getBooking only when no fetch is pending, using the gettingBooking flag as a guard. getBooking
 * compares each returned booking with the stored ShopBooking and hands the changed ones to
 * BookingApi on the main dispatcher.
 */
package com.prironix.POSERVA.utilities.managers

import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.api.BookingApi
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.realm.objects.ShopBooking
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BookingManager {
    /**
     * Set before getBooking runs and cleared only in one of its three end branches, so ticks that
     * fire while a fetch is pending do nothing.
     */
    var gettingBooking = false
    var bookingChecker : Timer? = null
    /**
     * Timer period in milliseconds, so 10000 means a check every 10 seconds; it is read only when
     * start creates a new timer.
     */
    var  timerTime : Long =   10000

    fun setupBooking(){
        KBus.subscribe<OnBackgroundEvent>(this) {
            stop()
        }
        KBus.subscribe<OnForegroundEvent>(this) {
            start()
        }
        start()
    }
    fun start(){
        // Calling stop first leaves bookingChecker null, so the run block always builds a fresh
        // timer and repeated start calls never stack timers.
        stop()
        bookingChecker ?: run {
            // The timer runs on a non-daemon thread with an initial delay of 0, so the first check
            // fires at once.
            bookingChecker = fixedRateTimer("booking_checker",
                false, 0, timerTime) {
                thread {
                    GlobalScope.launch { //creates a new coroutine
                        if (!gettingBooking){
                            gettingBooking = true
                            getBooking()
                        }
                    }
                }
            }
        }
    }

    fun stop(){
        bookingChecker?.cancel()
        bookingChecker?.purge()
        bookingChecker = null
    }

    suspend fun getBooking() {
        val bookings = BookingApi.getBookingList()
        if (bookings.status == "1"){
                val updateNeeded: ArrayList<ShopBooking> = arrayListOf()
                bookings.data.forEach { booking ->
                    val map = ShopBooking.getObjectWith(booking.cid)
                    if (map != null) {
                        // Only bookings newer than the stored copy, or without a date to compare, are updated
                        if (map.updated_at != null && booking.updated_at != null) {
                            // The check is strict: a remote updated_at equal to the stored one is
                            // skipped, and only a later one is queued.
                            if (booking.updated_at!!.after(map.updated_at!!)) {
                                updateNeeded.add(booking)
                            }
                        } else {
                            updateNeeded.add(booking)
                        }
                    } else {
                        println("not found:${booking.cid}")
                        updateNeeded.add(booking)
                    }
                }
                // The flag is cleared in the update callback, so polling stays paused until the
                // update finishes.
                if (updateNeeded.size > 0){
                    GlobalScope.launch(Dispatchers.Main) {
                        BookingApi.updateBookingWithData(updateNeeded) {
                            gettingBooking = false
                        }
                    }
                }else{
                    gettingBooking = false
                }
        }else{
            gettingBooking = false
        }
    }
}
