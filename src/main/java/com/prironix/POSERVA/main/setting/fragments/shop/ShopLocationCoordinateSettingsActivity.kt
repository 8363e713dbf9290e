/*
 * Shows the shop's saved location on a map and saves a new one whenever the map view moves. On
 * load it parses the shop's stored coordinate JSON into currentLatLng, then centres the map on
 * that point and places a marker there. A viewport listener sends each new x/y pair to ShopApi as
 * a JSON string, updates currentLatLng and moves the marker. Permission results are also passed to
 * the map fragment.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import android.view.Menu

import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.SimpleCursorAdapter

import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BaseActivity
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.Methods
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obsatro.online.sdk.common.location.LatLng
import com.obsatro.online.sdk.map.CameraPosition
import com.obsatro.online.sdk.map.MapFragment
import com.obsatro.online.sdk.map.MarkerBuilder
import com.obsatro.online.sdk.map.OnMapReadyCallback
import com.obsatro.online.sdk.map.TomtomMap
import com.obsatro.online.sdk.map.TomtomMapCallback

class ShopLocationCoordinateSettingsActivity : BaseActivity() {

    private var mAdapter: SimpleCursorAdapter? = null
    var searchView: SearchView? = null
    /**
     * Starts at 0,0 and is replaced once on load, then again on every viewport change.
     */
    var currentLatLng = LatLng(0.0, 0.0)
    
    override fun layoutId(): Int {
        return R.layout.activity_shop_location_coordinate_settings
    }

    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // Get Current Coordinate
        val coordinate = AccountObject.cShop().coordinate
        // Parsing is guarded: a null, malformed or non-object string becomes an empty JsonObject,
        // so each missing or non-numeric field falls back to 0.0. For example, {"x":"12.5"} gives
        // LatLng(12.5, 0.0).
        val jsonObj = runCatching { JsonParser().parse(coordinate) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        currentLatLng = LatLng(
            jsonObj["x"]?.asString?.toDoubleOrNull() ?: 0.0,
            jsonObj["y"]?.asString?.toDoubleOrNull() ?: 0.0
        )

        // Get Map Fragment
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.shop_location_coordinate_map) as MapFragment
        // The map arrives asynchronously, and by then currentLatLng already holds the stored
        // position.
        mapFragment.getAsyncMap(object : OnMapReadyCallback {
            override fun onMapReady(tomtomMap: TomtomMap) {
                tomtomMap.isMyLocationEnabled = true
                val uiSettings = tomtomMap.uiSettings
                uiSettings.currentLocationView.show()
                tomtomMap.centerOn(CameraPosition.builder().focusPosition(currentLatLng).build())
                tomtomMap.markerSettings.addMarker(MarkerBuilder(currentLatLng))
                tomtomMap.addOnMapViewPortChangedListener(object :
                    TomtomMapCallback.OnMapViewPortChanged {
                    override fun onMapViewPortChanged(
                        mapXPosition: Float,
                        mapYPosition: Float,
                        zoomLevel: Double,
                        pitch: Float,
                        rotation: Float
                    ) {
                        // Each viewport change builds a JSON object from the x and y values, sends
                        // it to the server, and keeps the same pair as currentLatLng.
                        val coordinateJson = JsonObject()
                        coordinateJson.addProperty("x", mapXPosition)
                        coordinateJson.addProperty("y", mapYPosition)
                        val coordinate = Methods.gson.toJson(coordinateJson)
                        ShopApi.updateShopCoordinate(coordinate)
                        currentLatLng = LatLng(mapXPosition.toDouble(), mapYPosition.toDouble())
                        // Markers are cleared before one is added, so the marker follows the
                        // latest position and copies do not pile up.
                        tomtomMap.removeMarkers()
                        tomtomMap.markerSettings.addMarker(MarkerBuilder(currentLatLng))
                    }
                })
            }
        })
    }

    /**
     * This screen does nothing in the BaseActivity lifecycle hooks below.
     */
    override fun viewWillAppear() {

    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The map fragment is found again by the same id used in viewDidLoad, so it receives the
        // same permission result.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.shop_location_coordinate_map) as MapFragment
        mapFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
