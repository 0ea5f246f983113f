// Stand-in for Google Play services' OnSuccessListener (play-services-tasks); Play services is a host this machine lacks.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
