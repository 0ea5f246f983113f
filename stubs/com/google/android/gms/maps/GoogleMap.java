// Stand-in for Google Maps' GoogleMap (play-services-maps); see SupportMapFragment. It draws no map: each
// marker is a row labelled with the marker's title, and a tap on the row is a tap on the marker.
package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final LinearLayout rows;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(LinearLayout rows) {
        this.rows = rows;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getTitle());
        TextView row = new TextView(rows.getContext());
        row.setText(options.getTitle());
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(view -> {
            // The listener's result is ignored; on the real map, false lets the camera centre on
            // the marker and open its info window.
            if (markerClickListener != null)
                markerClickListener.onMarkerClick(marker);
        });
        rows.addView(row);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Rows have no camera: nothing to move. */
    public void moveCamera(CameraUpdate update) {
    }
}
