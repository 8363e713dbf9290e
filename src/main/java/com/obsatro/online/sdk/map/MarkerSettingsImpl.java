/*
 * Keeps an app-side list of markers in step with the native map behind MapViewController. Adds,
 * moves, icon changes and removals are sent to the controller and mirrored in the markers list,
 * which the find, zoom and selection methods then search. Map events arrive through the
 * MapChangedListenerAdapter overrides. A tap first looks for a cluster to zoom into; otherwise it
 * resolves the marker ids under the point and runs the first MarkerAction that accepts them. A
 * long tap starts a drag through MarkerDragHandler. After each rendered frame the balloon view is
 * moved to the selected marker's pixel point, and after map initialization selected markers get
 * their balloons rebuilt.
 */
package com.obsatro.online.sdk.map;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.obsatro.core.maps.MapChangedListenerAdapter;
import com.obsatro.core.maps.MarkerCluster;
import com.obsatro.core.maps.OnMapDragListener;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

class MarkerSettingsImpl extends MapChangedListenerAdapter
        implements MarkerSettings {

    /**
     * Handles long-tap drags and owns the drag listener container used by the add and remove drag
     * listener methods.
     */
    private final MarkerDragHandler mapDragListener;
    /**
     * Moved on every rendered frame while a marker is selected. It stays null until an adapter is
     * installed or a balloon is recreated, and positioning is skipped while it is null.
     */
    protected View balloonView;
    private final MapViewController mapViewController;
    /**
     * Layer that createBalloonView empties before inflating a new balloon, so this class keeps at
     * most one balloon view in it.
     */
    private final ViewGroup balloonsLayerView;
    /**
     * Given to markers built without an icon. It is null until setDefaultIconWhenNotDefinedByUser
     * runs, and until then such markers keep a null icon.
     */
    private Icon defaultIcon;
    /**
     * Mirror of the markers on the map, in insertion order. onViewStateRestored replaces it with a
     * different list.
     */
    protected ArrayList<Marker> markers = new ArrayList<>();
    protected CallbackContainer<TomtomMapCallback.OnMarkerClickListener> markerClickCallbacks;
    private BalloonViewAdapter<? extends MarkerBalloon, Marker> balloonViewAdapter;
    /**
     * Handed to each marker as it is added and reapplied to all markers after map initialization.
     * A change via setDefaultBehaviorWhenSelected reaches markers that were already added only at
     * the next initialization.
     */
    private OnMarkerSelectedListener markerSelectedListener;

    public MarkerSettingsImpl(MapViewController mapViewController,
                       ViewGroup balloonsLayerView) {
        this.mapViewController = mapViewController;
        this.balloonsLayerView = balloonsLayerView;
        this.markerClickCallbacks = new ListCallbackContainer<>();
        this.markerSelectedListener = new MarkerBalloonSelectionListener
                (balloonsLayerView, this);
        // The default adapter does not set balloonView here, so no balloon is positioned until
        // setMarkerBalloonViewAdapter runs or a selected marker's balloon is recreated.
        this.balloonViewAdapter = new TextBalloonViewAdapter();
        this.mapDragListener = new MarkerDragHandler(mapViewController, this);
    }

    @Override
    public void setDefaultBehaviorWhenSelected
            (OnMarkerSelectedListener defaultBehaviorWhenSelected) {
        Timber.v("setDefaultBehaviorWhenSelected(defaultBehaviorWhenSelected = " +
                defaultBehaviorWhenSelected + ")");
        this.markerSelectedListener = defaultBehaviorWhenSelected;
    }

    @Override
    public void setMarkersClustering(boolean enabled) {
        Timber.v("setMarkersClustering(enabled = " + enabled + ")");
        mapViewController.setMarkerClustering(enabled);
    }

    @Override
    public void setMarkersClustering(boolean enabled, int radius, int maxZoom) {
        Timber.v("setMarkersClustering(enabled = " + enabled +
                ", radius = " + radius + ", maxZoom = " + maxZoom + ")");
        mapViewController.setMarkerClustering(enabled, radius, maxZoom);
    }

    @Override
    public void setMarkerBalloonViewAdapter
            (BalloonViewAdapter<? extends MarkerBalloon, Marker> adapter) {
        this.balloonViewAdapter = adapter;
        // Caches the adapter's view so onDidFinishRenderingFrame can move it; the view from a
        // previous adapter is no longer positioned.
        this.balloonView = adapter.getBalloonView();
    }

    @Override
    public BalloonViewAdapter getMarkerBalloonViewAdapter() {
        return balloonViewAdapter;
    }

    @Override
    public OnMapDragListener getDefaultOnMapDragListener() {
        return mapDragListener;
    }

    @Override
    public Marker addMarker(MarkerBuilder markerBuilder) {
        // Builders must produce a MarkerImpl; any other type fails with ClassCastException.
        MarkerImpl marker = (MarkerImpl) markerBuilder.build();
        Timber.d("addMarker " + marker);
        // Must run before the controller call, because the icon is one of the arguments passed to
        // the native map.
        applyDefaultIconIfUnset(marker);
        // The anchor is passed as its enum ordinal, and the native map returns the id that later
        // calls use to address this marker.
        long markerID = mapViewController.addMarker(
                marker.getPosition().getLatitude(),
                marker.getPosition().getLongitude(),
                marker.getIcon(),
                marker.getIconAnchor(),
                marker.getAnchor().ordinal(),
                marker.isDecal(),
                marker.shouldCluster()
        );
        marker.setId(markerID);
        // Equality is decided by equals. On a duplicate the instance already in the list is
        // returned, and the new one is neither stored nor given the selection listener.
        if (markers.contains(marker)) {
            Timber.i("This marker is already on the list");
            return markers.get(markers.indexOf(marker));
        }
        marker.setSelectedListener(markerSelectedListener);
        markers.add(marker);
        return marker;
    }

    @Override
    public void setDefaultIconWhenNotDefinedByUser(Icon defaultIcon) {
        Timber.d("setDefaultIconWhenNotDefinedByUser default icon " + defaultIcon.getName());
        this.defaultIcon = defaultIcon;
    }

    @Override
    public void updateMarkerIcon(Marker marker, Icon icon) {
        Timber.v("updateMarkerIcon(marker = " + marker + ", icon = " + icon + ")");
        // Only MarkerImpl is accepted here, unlike moveMarker, which takes any Marker.
        MarkerImpl markerImpl = (MarkerImpl)marker;
        markerImpl.setIcon(icon);
        // Addresses the native marker by its stored id, so the marker must have gone through
        // addMarker first.
        applyMarkerIcon(markerImpl, icon);
    }

    private void applyMarkerIcon(MarkerImpl marker, Icon icon) {
        // Animated icons are sent without a size; static icons also send their width and height.
        if (icon.isAnimated()) {
            mapViewController.setAnimatedMarkerImage(
                    marker.getId(),
                    icon.getName(),
                    marker.getIconAnchor(),
                    icon.getData(),
                    marker.getAnchor().ordinal());
        } else {
            mapViewController.setMarkerImage(
                    marker.getId(),
                    icon.getName(),
                    icon.getWidth(),
                    icon.getHeight(),
                    marker.getIconAnchor(),
                    icon.getData(),
                    marker.getAnchor().ordinal());
        }
    }

    @Override
    public void moveMarker(Marker marker, LatLng newPosition) {
        Timber.v("moveMarker(marker = " + marker + ", newPosition = " + newPosition + ")");
        // The native map is moved for any Marker, but the cached position changes only for
        // MarkerImpl. Other implementations keep the old getPosition, which findMarkerByPosition
        // and balloon placement read.
        mapViewController.moveMarker(marker.getId(),
                newPosition.getLatitude(), newPosition.getLongitude());
        if (marker instanceof MarkerImpl) {
            MarkerImpl markerImpl = (MarkerImpl) marker;
            markerImpl.setPosition(newPosition);
            Timber.i("Marker has been moved to new position");
        }
    }

    private void applyDefaultIconIfUnset(MarkerImpl marker) {
        // The default icon may itself be null, in which case the marker stays without an icon.
        if (marker.getIcon()== null) {
            marker.setIcon(defaultIcon);
        }
    }

    @Override
    public List<Marker> getMarkers() {
        // Callers get a shallow copy: changing the returned list leaves the internal list intact,
        // but the Marker objects are shared.
        return copyMarkers(markers);
    }

    @Override
    public Optional<Marker> findMarkerByPosition(LatLng location) {
        // Linear scan that returns the first match in insertion order.
        for (final Marker marker : markers) {
            if (isMarkerAtPosition(location, marker)) {
                final Optional<Marker> optionalMarker = Optional.of(marker);
                Timber.v("findMarkerByPosition(location = " + location + ") : "
                        + optionalMarker);
                return optionalMarker;
            }
        }
        Timber.v("findMarkerByPosition(location = " + location + ") : " +
                "marker not found");
        return Optional.absent();
    }

    @Override
    public Optional<Marker> findMarkerByID(long id) {
        for (Marker marker : markers) {
            if (marker.getId() == id) {
                Timber.v("findMarkerByID(id = " + id + ") : "
                        + marker);
                return Optional.of(marker);
            }
        }
        Timber.v("findMarkerByID(id = " + id + "): "
                + "marker not found");
        return Optional.absent();
    }

    @Override
    public Optional<Marker> findMarkerByTag(Serializable tag) {
        // A null tag returns absent without scanning the list.
        if (tag != null) {
            for (Marker marker : markers) {
                if (tag.equals(marker.getTag())) {
                    return Optional.of(marker);
                }
            }
        }
        return Optional.absent();
    }

    private List<Marker> copyMarkers(List<Marker> advancedMarkers) {
        return new ArrayList<>(advancedMarkers);
    }

    private boolean isMarkerAtPosition(LatLng location, Marker marker) {
        // Exact comparison with no tolerance: 52.1 does not match 52.1000001. Double.compare also
        // treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(location.getLatitude(),
                marker.getPosition().getLatitude()) != 0 ? false :
                Double.compare(location.getLongitude(),
                        marker.getPosition().getLongitude()) == 0;
    }

    @Override
    public void removeMarkers() {
        Timber.v("removeMarkers()");
        // The native map is cleared first. Each marker is then deselected so its selection
        // listener can react, and only then is the list emptied.
        mapViewController.removeMarkers();
        FuncUtils.forEach(markers, MarkerSettingsImpl::deselectMarker);
        markers.clear();
    }

    private static void deselectMarker(Marker m) {
        m.deselect();
    }

    @Override
    public void removeMarkerByID(long id) {
        Timber.v("removeMarkerByID(id = " + id + ")");
        // Collections2.filter returns a live view over markers. Here it is used for the deselect
        // calls and the controller call before removeAll changes the list.
        Collection<Marker> markersToRemove = Collections2.filter(markers,
                marker -> hasMarkerId(id, marker));
        FuncUtils.forEach(markersToRemove, MarkerSettingsImpl::deselectMarkerById);
        mapViewController.removeMarkers(markersToRemove);
        markers.removeAll(markersToRemove);
    }

    private static boolean hasMarkerId(final long id, Marker marker) {
        return marker.getId() == id;
    }

    private static void deselectMarkerById(Marker m) {
        m.deselect();
    }

    @Override
    public void removeMarkerByTag(Serializable tag) {
        Timber.v("removeMarkerByTag(tag = " + tag + ")");
        // Same flow as removeMarkerByID. With a null tag nothing matches, so nothing is removed.
        Collection<Marker> markersToRemove = Collections2.filter(markers,
                marker -> hasMarkerTag(tag, marker));
        FuncUtils.forEach(markersToRemove, MarkerSettingsImpl::deselectMarkerByTag);
        mapViewController.removeMarkers(markersToRemove);
        markers.removeAll(markersToRemove);
    }

    private static boolean hasMarkerTag(final Serializable tag, Marker marker) {
        // markers without a tag never match
        return tag != null && tag.equals(marker.getTag());
    }

    private static void deselectMarkerByTag(Marker m) {
        m.deselect();
    }

    @Override
    public void removeMarker(Marker marker) {
        Timber.v("removeMarker(marker = " + marker + ")");
        // Only a marker found in the list (by equals) is deselected and removed from the native
        // map; an unknown marker is ignored.
        if (markers.remove(marker)) {
            marker.deselect();
            mapViewController.removeMarkers(ImmutableList.of(marker));
        }
    }

    @Override
    public final boolean areMarkersActive() {
        return !markers.isEmpty();
    }

    @Override
    public void zoomToMarkers(List<Marker> markers) {
        Timber.v("zoomToMarkers(markers = " + markers + ")");
        // An empty list returns early and leaves the camera unchanged.
        if (markers.isEmpty()) {
            Timber.i("no markers to zoom");
            return;
        }
        List<Long> ids = new ArrayList<>();
        // Ids are collected in list order; the controller receives only ids, not positions.
        for (Marker m : markers) ids.add(m.getId());
        mapViewController.zoomToMarkers(ids);
    }

    @Override
    public void zoomToAllMarkers() {
        Timber.v("zoomToAllMarkers()");
        // Works on a copy of all markers; with none, the early return in zoomToMarkers applies.
        zoomToMarkers(getMarkers());
    }

    @Override
    public void addOnMarkerClickListener(TomtomMapCallback.OnMarkerClickListener listener) {
        Timber.v("addOnMarkerClickListener(listener = " + listener + ")");
        markerClickCallbacks.addCallback(listener);
    }

    @Override
    public void removeOnMarkerClickListener(TomtomMapCallback.OnMarkerClickListener listener) {
        Timber.v("removeOnMarkerClickListener(listener = " + listener + ")");
        markerClickCallbacks.removeCallback(listener);
    }

    @Override
    public void removeOnMarkerClickListeners() {
        Timber.v("removeOnMarkerClickListeners()");
        markerClickCallbacks.removeAllCallbacks();
    }

    @Override
    public void addOnMarkerDragListener(TomtomMapCallback.OnMarkerDragListener listener) {
        Timber.v("addOnMarkerDragListener(listener = " + listener + ")");
        mapDragListener.getDragListeners().addCallback(listener);
    }

    @Override
    public void removeOnMarkerDragListener(TomtomMapCallback.OnMarkerDragListener listener) {
        Timber.v("removeOnMarkerDragListener(listener = " + listener + ")");
        mapDragListener.getDragListeners().removeCallback(listener);
    }

    @Override
    public void removeOnMarkerDragListeners() {
        Timber.v("removeOnMarkerDragListeners()");
        mapDragListener.getDragListeners().removeAllCallbacks();
    }

    @Override
    public void onDidFinishRenderingFrame() {
        // The superclass hook runs first, then the balloon is repositioned for this frame.
        super.onDidFinishRenderingFrame();
        // Selection is derived by filtering, so if several markers were selected only the first
        // one in list order gets the balloon.
        Collection<Marker> selectedMarker = getSelectedMarker();
        if (!selectedMarker.isEmpty() && balloonView != null) {
            final Marker marker = selectedMarker.iterator().next();
            // The pixel point is captured now, so a deferred placement still uses the point from
            // this frame.
            final PointF markerPoint = mapViewController.pixelForLatLng(marker.getPosition());
            // Until the view has been measured, positioning is postponed to after layout;
            // otherwise it happens right away.
            if (!ViewUtils.isMeasured(balloonView)) {
                ViewUtils.runAfterLayout(balloonView, () -> positionBalloonAfterLayout(marker, markerPoint));
            } else {
                positionBalloon(marker, markerPoint);
            }
        }
    }

    private void positionBalloonAfterLayout(final Marker marker, final PointF point) {
        positionBalloon(marker, point);
    }

    private void positionBalloon(Marker marker, PointF point) {
        // An offset applies only when the marker has a balloon; otherwise the view's corner sits
        // on the marker point. For example, point (100, 200) with offset (-50, -120) places the
        // view at (50, 80).
        final Point offset = marker.getMarkerBalloon()
                .transform(m -> balloonOffsetForMarker(marker, m))
                .or(new Point(0, 0));
        balloonView.setX(point.x + offset.x);
        balloonView.setY(point.y + offset.y);
        Timber.v("Balloon position: (" + balloonView.getX() + "," + balloonView.getY() + ")");
    }

    private Point balloonOffsetForMarker(final Marker marker, MarkerBalloon m) {
        return balloonOffset(marker);
    }

    private Point balloonOffset(Marker marker) {
        // Reads the adapter through the getter, so it always uses the adapter installed most
        // recently.
        return getMarkerBalloonViewAdapter().getBalloonOffset(marker);
    }

    @Override
    public Collection<Marker> getSelectedMarker() {
        // Not cached: each call filters the current list by each marker's isSelected state.
        return Collections2.filter(markers, Marker::isSelected);
    }

    @Override
    public void onMapTap(Float x, Float y) {
        Timber.v("onMapTap(x = " + x + ", y = " + y + ")");
        // Clusters take priority: when a cluster is under the tap, marker selection is skipped
        // entirely.
        if (!performMarkerClusterActions(x, y)) performMarkerActions(x, y);
    }

    @Override
    public void onMapLongTap(Float x, Float y) {
        Timber.v("onMapLongTap(x = " + x + ", y = " + y + ")");
        // Screen coordinates go to the drag handler, which decides whether a marker is picked up.
        mapDragListener.startDragAt(x, y);
    }

    private boolean performMarkerActions(Float x, Float y) {
        final List<MarkerAction> actions = new ArrayList<>();
        // The order matters. The two isValid checks are complementary (null or empty versus
        // non-empty), so exactly one action runs for any tap.
        actions.add(new DeselectAllMarkersAction());
        actions.add(new SelectMarkerAction());
        // The native map reports ids, which the actions resolve against the list.
        final List<Long> markerIds = getMarkerIdsAtScreenPoint(x, y);
        for (MarkerAction action : actions) {
            if (action.isValid(markerIds)) {
                action.perform(markerIds);
                Timber.v("performActionsForMarkers(x = " + x + ", y = " + y + ") : " + true);
                return true;
            }
        }
        Timber.v("performActionsForMarkers(x = " + x + ", y = " + y + ") : " + false);
        return false;
    }

    private boolean performMarkerClusterActions(Float x, Float y) {
        Timber.v("performActionsForMarkerClusters(x = " + x + ", y = " + y + ")");
        List<MarkerCluster> markerClusters = mapViewController.getMarkerClustersByScreenPoint(x, y);
        // Returning false lets onMapTap fall through to marker selection.
        if (markerClusters.isEmpty()) return false;
        deselectAllMarkers();
        // When several clusters overlap, the first is used. The camera centres on it and zooms in
        // by its uncluster delta, for example from zoom 10 with delta 2 to zoom 12.
        MarkerCluster cluster = markerClusters.get(0);
        mapViewController.setCameraPosition(CameraPosition
                .builder(cluster.getPosition())
                .zoom(mapViewController.getZoomLevel() + cluster.getUnclusterZoomDelta())
                .build());
        return true;
    }

    private void deselectAllMarkers() {
        Timber.v("deselectAllMarkers()");
        // Iterates the filtered view while changing selection, so each marker's isSelected result
        // must not be reread mid-loop in a way that skips elements.
        for (Marker marker : getSelectedMarker()) {
            marker.deselect();
        }
    }

    /**
     * Public, but it only forwards to the controller; the ids may include markers not in this
     * list.
     */
    public List<Long> getMarkerIdsAtScreenPoint(Float x, Float y) {
        List<Long> markersIds = mapViewController.getMarkersByScreenPoint(x.doubleValue(), y.doubleValue());
        Timber.v("getMarkersByScreenPoint(x = " + x + ", y = " + y + "):" + markersIds);
        return markersIds;
    }

    @Override
    public void onDidFinishInitializingMap() {
        super.onDidFinishInitializingMap();
        // Reapplies the current listener to every marker, including those added before
        // setDefaultBehaviorWhenSelected changed it.
        for (Marker marker : markers) {
            marker.setSelectedListener(markerSelectedListener);
            if (marker.isSelected()) {
                Timber.v("Marker is already selected, recreating marker balloon");
                recreateMarkerBalloon(marker);
            }
        }
    }

    private void recreateMarkerBalloon(final Marker marker) {
        Timber.v("recreateMarkerBalloon(" + marker + ")");
        FuncUtils.apply(marker.getMarkerBalloon(), mb -> createBalloonView(marker, mb));
    }

    private void createBalloonView(final Marker marker, MarkerBalloon markerBalloon) {
        // The layer is cleared first so only the new balloon remains. balloonView is then
        // replaced, so frame positioning moves the new view.
        if (marker.canShowBalloon()) {
            balloonsLayerView.removeAllViews();
            balloonView = getMarkerBalloonViewAdapter()
                    .onCreateView(balloonsLayerView, marker, markerBalloon);
            getMarkerBalloonViewAdapter().onBindView(balloonView, marker, markerBalloon);
        }

    }

    @Override
    public void onViewStateRestored(MapState savedState) {
        Timber.v("onViewStateRestored()");
        // Only the list reference is replaced: no controller calls are made, and markers added
        // before the restore drop out of the list.
        markers = savedState.markers;
    }

    /**
     * One response to a tap. isValid inspects the marker ids found at the tapped point, and
     * perform acts on them.
     */
    interface MarkerAction {
        boolean isValid(List<Long> ids);

        void perform(List<Long> ids);
    }

    class DeselectAllMarkersAction implements MarkerAction {
        @Override
        public boolean isValid(List<Long> idsAtPoint) {
            // A null or empty id list counts as a tap on empty map.
            return idsAtPoint == null || idsAtPoint.isEmpty();
        }
        @Override
        public void perform(List<Long> idsAtPoint) {
            deselectAllMarkers();
        }
    }

    class SelectMarkerAction
         implements MarkerAction {
        @Override
        public boolean isValid(List<Long> idsAtPoint) {
            return idsAtPoint != null && !idsAtPoint.isEmpty();
        }
        @Override
        public void perform(final List<Long> idsAtPoint) {
            Timber.v("perform(markerIds = " + idsAtPoint + ")");
            // The last id under the point wins; for example, ids [4, 7] pick marker 7. An id not
            // present in the list yields absent.
            final Optional<Marker> marker = findMarkerByID(Iterables.getLast(idsAtPoint));
            // Selects the found marker; when none was found, it clears the selection instead.
            FuncUtils.apply(
                    marker,
                    m -> selectMarker(m),
                    () -> clearSelection()
            );
            // Runs after the selection change, so listeners see the updated state. Each registered
            // click listener is given the looked-up marker.
            markerClickCallbacks.doOnEachCallback(onMarkerClickListener ->
                    notifyMarkerClick(marker, onMarkerClickListener));
        }

        private void selectMarker(Marker m) {
            // Tapping the selected marker leaves it as it is. Otherwise all others are deselected
            // first, so at most one marker is selected after a tap.
            if (m.isSelected()){
                Timber.v("Marker is already selected");
            }
            else {
                deselectAllMarkers();
                m.select();
            }

        }

        private void clearSelection() {
            deselectAllMarkers();
        }

        private void notifyMarkerClick(final Optional<Marker> marker, TomtomMapCallback.OnMarkerClickListener listener) {
            FuncUtils.apply(marker, listener::onMarkerClick);
        }

    }

}
