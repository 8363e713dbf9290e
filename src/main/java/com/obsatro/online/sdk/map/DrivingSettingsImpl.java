/*
 * Manages the driving chevron on the map. Adding one builds a NativeChevron, binds it to the
 * controller's native map object, registers its icons and records it in a list; removing one
 * disposes it. Tracking and bearing-smoothing calls are forwarded to the map view controller, and
 * addChevron refuses to run while the list is non-empty.
 */
package com.obsatro.online.sdk.map;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class DrivingSettingsImpl implements DrivingSettings {

	private MapViewController mapViewController;
	/**
	 * Holds the chevrons currently added; onViewStateRestored replaces the whole list.
	 */
	private List<Chevron> chevrons;

	public DrivingSettingsImpl(MapViewController mapViewController) {
		this.mapViewController = mapViewController;
		this.chevrons = new ArrayList<>();
	}

	@Override
	public Chevron addChevron(ChevronBuilder chevronBuilder) {
		// Throws RuntimeException if any chevron is already present, so the first one must be
		// removed before another can be added.
		checkNoChevronAdded();
		NativeChevron nativeChevron = (NativeChevron) chevronBuilder.build();
		// Binding creates the native indicator that the chevron's show, hide, dimming and location
		// calls delegate to.
		nativeChevron.bindNativeObject(mapViewController.getNativeObject());
		registerGpsIndicatorIcons(nativeChevron);
		chevrons.add(nativeChevron);
		Timber.v("addChevron(chevronBuilder = " + chevronBuilder + ") result " + nativeChevron);
		return nativeChevron;
	}

	private void checkNoChevronAdded() {
		if (!chevrons.isEmpty()) {
			throw new RuntimeException("At this moment, only one chevron can be added. You have already added a chevron, please remove it to add a new one.");
		}
	}


	private void registerGpsIndicatorIcons(NativeChevron gpsIndicator) {
		Timber.v("registerGpsIndicatorIcon(" + gpsIndicator + ")");
		// Both icons are optional here: each non-null icon is added to the map at its own scale,
		// cast from double to float.
		if (gpsIndicator.getIcon() != null) {
			mapViewController.addIcon(gpsIndicator.getIcon(), (float) gpsIndicator.getIcon().getScale());
			Timber.d("GPS indicator icon added");
		}
		if (gpsIndicator.getDimmedIcon() != null) {
			mapViewController.addIcon(gpsIndicator.getDimmedIcon(), (float) gpsIndicator.getDimmedIcon().getScale());
			Timber.d("Dimmed GPS indicator icon added");
		}
	}

	@Override
	public List<Chevron> getChevrons() {
		return this.chevrons;
	}

	@Override
	public void removeChevron(Chevron chevron) {
		Timber.v("removeChevron(chevron = " + chevron + ")");
		// The chevron is taken out of the list and then disposed; dispose runs even if the chevron
		// was not in the list.
		chevrons.remove(chevron);
		chevron.dispose();
	}

	@Override
	public void removeChevrons() {
		Timber.v("removeChevrons()");
		for (Chevron chevron : chevrons) {
			chevron.dispose();
		}
		// The list is cleared only after every chevron in it has been disposed.
		chevrons.clear();
	}

	@Override
	public void startTracking(Chevron chevron) {
		Timber.v("startTracking(chevron = " + chevron + ")");
		// The controller identifies the tracked chevron only by its native handle.
		long nativeHandle = chevron.getNativeHandle();
		mapViewController.startTracking(nativeHandle);
	}

	@Override
	public void stopTracking() {
		Timber.v("stopTracking()");
		mapViewController.stopTracking();
	}

	@Override
	public boolean isTracking() {
		Timber.v("isTracking()");
		return mapViewController.isTracking();
	}

	@Override
	public void enableMapBearingSmoothing(long smoothFactor) {
		mapViewController.enableMapBearingSmoothing(smoothFactor);
	}

	@Override
	public void disableMapBearingSmoothing() {
		mapViewController.disableMapBearingSmoothing();
	}

	@Override
	public void onViewStateRestored(MapState savedState) {
		// Assigns the saved state's list reference itself, so this object and the saved state
		// share one list.
		this.chevrons = savedState.chevrons;
	}
}
