// Stand-in for Google Play services' Tasks (play-services-tasks), whose real backend is the Play services
// app, a host this machine lacks. Makes the completed tasks the location stand-ins return.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
