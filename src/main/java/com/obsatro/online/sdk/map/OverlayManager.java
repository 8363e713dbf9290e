/*
 * Keeps the overlays placed on the map and mirrors each change into the MapViewController, which
 * draws them and hands back native ids. Adding hands the overlay to its createOverlay, which for
 * polygons and polylines registers the shape with the controller and keeps the returned id;
 * removal deletes by that id and drops the list entry. A map tap asks the controller which circle,
 * polygon and polyline ids lie under the point, maps each id back to a stored overlay and calls
 * the listeners registered for that shape type.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;
import com.obsatro.online.sdk.common.func.FuncUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

class OverlayManager implements OverlaySettings {

    private final MapViewController mapViewController;
    /**
     * Overlays in the order they were added, carrying the native ids that removal and tap lookup
     * rely on; onViewStateRestored replaces the whole list.
     */
    protected ArrayList<Overlay> overlays;

    /**
     * Container for {@link TomtomMapCallback.OnCircleClickListener} callbacks.
     */
    CallbackContainer<TomtomMapCallback.OnCircleClickListener> circleClickCallbacks = new ListCallbackContainer<>();

    /**
     * Container for {@link TomtomMapCallback.OnPolygonClickListener} callbacks.
     */
    CallbackContainer<TomtomMapCallback.OnPolygonClickListener> polygonClickCallbacks = new ListCallbackContainer<>();

    /**
     * Container for {@link TomtomMapCallback.OnPolylineClickListener} callbacks.
     */
    CallbackContainer<TomtomMapCallback.OnPolylineClickListener> polylineClickCallbacks = new ListCallbackContainer<>();

    public OverlayManager(final MapViewController mapViewController) {
        this.mapViewController = mapViewController;
        overlays = new ArrayList<>();
    }

    @Override
    public Overlay addOverlay(final Overlay overlay) {
        // Duplicates are found with the overlay's equals, which for PolygonOverlay compares
        // coordinates and outline color on top of BaseOverlay's fields; a match returns the stored
        // instance and nothing new is drawn.
        if (overlays.contains(overlay)) {
            Timber.v("Duplicated overlay found");
            return overlays.get(overlays.indexOf(overlay));
        }
        // The cast throws ClassCastException for an Overlay that is not a BaseOverlay;
        // createOverlay draws the shape natively and returns the overlay that gets stored.
        overlays.add(((BaseOverlay) overlay).createOverlay(mapViewController));
        Timber.v("addOverlay(overlay = " + overlay + ")");
        return overlay;
    }

    @Override
    public void removeOverlays() {
        Timber.v("removeOverlays()");
        // All native overlays go in one controller call before the list is emptied, so both sides
        // end up empty.
        mapViewController.removeOverlays();
        overlays.clear();
        Timber.d("removeOverlays(): overlays has been removed");
    }

    @Override
    public void removeOverlay(final Overlay overlay) {
        // ArrayList.remove drops the first element equal to the argument; the native overlay is
        // deleted, by the argument's id, only when such an element existed.
        if (overlays.remove(overlay)) {
            mapViewController.removeOverlay(overlay.getId());
            Timber.d("Overlay with ID: %d has been removed", overlay.getId());
        } else {
            Timber.i("Overlay with ID: %d has been NOT removed", overlay.getId());
        }
    }

    @Override
    public void removeOverlayByTag(final String tag) {
        // An explicit Iterator lets matches be removed mid-scan without
        // ConcurrentModificationException; every overlay with an equal tag goes, not just the
        // first, and untagged overlays are skipped.
        Iterator<Overlay> iterator = overlays.iterator();

        while (iterator.hasNext()) {
            Overlay overlay = iterator.next();

            if (overlay.getTag() != null && overlay.getTag().equals(tag)) {
                Timber.v("Overlay found by tag and removed %s", tag);
                mapViewController.removeOverlay(overlay.getId());
                iterator.remove();
            }
        }
    }

    @Override
    public Optional<Overlay> findOverlayByTag(Serializable tag) {
        // Scans in insertion order and returns the first overlay whose tag equals the argument, or
        // absent when none does or the argument is null.
        for (Overlay overlay : overlays) {
            if (overlay.getTag() != null && overlay.getTag().equals(tag)) {
                Timber.v("Overlay found by tag %s", tag);
                return Optional.of(overlay);
            }
        }
        return Optional.absent();
    }

    @Override
    public List<Overlay> getOverlays() {
        // A copy, so callers can change the returned list without touching the managed one.
        return new ArrayList<>(overlays);
    }

    @Override
    public boolean areOverlaysActive() {
        boolean overlayPresent = !overlays.isEmpty();
        Timber.v("areOverlaysActive() : " + overlayPresent);
        return overlayPresent;
    }

    @Override
    public void onViewStateRestored(MapState savedInstanceState) {
        // Adopts the saved state's list object itself; nothing is re-registered with the
        // controller here.
        overlays = savedInstanceState.overlays;
    }

    @Override
    public void onMapTap(final Float x, final Float y) {
        Timber.v("onMapTap(x = " + x + ", y = " + y + ")");
        // All three hit lists are fetched before any listener runs, and every resolved hit is
        // reported, so one tap on stacked shapes can fire several listeners.
        List<Long> circles = mapViewController.getCirclesByScreenPoint(x, y);
        List<Long> polygons = mapViewController.getPolygonsByScreenPoint(x, y);
        List<Long> polylines = mapViewController.getPolylinesByScreenPoint(x, y);
        Timber.d("Prepared circles, polygons and polylines by screen point");

        for (Long overlayId : circles) {
            FuncUtils.apply(findOverlayById(overlayId), this::notifyCircleClick);
        }

        for (Long overlayId : polygons) {
            FuncUtils.apply(findOverlayById(overlayId), this::notifyPolygonClick);
        }

        for (Long overlayId : polylines) {
            FuncUtils.apply(findOverlayById(overlayId), this::notifyPolylineClick);
        }
    }

    /**
     * Scans a fresh copy from getOverlays for the first matching native id; ids the controller
     * reports but the list does not hold give absent.
     */
    private Optional<Overlay> findOverlayById(long id) {
        for (Overlay overlay : getOverlays()) {
            if (overlay.getId() == id) {
                Timber.v("Overlay with the ID: %d has been found", id);
                return Optional.of(overlay);
            }
        }

        Timber.v("findOverlayByID(id = " + id + ") : not found");
        return Optional.absent();
    }

    @Override
    public void onMapLongTap(final Float x, final Float y) {
        //Not implemented
    }

    private void notifyCircleClick(Overlay overlay) {
        circleClickCallbacks.doOnEachCallback((listener) -> {
            fireCircleClick(overlay, listener);
        });
    }

    /**
     * If the overlay found for a circle id is not a Circle, this cast throws ClassCastException;
     * the polygon and polyline variants below cast the same way.
     */
    private static void fireCircleClick(final Overlay overlay,
                                        TomtomMapCallback.OnCircleClickListener listener) {
        listener.onCircleClick((Circle) overlay);
    }

    private void notifyPolygonClick(Overlay overlay) {
        polygonClickCallbacks.doOnEachCallback((listener) -> {
            firePolygonClick(overlay, listener);
        });
    }

    private static void firePolygonClick(final Overlay overlay,
                                         TomtomMapCallback.OnPolygonClickListener listener) {
        listener.onPolygonClick((Polygon) overlay);
    }

    private void notifyPolylineClick(Overlay overlay) {
        polylineClickCallbacks.doOnEachCallback((listener) -> {
            firePolylineClick(overlay, listener);
        });
    }

    private static void firePolylineClick(final Overlay overlay,
                                          TomtomMapCallback.OnPolylineClickListener listener) {
        listener.onPolylineClick((Polyline) overlay);
    }

    /**
     * Registration for all three shape types logs and delegates to the matching container; the
     * removeOn...Listeners variants drop every listener of that type.
     */
    @Override
    public void addOnCircleClickListener(TomtomMapCallback.OnCircleClickListener listener) {
        Timber.v("addOnCircleClickListener(listener = " + listener + ")");
        circleClickCallbacks.addCallback(listener);
    }

    @Override
    public void removeOnCircleClickListener(TomtomMapCallback.OnCircleClickListener listener) {
        Timber.v("removeOnCircleClickListener(listener = " + listener + ")");
        circleClickCallbacks.removeCallback(listener);
    }

    @Override
    public void removeOnCircleClickListeners() {
        Timber.v("removeOnCircleClickListeners()");
        circleClickCallbacks.removeAllCallbacks();
    }

    @Override
    public void addOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener listener) {
        Timber.v("addOnPolygonClickListener(listener = " + listener + ")");
        polygonClickCallbacks.addCallback(listener);
    }

    @Override
    public void removeOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener listener) {
        Timber.v("removeOnPolygonClickListener(listener = " + listener + ")");
        polygonClickCallbacks.removeCallback(listener);
    }

    @Override
    public void removeOnPolygonClickListeners() {
        Timber.v("removeOnPolygonClickListeners()");
        polygonClickCallbacks.removeAllCallbacks();
    }

    @Override
    public void addOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener listener) {
        Timber.v("addOnPolylineClickListener(listener = " + listener + ")");
        polylineClickCallbacks.addCallback(listener);
    }

    @Override
    public void removeOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener listener) {
        Timber.v("removeOnPolylineClickListener(listener = " + listener + ")");
        polylineClickCallbacks.removeCallback(listener);
    }

    @Override
    public void removeOnPolylineClickListeners() {
        Timber.v("removeOnPolylineClickListeners()");
        polylineClickCallbacks.removeAllCallbacks();
    }
}
