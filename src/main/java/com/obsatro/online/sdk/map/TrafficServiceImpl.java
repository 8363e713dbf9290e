/*
 * Turns traffic flow and traffic incident tiles on and off on the native map view and reports
 * their state. Enabling picks raster or vector, and disabling turns off both kinds. getTrafficInfo
 * reports whether flow, and separately incidents, are on in either kind.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.core.maps.NativeMapView;
import com.obsatro.online.sdk.map.model.TrafficFlowTilesType;
import com.obsatro.online.sdk.map.model.TrafficIncidentsTilesType;

import timber.log.Timber;

class TrafficServiceImpl implements TrafficService {
	private final NativeMapView nativeMapView;

	TrafficServiceImpl(NativeMapView nativeMapView) {
		this.nativeMapView = nativeMapView;
	}

	@Override
	public void setTrafficFlowDisabled() {
		Timber.v("setTrafficFlowDisabled()");
		// Both raster and vector flow are turned off, whichever one was active.
		nativeMapView.turnOffTrafficFlowRaster();
		nativeMapView.turnOffTrafficFlowVector();
	}

	@Override
	public void setTrafficFlowEnabled(TrafficFlowTilesType type, String style) {
		Timber.v("setTrafficFlowEnabled(type = " + type + ", style = " + style + ")");
		// Only RASTER selects raster tiles; VECTOR and any other value fall through to vector.
		switch (type) {
			case RASTER:
				// The style string is passed to the native view unchanged.
				nativeMapView.turnOnTrafficFlowRaster(style);
				break;
			case VECTOR:
			default:
				nativeMapView.turnOnTrafficFlowVector(style);
				break;
		}
	}

	@Override
	public void setTrafficIncidentsEnabled(TrafficIncidentsTilesType type) {
		Timber.v("setTrafficIncidentsEnabled(type = " + type + ")");
		switch (type) {
			case RASTER:
				nativeMapView.turnOnTrafficIncidentsRaster();
				break;
			case VECTOR:
			default:
				nativeMapView.turnOnTrafficIncidentsVector();
				break;
		}
	}

	@Override
	public void setTrafficIncidentsDisabled() {
		Timber.v("setTrafficIncidentsDisabled()");
		nativeMapView.turnOffTrafficIncidentsRaster();
		nativeMapView.turnOffTrafficIncidentsVector();
	}

	@Override
	public TrafficOptions getTrafficInfo() {
		// Flow and incidents each count as enabled when either their raster or their vector layer
		// is on.
		return new TrafficOptions(isTrafficFlowAnyEnabled(), isTrafficIncidentsAnyEnabled());
	}

	private boolean isTrafficFlowAnyEnabled() {
		return isTrafficFlowEnabled(TrafficFlowTilesType.VECTOR) || isTrafficFlowEnabled(TrafficFlowTilesType.RASTER);
	}

	private boolean isTrafficIncidentsAnyEnabled() {
		// Incident state is queried with the flow tile type enum because isTrafficIncidentsEnabled
		// takes a TrafficFlowTilesType.
		return isTrafficIncidentsEnabled(TrafficFlowTilesType.VECTOR) || isTrafficIncidentsEnabled(TrafficFlowTilesType.RASTER);
	}

	@Override
	public boolean isTrafficFlowEnabled(TrafficFlowTilesType type) {
		Timber.v("isTrafficFlowEnabled(type = " + type + ")");
		// Any type other than RASTER reports the vector flag.
		switch (type) {
			case RASTER:
				return nativeMapView.isTrafficFlowRasterEnabled();
			case VECTOR:
			default:
				return nativeMapView.isTrafficFlowVectorEnabled();
		}
	}

	@Override
	public boolean isTrafficIncidentsEnabled(TrafficFlowTilesType type) {
		Timber.v("isTrafficIncidentsEnabled(type = " + type + ")");
		switch (type) {
			case RASTER:
				return nativeMapView.isTrafficIncidentsRasterEnabled();
			case VECTOR:
			default:
				return nativeMapView.isTrafficIncidentsVectorEnabled();
		}
	}

	@Override
	public String getTrafficVectorFlowStyle() {
		// Both style getters read directly from the native view, with no value cached here.
		return nativeMapView.getTrafficVectorFlowStyle();
	}

	@Override
	public String getTrafficRasterFlowStyle() {
		return nativeMapView.getTrafficRasterFlowStyle();
	}
}
