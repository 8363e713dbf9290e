/*
 * Controls which tile kind (raster or vector) and which layer set (none, labels, hybrid, basic)
 * the native map view shows. Current values are read back from the native view as strings and
 * parsed into enums. Each setter combines its new value with the current value of the other
 * setting.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.core.maps.NativeMapView;
import com.obsatro.online.sdk.map.model.MapLayersType;
import com.obsatro.online.sdk.map.model.MapTilesType;

class MapLayersServiceImpl implements MapLayersService {

	private final NativeMapView nativeMapView;

	public MapLayersServiceImpl(NativeMapView nativeMapView) {
		this.nativeMapView = nativeMapView;
	}

	@Override
	public void setMapLayersType(MapLayersType mapLayersType) {
		// Layers are applied to whichever tile kind is currently active; if the tiles are neither
		// raster nor vector, nothing changes.
		MapTilesType mapTilesType = getMapTilesType();
		switch (mapTilesType) {
			case RASTER:
				applyRasterLayers(mapLayersType);
				break;
			case VECTOR:
				applyVectorLayers(mapLayersType);
				break;
			default:
				break;
		}
	}

	@Override
	public void setMapTilesType(MapTilesType mapTilesType) {
		// The current layer set is read before the tile kind is switched, so that it can be
		// reapplied. For example, with raster HYBRID active, choosing VECTOR turns on vector tiles
		// and then vector hybrid.
		MapLayersType mapLayersType = getMapLayersType();
		switch (mapTilesType) {
			case RASTER:
				enableRasterWithLayers(mapLayersType);
				break;
			case VECTOR:
				enableVectorWithLayers(mapLayersType);
				break;
			default:
				// Any tile type other than RASTER or VECTOR turns off both kinds.
				disableAllTiles();
				break;
		}
	}

	@Override
	public MapLayersType getMapLayersType() {
		return MapLayersType.fromString(nativeMapView.getMapLayersType());
	}

	@Override
	public MapTilesType getMapTilesType() {
		return MapTilesType.fromString(nativeMapView.getMapTilesType());
	}

	private void applyRasterLayers(MapLayersType mapLayersType) {
		switch (mapLayersType) {
			case NONE:
				nativeMapView.turnOnRasterNone();
				break;
			case LABELS:
				nativeMapView.turnOnRasterLabels();
				break;
			case HYBRID:
				nativeMapView.turnOnRasterHybrid();
				break;
			case BASIC:
				nativeMapView.turnOnRaster();
				break;
			default:
				break;
		}
	}

	private void applyVectorLayers(MapLayersType mapLayersType) {
		switch (mapLayersType) {
			case NONE:
				nativeMapView.turnOnVectorNone();
				break;
			case LABELS:
				nativeMapView.turnOnVectorLabels();
				break;
			case HYBRID:
				nativeMapView.turnOnVectorHybrid();
				break;
			case BASIC:
				nativeMapView.turnOnVector();
				break;
			default:
				break;
		}
	}

	private void disableAllTiles() {
		nativeMapView.turnOffRaster();
		nativeMapView.turnOffVector();
	}

	private void enableRasterWithLayers(MapLayersType mapLayers) {
		// The base tiles are turned on before the layer set is applied; for BASIC, turnOnRaster
		// therefore runs twice.
		nativeMapView.turnOnRaster();
		applyRasterLayers(mapLayers);
	}

	private void enableVectorWithLayers(MapLayersType mapLayers) {
		nativeMapView.turnOnVector();
		applyVectorLayers(mapLayers);
	}

}
