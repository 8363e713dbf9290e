/*
 * Checks, under Robolectric, that a MapFragment's map keeps the camera and markers it is given and
 * reports viewport changes with a whole-number zoom. It also checks that removing one polygon
 * click listener leaves the others, that a background colour set before the view exists is kept,
 * and that given keys reach a MapView's config. Most tests get their map through the map helper,
 * and each camera move is followed by a main-looper idle before the asserts read it back.
 */
package com.obsatro.online.sdk.map

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obsatro.core.maps.NativeMapViewImpl
import com.obsatro.online.sdk.common.location.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The map SDK's rules the shop's map pin rests on: camera, markers, viewport reports. */
@RunWith(RobolectricTestRunner::class)
class MapSdkTest {

    /**
     * The fragment is attached with commitNow so its view exists before getAsyncMap is called. The
     * map only arrives through the callback, so the one-second main-looper idle is what fills it,
     * and the !! fails the test if it never came. Passing a fragment in lets a test configure it
     * before it is attached.
     */
    private fun map(fragment: MapFragment = MapFragment.newInstance()): TomtomMap {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var map: TomtomMap? = null
        fragment.getAsyncMap { map = it }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return map!!
    }

    @Test
    fun cameraAndMarkersFollowTheCalls() {
        val map = map()
        map.centerOn(CameraPosition.builder().focusPosition(LatLng(52.37, 4.89)).zoom(12.0).build())
        // The idle lets the camera move settle before centerOfMap and zoomLevel are read; the
        // tolerances absorb floating-point rounding.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(52.37, map.centerOfMap.latitude, 1e-5)
        assertEquals(4.89, map.centerOfMap.longitude, 1e-5)
        assertEquals(12.0, map.zoomLevel, 1e-6)

        map.markerSettings.addMarker(MarkerBuilder(LatLng(52.0, 4.0)))
        map.markerSettings.addMarker(MarkerBuilder(LatLng(51.0, 3.0)))
        // Two markers at distinct positions give a count of 2, and findMarkerByPosition must find
        // the second one by an equal LatLng.
        assertEquals(2, map.markerSettings.markers.size)
        assertTrue(map.markerSettings.findMarkerByPosition(LatLng(51.0, 3.0)).isPresent)
        // removeMarkers is called on the map itself, yet it must empty markerSettings as well.
        map.removeMarkers()
        assertEquals(0, map.markerSettings.markers.size)
    }

    @Test
    fun viewportChangeReportsCentreAndWholeZoom() {
        val map = map()
        val reports = mutableListOf<FloatArray>()
        // Latitude and longitude are stored with the zoom converted to Float; the last two
        // callback arguments are ignored.
        map.addOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged { lat, lon, zoom, _, _ ->
            reports.add(floatArrayOf(lat, lon, zoom.toFloat()))
        })
        // Zoom 10.7 is requested, but the last report must read exactly 10. The reported zoom is
        // therefore the whole part, not 10.7 rounded to 11. The centre is checked only within 0.05
        // degrees.
        map.centerOn(-33.87, 151.21, 10.7)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val last = reports.last()
        assertEquals(-33.87f, last[0], 0.05f)
        assertEquals(151.21f, last[1], 0.05f)
        assertEquals(10f, last[2])
    }

    @Test
    fun removingOnePolygonClickListenerKeepsTheOthers() {
        val map = map()
        val kept = TomtomMapCallback.OnPolygonClickListener { }
        val removed = TomtomMapCallback.OnPolygonClickListener { }
        map.addOnPolygonClickListener(kept)
        map.addOnPolygonClickListener(removed)
        map.removeOnPolygonClickListener(removed)
        val left = mutableListOf<TomtomMapCallback.OnPolygonClickListener>()
        (map.overlaySettings as OverlayManager).polygonClickCallbacks.doOnEachCallback { left.add(it) }
        assertEquals(listOf(kept), left)
    }

    @Test
    fun backgroundColorSetBeforeTheViewIsKeptWithArguments() {
        val fragment = MapFragment.newInstance(MapProperties.Builder().build())
        // The colour is set on a fragment built with properties before map() attaches it, so it
        // must carry through to the mapSurfaceBackground view created later.
        fragment.setMapBackgroundColor(Color.RED)
        map(fragment)
        val background = fragment.mapView.findViewById<View>(R.id.mapSurfaceBackground).background
        assertEquals(Color.RED, (background as ColorDrawable).color)
    }

    @Test
    fun viewOnAGivenNativeMapTakesTheGivenKeys() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val key = "k".repeat(32)
        val properties = MapProperties.Builder().keys(mapOf(ApiKeyType.MAPS_API_KEY to key)).build()
        // The MapView is built straight on a NativeMapViewImpl with the properties, with no
        // fragment. createMapConfig must carry the 32-character maps key under OnlineMaps.Key.
        val view = MapView(activity, properties, NativeMapViewImpl(1f, "2.4.449", "test", "1"))
        assertEquals(key, view.createMapConfig().get("OnlineMaps.Key")!!.value)
    }
}
