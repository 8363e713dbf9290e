/*
 * Tests the shop location map screen and the address settings row that opens it. openMap builds
 * the activity, lets the main looper run until the map fragment delivers its map, and returns that
 * map. Moving the map with centerOn must save the new centre as the shop coordinate, queue the
 * shop for upload and move the single marker. The coordinate is a JSON string with x as latitude
 * and y as longitude. The settings tests pass the map screen's result back to the host activity by
 * hand.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import com.google.gson.JsonParser
import com.obsatro.online.sdk.map.MapFragment
import com.obsatro.online.sdk.map.TomtomMap
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.realm.objects.UploadQueue
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.utilities.managers.WaiterShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The shop's map pin, on the map SDK with its renderer stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopLocationCoordinateSettingsActivityTest {

    /**
     * Holds the latest map activity so a test can read the result it set; each openMap call
     * overwrites it.
     */
    private var mapScreen: ShopLocationCoordinateSettingsActivity? = null

    private fun openMap(intent: Intent? = null): TomtomMap {
        val activity = Robolectric.buildActivity(ShopLocationCoordinateSettingsActivity::class.java, intent).setup().get()
        mapScreen = activity
        // Idles a second of looper time so the map fragment can finish setting up before the map
        // is requested.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        var map: TomtomMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.shop_location_coordinate_map) as MapFragment).getAsyncMap { map = it }
        // Lets the getAsyncMap callback run; without this, map is still null and !! throws.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return map!!
    }

    /**
     * Checks both the map centre and the single marker; single() fails if the screen added no
     * marker or more than one.
     */
    private fun assertPin(map: TomtomMap, latitude: Double, longitude: Double, tolerance: Double) {
        assertEquals(latitude, map.centerOfMap.latitude, tolerance)
        assertEquals(longitude, map.centerOfMap.longitude, tolerance)
        val marker = map.markerSettings.markers.single().position
        assertEquals(latitude, marker.latitude, tolerance)
        assertEquals(longitude, marker.longitude, tolerance)
    }

    /** The shop's address settings in a host activity, and their coordinate row. */
    private fun addressSettings(): Pair<AppCompatActivity, Preference> {
        // A bare AppCompatActivity hosts the fragment, and commitNow makes its preferences
        // available to findPreference at once.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ShopLocationSettingsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page.findPreference<Preference>("shop_location_coordinate")!!
    }

    /**
     * The stored values are JSON strings, which asDouble parses, so "3.139" becomes 3.139.
     */
    private fun savedCoordinate() = JsonParser.parseString(AccountObject.cShop().coordinate).asJsonObject
            .let { it["x"].asDouble to it["y"].asDouble }

    @Test
    fun opensOnTheSavedCoordinateAndSavesWhereTheMapIsMoved() {
        WaiterShop.open("Map Cafe")
        ShopApi.updateShopCoordinate("""{"x":"3.139","y":"101.6869"}""")
        val map = openMap()
        // The saved coordinate centres the map and places the pin, with x as latitude and y as
        // longitude.
        assertPin(map, 3.139, 101.6869, 1e-4)

        map.centerOn(1.3521, 103.8198, 15.0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val (x, y) = savedCoordinate()
        assertEquals(1.3521, x, 0.01)
        assertEquals(103.8198, y, 0.01)
        // The shop's upload-queue rows are found by data_id equal to the shop id; one of them must
        // carry the new longitude.
        val queued = RealmManager.getRealm()!!.where(UploadQueue::class.java).equalTo("data_id", AccountObject.cShopId).findAll()
        assertTrue("queued for upload", queued.any { it.data.contains("103.81") })
        assertPin(map, x, y, 0.01)
    }

    @Test
    fun shopWithoutCoordinateOpensAtTheDefault() {
        WaiterShop.open("Map Cafe")
        assertEquals("", AccountObject.cShop().coordinate)
        // With no coordinate saved, both the pin and the centre sit at 0,0.
        assertPin(openMap(), 0.0, 0.0, 1e-4)
    }

    // The shop's address settings show the coordinate, open the map screen from it, and show the
    // coordinate that screen saved once it returns.
    @Test
    fun addressSettingsShowTheCoordinateTheMapSaves() {
        WaiterShop.open("Map Cafe")
        ShopApi.updateShopCoordinate("""{"x":"3.139","y":"101.6869"}""")
        val (host, coordinate) = addressSettings()
        // The row summary joins x and y with a comma and no space.
        assertEquals("3.139,101.6869", coordinate.summary.toString())

        coordinate.performClick()
        // Clicking the row starts the map screen for a result; the shadow records the intent
        // instead of launching it.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(ShopLocationCoordinateSettingsActivity::class.java.name, started.intent.component!!.className)
        // The recorded intent builds the real map screen, and moving its map sets that screen's
        // result.
        openMap(started.intent).centerOn(1.3521, 103.8198, 15.0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val map = shadowOf(mapScreen!!)
        // Hands the map screen's result code and intent to the host, which is what lets the
        // settings page refresh its summary.
        shadowOf(host).receiveResult(started.intent, map.resultCode, map.resultIntent)
        ShadowLooper.idleMainLooper()
        // The summary is split at the comma and parsed, so it can be compared within a tolerance.
        val (x, y) = coordinate.summary.toString().split(",").map { it.toDouble() }
        assertEquals(1.3521, x, 0.01)
        assertEquals(103.8198, y, 0.01)
    }

    // A shop without a coordinate keeps its address settings, showing 0,0, when the map screen is
    // left without saving one.
    @Test
    fun addressSettingsKeepTheDefaultWhenTheMapIsLeftWithoutSaving() {
        WaiterShop.open("Map Cafe")
        val (host, coordinate) = addressSettings()
        assertEquals("0,0", coordinate.summary.toString())

        coordinate.performClick()
        // A cancelled result with no data must leave the summary unchanged.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals("0,0", coordinate.summary.toString())
    }
}
