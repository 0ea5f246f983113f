/*
 * Writes InformationFragment's two injected fields from the same package, because the fields are
 * package-private. Both are set during the fragment's initPresenter, before its views exist.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.information;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill InformationFragment's package-private fields.
 */
public final class InformationFragmentInjector {
    public static void setApiInterface(InformationFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setRequestManager(InformationFragment target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }
}
