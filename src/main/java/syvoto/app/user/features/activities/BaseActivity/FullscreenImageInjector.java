/*
 * Must live in the activity's package, since it writes the package-private requestManager field
 * directly.
 */
package syvoto.app.user.features.activities.BaseActivity;

import com.bumptech.glide.RequestManager;

/**
 * Static setters used by injection to fill FullscreenImageActivity's package-private fields.
 */
public final class FullscreenImageInjector {
    public static void setRequestManager(FullscreenImageActivity target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }
}
