/*
 * Connects a traffic service to map taps and on-screen balloons. Enable and disable calls pass a
 * tile type and style to TrafficService. Taps on empty map areas go through an ordered chain of
 * incident actions, and reach the flow listener only if no action consumes them. Showing a balloon
 * records a TrafficSelectedState, inflates the view through the matching adapter and posts a
 * render; each finished frame moves the view to the selected point plus the adapter's offset. A
 * zoom throttle dismisses the balloon after large zoom changes and periodically re-dispatches a
 * tap to refresh it.
 */
package com.obsatro.online.sdk.map;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.obsatro.core.maps.MapChangedListenerAdapter;
import com.obsatro.core.maps.MarkerCluster;
import com.obsatro.core.maps.OnMapTapListener;
import com.obsatro.online.sdk.common.func.Block;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.model.TrafficFlowTilesType;
import com.obsatro.online.sdk.map.model.TrafficIncidentsTilesType;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentCluster;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentPoi;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentVisitor;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class TrafficSettingsImpl extends MapChangedListenerAdapter
    implements OnMapTapListener,
               TrafficSettings {

  private final TomtomMap            map;
  private final MapViewController    mapViewController;
  private final ViewGroup            balloonsLayerView;
  private final TrafficService       trafficService;
  /**
   * Null until a caller sets it or map initialization installs a default; while it is null, flow
   * taps are not handled.
   */
  protected OnTrafficFlowClickListener trafficClickListener;
  private MapBalloonViewAdapter<TrafficFlowMapBalloon> balloonAdapter;
  private MapBalloonViewAdapter<TrafficIncidentsMapBalloon> incidentsBalloonAdapter;
  /**
   * Null until set or defaulted; while it is null, taps skip the incident chain and go straight to
   * flow handling.
   */
  protected OnTrafficIncidentsClickListener trafficIncidentsClickListener;
  /**
   * Point and model of the current balloon. It is kept across state restore so
   * onDidFinishInitializingMap can rebuild the balloon.
   */
  TrafficSelectedState selectedState;
  /**
   * Set by the adapters' onCreateView; non-null only while a balloon is shown, and
   * dismissTrafficBalloon checks it to decide whether anything must be removed.
   */
  private View balloonView;
  private ZoomThrottle zoomThrottle;
  /**
   * Pixel tolerance around the tap, passed to both the incident and the flow hit queries.
   */
  private int marginAroundTouchedPointPx = 1;

  TrafficSettingsImpl(TomtomMap map, MapViewController mapViewController,
                      ViewGroup balloonsLayerView, TrafficService trafficService) {
    this.map = map;
    this.mapViewController = mapViewController;
    this.balloonsLayerView = balloonsLayerView;
    this.trafficService = trafficService;
    zoomThrottle = new ZoomThrottle();
  }

  @Override
  public void turnOnVectorTrafficFlowTiles() {
    // With no explicit style, the relative flow style is used, as in the raster variant below.
    TrafficFlowType.RelativeTrafficFlowStyle relativeTrafficFlowStyle
        = new TrafficFlowType.RelativeTrafficFlowStyle();
    this.trafficService.setTrafficFlowEnabled(TrafficFlowTilesType.VECTOR,
                                        relativeTrafficFlowStyle.getTrafficStyle());
  }

  @Override
  public void turnOnRasterTrafficFlowTiles() {
    TrafficFlowType.RelativeTrafficFlowStyle relativeTrafficFlowStyle
        = new TrafficFlowType.RelativeTrafficFlowStyle();
    this.trafficService.setTrafficFlowEnabled(TrafficFlowTilesType.RASTER,
                                              relativeTrafficFlowStyle.getTrafficStyle());
  }

  @Override
  public void turnOnVectorTrafficFlowTiles(TrafficFlowType.VectorTrafficFlowType trafficFlowTilesStyle) {
    this.trafficService.setTrafficFlowEnabled(TrafficFlowTilesType.VECTOR,
                                              trafficFlowTilesStyle.getTrafficStyle());
  }

  @Override
  public void turnOnRasterTrafficFlowTiles(TrafficFlowType.RasterTrafficFlowType trafficFlowTilesStyle) {
    this.trafficService.setTrafficFlowEnabled(TrafficFlowTilesType.RASTER,
                                              trafficFlowTilesStyle.getTrafficStyle());
  }

  @Override
  public void turnOffTrafficFlowTiles() {
    // Unlike turnOffTrafficIncidents, this also removes any balloon currently shown.
    dismissTrafficBalloon();
    this.trafficService.setTrafficFlowDisabled();
  }

  @Override
  public void turnOnVectorTrafficIncidents() {
    this.trafficService.setTrafficIncidentsEnabled(TrafficIncidentsTilesType.VECTOR);
  }

  @Override
  public void turnOnRasterTrafficIncidents() {
    this.trafficService.setTrafficIncidentsEnabled(TrafficIncidentsTilesType.RASTER);
  }

  @Override
  public void turnOffTrafficIncidents() {
    this.trafficService.setTrafficIncidentsDisabled();
  }

  @Override
  public void turnOffTraffic() {
    turnOffTrafficFlowTiles();
    turnOffTrafficIncidents();
  }

  @Override
  public void onMapTap(Float x, Float y) {
    // Taps on a marker or marker cluster are left to those handlers; only empty-area taps are
    // turned into a geographic point and processed here.
    if (isTapOnEmptyArea(x, y)) {
      MapPoint mapPoint = toMapPoint(x, y);
      handleTap(x, y, mapPoint);
    }
  }

  /**
   * Incidents take priority: the flow listener runs only if no incidents listener is set or no
   * incident action consumed the tap. The frame callback also calls this to refresh an open
   * balloon.
   */
  private void handleTap(Float x, Float y, MapPoint mapPoint) {
    if (hasIncidentsClickListener()) {
      boolean isHandled = handleIncidentTap(mapPoint, x, y);
      if (isHandled) {
        return;
      }
    }
    if (hasFlowClickListener()) {
      handleFlowTap(mapPoint, x, y);
    }
  }

  /**
   * Visits every incident found within the margin, sorting them into per-kind lists, then tries
   * the actions in order; the first valid action whose perform returns true ends the chain.
   * Example: a tap hitting one cluster and two POIs reports the cluster first, and the two POIs
   * are offered only if the cluster click returns false.
   */
  private boolean handleIncidentTap(MapPoint mapPoint, Float x, Float y) {
    final List<TrafficIncident> clusters =
        mapViewController.getTrafficIncidents(x, y, marginAroundTouchedPointPx);
    final TrafficIncidentCollector visitor = new TrafficIncidentCollector();
    FuncUtils.forEach(clusters, input -> {
      input.accept(visitor);
    });
    List<TrafficIncidentsAction> actions = createIncidentActions();
    for (TrafficIncidentsAction action : actions) {
      if (action.isValid(visitor)) {
        boolean consumed = action.perform(visitor, trafficIncidentsClickListener, mapPoint);
        if (consumed) {
          return true;
        }
      }
    }
    return false;
  }

  private void handleFlowTap(MapPoint mapPoint, Float x, Float y) {
    List<TrafficFlow> trafficInfo =
        mapViewController.getTrafficFlow(x, y, marginAroundTouchedPointPx);
    // The listener is called whatever the query returns, including an empty list.
    trafficClickListener.onTrafficFlowClick(mapPoint, trafficInfo);
  }

  @Override
  public void onMapLongTap(Float x, Float y) {

  }

  private SimpleMapPoint toMapPoint(Float x, Float y) {
    LatLng latLng = mapViewController.latLngForPixel(new PointF(x, y));
    return new SimpleMapPoint(latLng);
  }

  /**
   * List order sets priority: clusters, then POIs, then flows. The last action applies only when
   * no flows were hit, and it never consumes the tap.
   */
  private List<TrafficIncidentsAction> createIncidentActions() {
    ArrayList<TrafficIncidentsAction> actions = new ArrayList<>();
    actions.add(new ClusterIncidentAction());
    actions.add(new PoiIncidentAction());
    actions.add(new FlowConsumeAction());
    actions.add(new FlowIncidentAction());
    return actions;
  }

  private boolean hasIncidentsClickListener() {
    return trafficIncidentsClickListener != null;
  }

  private boolean hasFlowClickListener() {
    return trafficClickListener != null;
  }

  /**
   * True only when both the marker id query and the marker cluster query at this screen point
   * return empty lists.
   */
  private boolean isTapOnEmptyArea(Float x, Float y) {
    List<Long> markerIds = mapViewController.getMarkersByScreenPoint(x, y);
    List<MarkerCluster> markerClusters = mapViewController.getMarkerClustersByScreenPoint(x, y);

    return markerIds.isEmpty() && markerClusters.isEmpty();
  }

  @Override
  public void setMarginAroundTouchedPointPx(int marginAroundTouchedPointPx) {
    this.marginAroundTouchedPointPx = marginAroundTouchedPointPx;
  }

  TrafficSelectedState getSelectedState() {
    return selectedState;
  }

  @Override
  public boolean isTrafficFlowEnabled() {
    return this.trafficService.getTrafficInfo().isFlowEnabled();
  }

  @Override
  public boolean isTrafficVectorFlowEnabled() {
    return this.trafficService.isTrafficFlowEnabled(TrafficFlowTilesType.VECTOR);
  }

  @Override
  public boolean isTrafficRasterFlowEnabled() {
    return this.trafficService.isTrafficFlowEnabled(TrafficFlowTilesType.RASTER);
  }

  @Override
  public boolean isTrafficIncidentsEnabled() {
    return this.trafficService.getTrafficInfo().isIncidentsEnabled();
  }

  @Override
  public TrafficFlowType.VectorTrafficFlowType getTrafficVectorFlowStyle() {
    String trafficStyleName = this.trafficService.getTrafficVectorFlowStyle();
    // Rebuilds a style object from the style name the service stores.
    return TrafficFlowType.VectorTrafficFlowType.Factory.create(trafficStyleName);
  }

  @Override
  public TrafficFlowType.RasterTrafficFlowType getTrafficRasterFlowStyle() {
    String trafficStyleName = this.trafficService.getTrafficRasterFlowStyle();
    return TrafficFlowType.RasterTrafficFlowType.Factory.create(trafficStyleName);
  }

  @Override
  public void setOnTrafficFlowClickListener(OnTrafficFlowClickListener listener) {
    this.trafficClickListener = listener;
  }

  @Override
  public void setOnTrafficIncidentsClickListener(OnTrafficIncidentsClickListener listener) {
    this.trafficIncidentsClickListener = listener;
  }

  @Override
  public void setTrafficFlowBalloonViewAdapter(MapBalloonViewAdapter<TrafficFlowMapBalloon>
                                                trafficFlowBalloonAdapter) {
    this.balloonAdapter = trafficFlowBalloonAdapter;
  }

  @Override
  public void setTrafficIncidentsBalloonViewAdapter(MapBalloonViewAdapter<TrafficIncidentsMapBalloon>
                                                        trafficIncidentsBalloonViewAdapter) {
    this.incidentsBalloonAdapter = trafficIncidentsBalloonViewAdapter;
  }

  @Override
  public void showTrafficFlowBalloon(MapPoint mapPoint, TrafficFlowMapBalloon model) {
    // The selection is recorded before inflating, because the frame callback positions the view
    // from selectedState.
    selectedState = new TrafficSelectedState(mapPoint, model);
    // showBalloon passes the model as the block's argument; the creator ignores it and uses the
    // captured point and model.
    showBalloon(model, view -> {
      createFlowBalloon(mapPoint, model, view);
    });
  }

  private void createFlowBalloon(final MapPoint mapPoint,
                        final TrafficFlowMapBalloon model,
                        Object view) {
    this.balloonView = balloonAdapter.onCreateView(balloonsLayerView, mapPoint, model);
    balloonAdapter.onBindView(balloonView, mapPoint, model);
  }

  @Override
  public void showTrafficIncidentBalloon(MapPoint mapPoint, TrafficIncidentsMapBalloon model) {
    selectedState = new TrafficSelectedState(mapPoint, model);
    showBalloon(model, view -> {
      createIncidentsBalloon(mapPoint, model, view);
    });
  }

  private void createIncidentsBalloon(final MapPoint mapPoint,
                         final TrafficIncidentsMapBalloon model,
                         Object view) {
    this.balloonView = incidentsBalloonAdapter.onCreateView(balloonsLayerView, mapPoint, model);
    incidentsBalloonAdapter.onBindView(balloonView, mapPoint, model);
  }

  /**
   * Clears the layer so one balloon shows at a time, then runs the adapter-specific inflate block.
   * It stores the current zoom and time in the throttle as the baseline for later dismiss and
   * refresh checks, then posts a render so the new view gets positioned.
   */
  private void showBalloon(BaseMarkerBalloon model, Block inflate) {
    balloonsLayerView.removeAllViews();
    inflate.apply(model);
    if (zoomThrottle.isActive()) { zoomThrottle.updateZoomLevel(map.getZoomLevel()); }
    scheduleRender();
  }

  private void requestFrameRender() {
    // Calls the frame callback directly, so the balloon is placed without waiting for the map to
    // draw a frame.
    onDidFinishRenderingFrame();
  }

  protected void scheduleRender() {
    // Posting defers positioning to the view's UI thread queue, after the current call returns.
    balloonsLayerView.post(() -> {
      requestFrameRender();
    });
  }

  @Override
  public void dismissTrafficBalloon() {
    // Does nothing when no balloon view exists, so repeated calls and turning flow off with no
    // balloon shown are harmless.
    if (balloonView != null) {
      balloonView = null;
      selectedState = null;
      balloonsLayerView.removeAllViews();
      scheduleRender();
    }
  }

  @Override
  public void onDidFinishInitializingMap() {
    super.onDidFinishInitializingMap();
    ensureDefaultAdapters();
    ensureDefaultClickListeners();
    if (selectedState != null) {
      SimpleMapPoint mapPoint = new SimpleMapPoint(selectedState.selectedTrafficPoint);
      // The balloon kind is chosen by the stored model class name; see isFlowSelected.
      if (isFlowSelected(selectedState)) {
        showBalloon(selectedState.flowMapBalloon, view -> restoreFlowBalloon(mapPoint, view));
      } else {
        showBalloon(selectedState.incidentsMapBalloon, view -> restoreIncidentsBalloon(mapPoint, view));
      }
      scheduleRender();
    }
  }

  private void restoreFlowBalloon(final SimpleMapPoint mapPoint, Object view) {
    // Same as createFlowBalloon, but the model comes from selectedState, which is non-null on the
    // only call path.
    this.balloonView = balloonAdapter.onCreateView(balloonsLayerView, mapPoint,
                                                   selectedState.flowMapBalloon);
    balloonAdapter.onBindView(balloonView, mapPoint, selectedState.flowMapBalloon);
  }

  private void restoreIncidentsBalloon(final SimpleMapPoint mapPoint, Object view) {
    this.balloonView = incidentsBalloonAdapter.onCreateView(balloonsLayerView, mapPoint,
                                                   selectedState.incidentsMapBalloon);
    incidentsBalloonAdapter.onBindView(balloonView, mapPoint, selectedState.incidentsMapBalloon);
  }

  private void ensureDefaultClickListeners() {
    if (trafficClickListener == null) {
      Timber.d("Set default traffic flow click listener");
      // Defaults fill only empty slots, so listeners set before the map initializes are kept.
      setOnTrafficFlowClickListener(new DefaultOnTrafficFlowClickListener(map));
    }
    if (trafficIncidentsClickListener == null) {
      Timber.d("Set default traffic incidents click listener");
      setOnTrafficIncidentsClickListener(new DefaultOnTrafficIncidentClickListener(map));
    }
  }

  private void ensureDefaultAdapters() {
    if (this.balloonAdapter == null) {
      Timber.d("Set default traffic flow adapter");
      setTrafficFlowBalloonViewAdapter(new TrafficFlowBalloonViewAdapter.Default());
    }
    if (this.incidentsBalloonAdapter == null) {
      Timber.d("Set default traffic incidents adapter");
      setTrafficIncidentsBalloonViewAdapter(new TrafficIncidentsBalloonViewAdapter.Default());
    }
  }

  @Override
  public void onDidFinishRenderingFrame() {
    super.onDidFinishRenderingFrame();
    if(hasSelectedBalloon()) {
      PointF pixel = mapViewController.pixelForLatLng(
        selectedState.selectedTrafficPoint);
      SimpleMapPoint mapPoint = new SimpleMapPoint(selectedState.selectedTrafficPoint);
      Point balloonOffset;
      if (isFlowSelected(selectedState)) {
        balloonOffset = balloonAdapter.getBalloonOffset(mapPoint);
      } else {
        balloonOffset = incidentsBalloonAdapter.getBalloonOffset(mapPoint);
      }
      balloonView.setX(pixel.x + balloonOffset.x);
      balloonView.setY(pixel.y + balloonOffset.y);
      Timber.d("Traffic Balloon position: (" + balloonView.getX() + "," + balloonView.getY() + ")");
      // A change of more than one zoom level since the balloon was shown dismisses it; for
      // example, baseline 12.0 and current 13.5 differ by 1.5. After dismissal, hasSelectedBalloon
      // is false and the refresh below is skipped.
      if(zoomThrottle.isActive() && zoomThrottle.isZoomChanged(map.getZoomLevel())) {
        dismissTrafficBalloon();
      }
      // Re-dispatch a tap at the balloon position to refresh its content
      if(zoomThrottle.isActive() && hasSelectedBalloon() && zoomThrottle.isTimeElapsed()) {
        // The throttle time is reset before the tap, so this happens at most once per throttle
        // period.
        zoomThrottle.resetTime();
        // Goes straight to handleTap and bypasses isTapOnEmptyArea, so a marker at the balloon's
        // spot does not block the refresh.
        handleTap(pixel.x, pixel.y, mapPoint);
      }
    }
  }

  private boolean isFlowSelected(TrafficSelectedState selectedState) {
    // Compares class names rather than using instanceof; any other stored name is treated as an
    // incidents balloon.
    return TrafficFlowMapBalloon.class.getName().equals(selectedState.modelClassName);
  }

  private boolean hasSelectedBalloon() {
    return (selectedState != null && balloonView != null);
  }

  @Override
  public void onViewStateRestored(MapState savedState) {
    // Only stores the selection; the balloon itself is rebuilt when onDidFinishInitializingMap
    // runs.
    selectedState = savedState.trafficSelectedState;
  }

  /**
   * Keeps the zoom level and time captured when a balloon was shown. The frame callback compares
   * against them to dismiss the balloon and to allow at most one refresh tap per throttle period.
   */
  private static class ZoomThrottle {
    private static final long THROTTLE_TIME_MILLIS = 1000;
    private long lastUpdateMillis;
    private double zoomLevel;

    public void updateZoomLevel(double zoomLevel) {
      this.zoomLevel = zoomLevel;
      // SystemClock.currentThreadTimeMillis counts time the calling thread has run, not wall-clock
      // time.
      this.lastUpdateMillis = SystemClock.currentThreadTimeMillis();
    }

    public boolean isZoomChanged(double newZoomLevel) {
      double difference = newZoomLevel - zoomLevel;
      double maxDifferenceBeforeBalloonDismissed = 1.0;
      // The test is strictly greater than 1.0, so a change of exactly one level keeps the balloon.
      boolean isZoomChanged = Math.abs(difference) > maxDifferenceBeforeBalloonDismissed;
      return isZoomChanged;
    }

    public boolean isTimeElapsed() {
      // Math.abs makes the order of the two times irrelevant; 1001 ms apart returns true and 1000
      // returns false.
      return Math.abs(lastUpdateMillis - SystemClock.currentThreadTimeMillis()) > THROTTLE_TIME_MILLIS;
    }

    private void resetTime() {
      this.lastUpdateMillis = SystemClock.currentThreadTimeMillis();
    }

    /**
     * Returns true, so every throttle check in this class takes effect.
     */
    boolean isActive() { return true; }
  }

  /**
   * Visitor that sorts incidents into three lists by kind, in visit order. The action chain reads
   * these lists through the getters and has* checks.
   */
  static class TrafficIncidentCollector implements TrafficIncidentVisitor {

    List<TrafficIncidentCluster> clusters = new ArrayList<>();
    List<TrafficIncidentPoi> pois = new ArrayList<>();
    List<TrafficIncidentFlow> flows = new ArrayList<>();

    public List<TrafficIncidentCluster> getClusters() {
      return clusters;
    }

    public List<TrafficIncidentPoi> getPois() {
      return pois;
    }

    public List<TrafficIncidentFlow> getFlows() {
      return flows;
    }

    @Override
    public void visit(TrafficIncidentCluster cluster) {
      Timber.d("Traffic visit cluster " + cluster.getDescription());
      clusters.add(cluster);
    }

    @Override
    public void visit(TrafficIncidentFlow incident) {
      Timber.d("Traffic visit TrafficIncidentFlow " + incident);
      flows.add(incident);
    }

    @Override
    public void visit(TrafficIncidentPoi incident) {
      Timber.d("Traffic visit TrafficIncidentPoi " + incident);
      pois.add(incident);
    }

    public boolean hasClusters() {
      return !clusters.isEmpty();
    }

    public boolean hasPois() {
      return !pois.isEmpty();
    }

    public boolean hasFlows() {
      return !flows.isEmpty();
    }
  }
  /**
   * One step of the incident tap chain: isValid decides whether the step applies to the collected
   * incidents, and perform returns true to stop the chain.
   */
  interface TrafficIncidentsAction {
    boolean isValid(final TrafficIncidentCollector visitor);
    boolean perform(final TrafficIncidentCollector visitor,
                    final OnTrafficIncidentsClickListener clickListener,
                    final MapPoint mapPoint);
  }

  class ClusterIncidentAction implements TrafficIncidentsAction {

    @Override
    public boolean isValid(TrafficIncidentCollector visitor) {
      return visitor.hasClusters();
    }

    @Override
    public boolean perform(TrafficIncidentCollector visitor,
                           OnTrafficIncidentsClickListener clickListener,
                           MapPoint mapPoint) {
      // Only the first cluster found is reported, even if several were hit.
      TrafficIncidentCluster cluster = visitor.getClusters().get(0);
      return clickListener.onTrafficIncidentsClusterClick(mapPoint, cluster);
    }
  }

  class PoiIncidentAction implements TrafficIncidentsAction {
    @Override
    public boolean isValid(TrafficIncidentCollector visitor) {
      return visitor.hasPois();
    }

    @Override
    public boolean perform(TrafficIncidentCollector visitor,
                           OnTrafficIncidentsClickListener clickListener,
                           MapPoint mapPoint) {
      // Every POI hit is passed to the listener together.
      return clickListener.onTrafficIncidentsPoiClick(mapPoint, visitor.getPois());
    }
  }

  class FlowConsumeAction implements TrafficIncidentsAction {
    @Override
    public boolean isValid(TrafficIncidentCollector visitor) {
      return visitor.hasFlows();
    }

    @Override
    public boolean perform(TrafficIncidentCollector visitor,
                           OnTrafficIncidentsClickListener clickListener,
                           MapPoint mapPoint) {
      return clickListener.onTrafficIncidentsFlowClick(mapPoint, visitor.getFlows());
    }
  }

  class FlowIncidentAction implements TrafficIncidentsAction {
    @Override
    public boolean isValid(TrafficIncidentCollector visitor) {
      // Valid exactly when FlowConsumeAction is not, so at most one of the two runs for a tap.
      return !visitor.hasFlows();
    }

    @Override
    public boolean perform(TrafficIncidentCollector visitor,
                           OnTrafficIncidentsClickListener clickListener,
                           MapPoint mapPoint) {
      // The flow list here is always empty. The listener's result is ignored and false is
      // returned, so the tap still reaches flow handling.
      clickListener.onTrafficIncidentsFlowClick(mapPoint, visitor.getFlows());
      return false;
    }
  }
}
