// Stand-in for Google Play services' ResolvableApiException (play-services-basement); Play services is a
// host this machine lacks. A failure the user can resolve through the PendingIntent it carries.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {

    private final PendingIntent resolution;

    /** Status 6 is CommonStatusCodes.RESOLUTION_REQUIRED, the code callers switch on. */
    public ResolvableApiException(PendingIntent resolution, String message) {
        // The code here is always 6. Play services takes it from the Status passed in.
        super(6, message);
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
