/*
 * MapFragment hosts the map view and decides which MapProperties it is built from. XML attributes
 * are parsed in onInflate, and an arguments bundle, when present, replaces them in onCreateView.
 * That method destroys any previous view, builds a new one through the factory, applies the
 * background color and hands over callbacks queued by getAsyncMap. The lifecycle methods forward
 * to the map view. The background color also survives recreation through saved state and the
 * arguments.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;

import java.util.HashMap;

import timber.log.Timber;

public class MapFragment extends Fragment {

    /**
     * Argument key for the deprecated dynamic-key hash.
     */
    public static final String MAP_DYNAMIC_KEY = "MAP_DYNAMIC_KEY";

    public static final String STYLE_URL_KEY = "STYLE_URL_KEY";

    /**
     * Used both in the arguments bundle and in the saved instance state.
     */
    private static final String MAP_BACKGROUND_COLOR_KEY = "MAP_BACKGROUND_COLOR_KEY";

    /**
     * Replaced by parseAttrs when inflated from XML, and by the arguments in onCreateView when any
     * are set.
     */
    private MapProperties mapProperties = new MapProperties.Builder().build();

    private MapViewFactory mapViewFactory = new MapViewFactoryImpl();

    /**
     * Null until the first onCreateView. getAsyncMap and setZOrderMediaOverlay check for that,
     * while the lifecycle forwards below expect it to be set.
     */
    MapView mapView;

    /**
     * Holds callbacks requested before a view exists. They are drained in onCreateView and also
     * cleared in onPause.
     */
    private CallbackContainer<OnMapReadyCallback> readyCallbacks =
            new ListCallbackContainer<>();

    /**
     * Set the map background color.
     *
     * @param mapBackgroundColor int value of the {@link android.graphics.Color} value.
     */
    public void setMapBackgroundColor(int mapBackgroundColor) {
        // Rebuilds from the current properties so only the color changes; it is applied when the
        // view is next created. Arguments replace the properties there, so the color is written
        // into them too.
        this.mapProperties = new MapProperties
                .Builder(mapProperties)
                .backgroundColor(mapBackgroundColor)
                .build();
        if (getArguments() != null) {
            getArguments().putInt(MAP_BACKGROUND_COLOR_KEY, mapBackgroundColor);
        }
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * @param mapProperties MapProperties to be set. Must not be {@code null}.
     * @return New instance with specific properties.
     */
    public static MapFragment newInstance(@NonNull MapProperties mapProperties) {
        MapFragment mapFragment = new MapFragment();
        MapPropertiesMapper2 mapPropertiesMapper2 = new MapPropertiesMapper2();
        // Properties are carried as a bundle and turned back into MapProperties by
        // MapPropertiesMapper when the view is created.
        Bundle bundle = mapPropertiesMapper2.toBundle(mapProperties);
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    /**
     * @deprecated in favour of {@link MapFragment#newInstance(MapProperties)} with {@link MapProperties.Builder}
     */
    @Deprecated
    public static MapFragment newInstance(HashMap<String, String> mapDynamicKeyAsHash) {
        MapFragment fragment = new MapFragment();

        Bundle args = new Bundle();
        args.putSerializable(MAP_DYNAMIC_KEY, mapDynamicKeyAsHash);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * @deprecated in favour of {@link MapFragment#newInstance(MapProperties)} with {@link MapProperties.Builder}
     */
    @Deprecated
    public static MapFragment newInstance(String mapStyleUrl) {
        MapFragment fragment = new MapFragment();

        Bundle args = new Bundle();
        args.putString(STYLE_URL_KEY, mapStyleUrl);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * @deprecated in favour of {@link MapFragment#newInstance(MapProperties)} with {@link MapProperties.Builder}
     */
    @Deprecated
    public static MapFragment newInstance(HashMap<String, String> mapDynamicKeyAsHash,
            String mapStyleUrl) {
        MapFragment fragment = new MapFragment();

        Bundle args = new Bundle();
        args.putString(STYLE_URL_KEY, mapStyleUrl);
        args.putSerializable(MAP_DYNAMIC_KEY, mapDynamicKeyAsHash);
        fragment.setArguments(args);

        return fragment;
    }

    public MapFragment() {
        // empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs,
            Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Replaces mapProperties entirely. If arguments are also set, they override the XML values
        // in onCreateView.
        parseAttrs(context, attrs);
    }

    private int[] getBackgroundColorAttrs() {
        return new int[] {
                R.styleable.MapFragment_customMapBackgroundColor,
                R.styleable.MapFragment_mapBackgroundColor,
        };
    }

    private int[] getStyleUrlAttrs() {
        return new int[] {
                R.styleable.MapFragment_customStyleUrl,
                R.styleable.MapFragment_styleUrl,
        };
    }

    /**
     * Order is top, left, bottom, right, the same order as the deprecated setPadding(double,
     * double, double, double).
     */
    private int[] getPaddingAttrs() {
        return new int[] {
                R.styleable.MapFragment_mapPaddingTop,
                R.styleable.MapFragment_mapPaddingLeft,
                R.styleable.MapFragment_mapPaddingBottom,
                R.styleable.MapFragment_mapPaddingRight
        };
    }

    protected void parseAttrs(Context context, AttributeSet attrs) {
        Timber.v("parseAttrs(context = " + context + ", attrs = " + attrs + ")");
        MapResourceIds mapResourceIds = new MapResourceIds(
                R.styleable.MapFragment,
                getBackgroundColorAttrs(),
                getStyleUrlAttrs(),
                getPaddingAttrs()
        );
        CameraPositionResourcesImpl cameraPositionResources = new CameraPositionResourcesImpl();
        CameraFocusAreaResourcesImpl cameraFocusAreaResources = new CameraFocusAreaResourcesImpl();
        mapProperties = new MapPropertiesTypedArrayParser(
                context,
                mapResourceIds,
                new CameraPositionTypedArrayParser(cameraPositionResources),
                new CameraFocusAreaTypedArrayParser(cameraFocusAreaResources)
        ).parseAttributes(attrs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before the view is built, so it uses the latest properties. When the
        // view is recreated, for example on return from the back stack, the old map view is
        // destroyed first.
        parseRuntimeParams();
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = mapViewFactory.create(getContext(), inflater, container, mapProperties);
        applyBackgroundColor(mapProperties.getBackgroundColor());
        // Each queued callback is handed to the new view and the queue is then emptied, so none is
        // registered twice.
        readyCallbacks
                .doOnEachCallback(this::attachMapReadyCallback);
        readyCallbacks.removeAllCallbacks();
        Timber.v("onCreateView(inflater = " + inflater + ", container = " + container + ", savedInstanceState = " + savedInstanceState + ") : " + mapView);
        return mapView;
    }

    private void attachMapReadyCallback(OnMapReadyCallback input) {
        mapView.addOnMapReadyCallback(input);
    }

    private void applyBackgroundColor(int mapBackgroundColor) {
        // 0 is treated as unset, so a fully transparent color leaves the surface's existing
        // background.
        if (mapBackgroundColor != 0) {
            mapView
                    .findViewById(R.id.mapSurfaceBackground)
                    .setBackgroundColor(mapBackgroundColor);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        // Drops callbacks still queued here. Later requests go straight to the map view, since it
        // exists by now.
        readyCallbacks.removeAllCallbacks();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onActivityCreated through setMapBackgroundColor, which also writes it into
        // the arguments for the next parseRuntimeParams.
        outState.putInt(MAP_BACKGROUND_COLOR_KEY, mapProperties.getBackgroundColor());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            setMapBackgroundColor(savedInstanceState.getInt(MAP_BACKGROUND_COLOR_KEY));
        }
    }

    public void getAsyncMap(@NonNull OnMapReadyCallback runnable) {
        // Before onCreateView the callback is queued. Afterwards it goes straight to the map view.
        if (mapView == null) {
            Timber.d("getAsyncMap() map view is not initialized yet - we collecting your callback %s", runnable);
            readyCallbacks.addCallback(runnable);
        } else {
            Timber.d("getAsyncMap() map view is initialized %s", runnable);
            mapView.addOnMapReadyCallback(runnable);
        }
    }

    public void setZOrderMediaOverlay(boolean zOrderOnTop) {
        // Calls made before the view exists are ignored.
        if (mapView != null) {
            mapView.setZOrderMediaOverlay(zOrderOnTop);
        }
    }

    private void parseRuntimeParams() {
        Timber.v("parseRuntimeParam()");
        Bundle bundle = getArguments();
        // Without arguments the properties from XML or the defaults stay. With arguments they are
        // rebuilt from the bundle alone.
        if (bundle != null) {
            Timber.v("Parsing runtime params.");
            MapPropertiesMapper mapPropertiesMapper = new MapPropertiesMapper();
            mapProperties = mapPropertiesMapper.createMapProperties(bundle);
        }
    }
}
