package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.copyrights.CopyrightsViewAdapter;
import com.obsatro.online.sdk.map.model.MapLayersType;
import com.obsatro.online.sdk.map.model.MapModeType;
import com.obsatro.online.sdk.map.model.MapTilesType;
import com.obsatro.online.sdk.map.ui.arrowbuttons.PanningControlsView;
import com.obsatro.online.sdk.map.ui.compass.CompassView;
import com.obsatro.online.sdk.map.ui.currentlocation.CurrentLocationView;
import com.obsatro.online.sdk.map.ui.logo.LogoView;
import com.obsatro.online.sdk.map.ui.zoom.ZoomingControlsView;

public interface UiSettings extends Persistable, UIMapSettings {

  CompassView getCompassView();

  LogoView getLogoView();

  CopyrightsViewAdapter getCopyrightsViewAdapter();

  void setCopyrightsViewAdapter(CopyrightsViewAdapter copyrightsViewAdapter);

  boolean is2D();

  /**
   * Returns a double, so fractional zoom levels between whole steps can be reported.
   */
  double getZoomLevel();

  CameraPosition getCameraPosition();

  void setMapLayersType(MapLayersType layersTypes);

  MapLayersType getMapLayersType();

  void setMapTilesType(final MapTilesType mapTilesType);

  MapTilesType getMapTilesType();

  void setCameraPosition(final CameraPosition cameraPosition);

  void setMapModeType(final MapModeType mapModeType);

  MapModeType getMapModeType();

  ZoomingControlsView getZoomingControlsView();

  PanningControlsView getPanningControlsView();

  CurrentLocationView getCurrentLocationView();

  boolean isMyLocationEnabled();
}
