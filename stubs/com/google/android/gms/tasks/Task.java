// Stand-in for Google Play services' Task (play-services-tasks). The real one needs the Play services
// app, a host this machine lacks. These tasks are complete when made, so listeners run as they are added.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Runs inline and ignores activity; the real Task posts listeners to the main thread.
     */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (exception == null)
            listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null)
            listener.onFailure(exception);
        return this;
    }
}
