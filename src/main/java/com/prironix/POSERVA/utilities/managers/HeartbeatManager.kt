/*
 * Sends a periodic heartbeat for the current workstation and applies the server's reply to local
 * Realm data. setupHeartbeat ties start and stop to foreground and background bus events, and
 * start runs a fixed-rate timer whose every tick launches sendAliveMessage on a coroutine. The
 * isPinging flag, shared by timer ticks, coroutines and the dialog callbacks, gates each request
 * until its reply has been handled. Status "1" or "5" stores a new workstation record, "2"
 * refreshes the current one, and "3" asks the user to choose primary or secondary, which
 * sendPrimaryDecision reports.
 */
package com.prironix.POSERVA.utilities.managers

import android.util.Log
import androidx.appcompat.app.AlertDialog
import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HeartbeatApi
import com.prironix.POSERVA.api.ShopWorkstationApi
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.events.app.OnBackgroundEvent
import com.prironix.POSERVA.events.app.OnForegroundEvent
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.realm.objects.ShopWorkstation
import com.prironix.POSERVA.utilities.defaultDateTimeFormat
import com.prironix.POSERVA.utilities.enums.HeartbeatPrimaryDecision
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object HeartbeatManager {

	var heartbeatChecker: Timer? = null

	/**
	 * Period in milliseconds, read only when start builds the timer, so a change takes effect at
	 * the next start.
	 */
	var timerTime: Long = 5000

	var isPinging: Boolean = false

	fun setupHeartbeat() {
		// When the App is closed
		KBus.subscribe<OnBackgroundEvent>(this) { stop() }

		// When the App is opened
		KBus.subscribe<OnForegroundEvent>(this) { start() }

		// Starts pinging at once rather than waiting for a foreground event.
		start()
	}

	fun start() {
		// Stopping first means a repeated start, such as two foreground events, never leaves an
		// earlier timer running, so the null check below always passes.
		stop()
		if (heartbeatChecker == null) {
			// Zero initial delay, so with 5000 ms the ticks fall at 0, 5 and 10 seconds and so on.
			heartbeatChecker = fixedRateTimer("heartbeat_checker", false, 0, timerTime) {
				this.apply {
					GlobalScope.async {
						sendAliveMessage()
					}
				}
			}
		}
	}

	fun stop() {
		heartbeatChecker?.let {
			it.cancel()
			// cancel ends future ticks and purge drops cancelled tasks from the queue. isPinging
			// is not reset, so a request already in flight still clears it when it finishes.
			it.purge()
		}
		heartbeatChecker = null
	}

	private fun sendAliveMessage() {
		// isPinging stops overlapping pings, since the timer fires every timerTime ms whether or
		// not the previous request has returned. A shown status 3 dialog keeps it true until the
		// primary decision is sent; every other outcome clears it.
		if (!isPinging) {
			isPinging = true

			val du = MainApp.uuid()
			val dn = MainApp.deviceName()
			// sendAliveRequest takes the name before the uuid but passes the uuid first to
			// sendHeartbeat.
			sendAliveRequest(ShopWorkstationApi.getCurrentWorkstation().cid, dn, du)
		}
	}

	private fun sendAliveRequest(id: Int, dn: String, du: String) {
		GlobalScope.launch {
			try {
			val result = HeartbeatApi.sendHeartbeat(id, du, dn)

			// status 1: Created New Workstation
			if (result.has("status")) {
				val code = result.get("status").asString

				if (code == "1" || code == "5") {
					val data = result.get("data").asJsonObject

					val realm = RealmManager.getRealm()

					realm?.let { r ->

						val shopWorkstation = ShopWorkstation()
						// The local id comes from incrementID, while cid keeps the server's id.
						shopWorkstation.id = ShopWorkstation.incrementID(r)
						shopWorkstation.cid = data.get("id").asInt
						shopWorkstation.shop_cid = data.get("shop_id").asInt

						val shop = Shop.getObjectWith(r, shopWorkstation.shop_cid)

						if (shop != null) {
							shopWorkstation.shop_id = shop.id
						}else{
							// With no local shop, shop_id falls back to the server's shop_cid, so
							// it may hold either kind of id.
							shopWorkstation.shop_id = shopWorkstation.shop_cid
						}

						shopWorkstation.status = data.get("status").asInt
						shopWorkstation.station_name = data.get("station_name").asString
						shopWorkstation.station_uuid = data.get("station_uuid").asString
						shopWorkstation.station_status = data.get("station_status").asInt
						// station_type is optional in the reply and defaults to 0.
						shopWorkstation.station_type = if (data.has("station_type")) data.get("station_type").asInt else 0

						val format = SimpleDateFormat(defaultDateTimeFormat)
						shopWorkstation.created_at = format.parse(data.get("created_at").asString)
						shopWorkstation.updated_at = format.parse(data.get("updated_at").asString)

						r.executeTransaction {
							r.copyToRealm(shopWorkstation)
						}
					}

					// Cleared even when no Realm was available, so saving is skipped but the next
					// tick can ping again.
					isPinging = false
				}

				// status 2: Existing Workstation
				else if (code == "2") {
					val data = result.get("data").asJsonObject

					val format = SimpleDateFormat(defaultDateTimeFormat)

					val shopWorkstation = ShopWorkstationApi.getCurrentWorkstation()
					shopWorkstation.updated_at = format.parse(data.get("updated_at").asString)

					// Not Deleted
					shopWorkstation.deleted_at = null

					val realm: Realm? = RealmManager.getRealm()
					realm?.let { r ->
						r.executeTransaction {
							// Inserts or overwrites the stored copy with the new updated_at and
							// the cleared deleted_at.
							r.copyToRealmOrUpdate(shopWorkstation)
						}
					}

					isPinging = false
				}

				// status 3: Multiple Workstations
				else if (code == "3") {
					// The dialog is built on the main thread; with no current activity nothing is
					// shown and isPinging is cleared.
					GlobalScope.launch(Dispatchers.Main) {
						val currentActivity = MainApp.curActivity

						currentActivity?.let { activity ->
							try {
								AlertDialog.Builder(activity)
										.setIcon(R.mipmap.ic_launcher)
										.setTitle("Multiple Workstations")
										.setCancelable(false)
										.setMessage("Do you want to set this workstation as primary?")
										.setPositiveButton("Primary") { _, _ -> this@HeartbeatManager.sendPrimaryDecision(HeartbeatPrimaryDecision.PRIMARY) }
										.setNegativeButton("Secondary") { _, _ -> this@HeartbeatManager.sendPrimaryDecision(HeartbeatPrimaryDecision.SECONDARY) }
										.show()
							}catch (ex: Exception){
								ex.printStackTrace()
								isPinging = false
							}
						}
						if (currentActivity == null) isPinging = false
					}
				}
				else {
					isPinging = false
				}
			} else {
				isPinging = false
			}
			} catch (ex: Exception) {
				// Any exception, such as a missing field or a date that fails to parse, clears the
				// flag so the next tick pings again.
				ex.printStackTrace()
				isPinging = false
			}
		}
	}

	private  fun  sendPrimaryDecision(decision: HeartbeatPrimaryDecision) {
		GlobalScope.launch {
			val uuid =MainApp.uuid()
			// The enum's ordinal is what gets sent and stored, so reordering
			// HeartbeatPrimaryDecision changes these values.
			val type = decision.ordinal

			val result = HeartbeatApi.setPrimaryDecision(uuid, type)

			val theStatus = result.get("status").asString
			val theMessage = result.get("message").asString
			if (theStatus == "1") {
				Log.e("HEARTBEAT", "decision success:" + theMessage)
				// The local workstation is updated only when the server reports status "1".
				ShopWorkstationApi.updateWorkstationTo(decision.ordinal)
			} else {
				Log.e("HEARTBEAT", "decision failed:" + theMessage)
			}

			// Cleared whatever status comes back, ending the wait that the status 3 dialog began.
			isPinging = false
		}
	}
}
