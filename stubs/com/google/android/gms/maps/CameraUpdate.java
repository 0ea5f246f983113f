// Stand-in for Google Maps' CameraUpdate (play-services-maps); see SupportMapFragment. Opaque, as the real one.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
