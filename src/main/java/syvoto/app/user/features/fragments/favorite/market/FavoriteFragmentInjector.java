/*
 * Writes FavoriteFragment's two injected fields from outside the class. It sits in the same
 * package because the fields are package-private. Both setters must run before onViewCreated
 * builds the adapter and starts loading.
 */
package syvoto.app.user.features.fragments.favorite.market;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill FavoriteFragment's package-private fields.
 */
public final class FavoriteFragmentInjector {
    public static void setRequestManager(FavoriteFragment target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }

    public static void setApiInterface(FavoriteFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
