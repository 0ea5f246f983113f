// Stand-in for Google Maps' SupportMapFragment (play-services-maps). The real map is drawn by code that the
// Play services app supplies at run time, a host this machine lacks; this one lists the map's markers as
// rows (see GoogleMap).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(rows);
        ScrollView view = new ScrollView(inflater.getContext());
        view.addView(rows);
        return view;
    }

    /** As the real one, answers later on the main thread; the map is there once this fragment's view is. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Hands over map as it is when the post runs, so null before onCreateView; the real
        // fragment waits until the map exists.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
