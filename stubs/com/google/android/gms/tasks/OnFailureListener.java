// Stand-in for Google Play services' OnFailureListener (play-services-tasks); Play services is a host this machine lacks.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
