/*
 * Tracks whether the internet is reachable and builds POST requests to the backend only while it
 * is. setupNetwork picks a random starting probe site, ties app background and foreground events
 * to stop and start, and starts a fixed-rate timer. Each tick launches checkNetwork in a
 * coroutine, which GETs the next site in the rotation and sets internetConnection from the
 * outcome. getFuel reads that flag, so it returns null until a probe has succeeded.
 */
package com.prironix.POSERVA.utilities.managers

import android.util.Log

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result

import java.util.Timer

import kotlin.concurrent.fixedRateTimer
import kotlin.random.Random
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object NetworkManager {
    var timerTime: Long = 5000

    var internetChecker: Timer? = null

    /**
     * The one remote backend every call, file, image and sound URL goes to. A run points it (and
     * the internet probe) elsewhere with the "backend.url" setting, read once at start.
     */
    val backendSetting: String? = System.getProperty("backend.url")
    val backendUrl = backendSetting ?: "https://www.poserva.com/"

    /**
     * With a backend setting, only the backend itself is probed; otherwise the probes rotate
     * through several public sites.
     */
    val domainList = if (backendSetting != null) arrayOf(backendUrl) else
            arrayOf("https://www.google.com", "https://www.apple.com", "https://www.facebook.com", "https://www.instagram.com", "https://www.yahoo.com", "https://outlook.live.com/owa/", "https://www.twitter.com")

    var domainRotationIndex: Int = 0

    var internetConnection: Boolean = false

    val currentCookie: ArrayList<String> = arrayListOf()

    fun setupNetwork() {
        // A random start spreads the first probes across the list instead of always hitting the
        // first site.
        domainRotationIndex = Random.nextInt(0, domainList.size)

        KBus.subscribe<OnBackgroundEvent>(this) {
            stop()
        }

        KBus.subscribe<OnForegroundEvent>(this) {
            start()
        }

        start()
    }

    fun start() {
        // Cancelling first means repeated foreground events leave one timer running, not several.
        stop()

        if (internetChecker == null) {
            // The timer ticks every timerTime milliseconds, so a new value takes effect only on
            // the next start.
            internetChecker =  fixedRateTimer(name="internet_checker", period = timerTime) {
                // Launching a coroutine keeps the timer thread from waiting on the network; the
                // deferred result is never read.
                GlobalScope.async {
                    checkNetwork()
                }
            }
        }
    }

    fun stop() {
        internetChecker?.let {
            it.cancel()
            it.purge()
            internetChecker = null
        }
    }

    fun getFuel(action: String, param: List<Pair<String, Any?>>): Request? {
        return getFuel(10, action, param)
    }

    fun getFuel(timeout: Int, action: String, param: List<Pair<String, Any?>>): Request? {
        println("action:${action},param:${param}")

        // Callers must handle null, which means offline or a failed build.
        if (internetConnection) {
            val fuel = try {
                Fuel.post("${NetworkManager.backendUrl}$action", param)
                    .header("Cookie" to currentCookie)
                    .timeout(timeout*1000)
            } catch (e: FuelError) {
                e.printStackTrace()
                Log.e("POSERVA Network",e.response.responseMessage)
                Log.e("POSERVA Network",e.response.body().toString())
                return null
            }
            return fuel
        } else {
            return null
        }
    }

    suspend fun checkNetwork() {
        val request = Fuel.get(domainList[domainRotationIndex]).timeout(3000)
        // The index wraps around; with seven sites, index 6 advances to 0.
        domainRotationIndex = (domainRotationIndex + 1) % domainList.size

        val (_, _, result) = withContext(Dispatchers.IO) {
            request.awaitResponseResult(Charsets.UTF_8.run { StringDeserializer(this) })
        }

        when (result) {
            is Result.Failure -> {
                println("Network error:${result.error}")
                internetConnection = false
            }
            is Result.Success -> {
                println("internet true")
                internetConnection = true
            }
        }
    }
}
