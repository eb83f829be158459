// Stand-in for the Naver Map SDK (not served by any registry here): a fragment whose view is an empty
// FrameLayout and whose NaverMap is built from the NaverMapOptions in its arguments (key
// "NaverMapOptions"); getMapAsync callbacks are posted on the main looper once that map exists.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
    private static final String ARG_OPTIONS = "NaverMapOptions";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private NaverMap map;

    public MapFragment() {
    }

    public static MapFragment newInstance(NaverMapOptions options) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPTIONS, options);
        fragment.setArguments(args);
        return fragment;
    }

    /** Calls back on the main thread with the map, as soon as the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            post(callback);
        } else {
            pending.add(callback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        NaverMapOptions options = null;
        Bundle args = getArguments();
        if (args != null) {
            args.setClassLoader(NaverMapOptions.class.getClassLoader());
            options = args.getParcelable(ARG_OPTIONS);
        }
        map = new NaverMap(view, options != null ? options : new NaverMapOptions());
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            post(callback);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    private void post(final OnMapReadyCallback callback) {
        final NaverMap target = map;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A view destroyed in the meantime took its map with it; wait for the next one.
                if (map == target) {
                    callback.onMapReady(target);
                } else {
                    getMapAsync(callback);
                }
            }
        });
    }
}
