/*
 * Assigns MessageFragment's package-private requestManager and apiService fields; apiService must
 * be set before initPresenter reads it.
 */
package syvoto.app.user.features.fragments.messages;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;

public final class MessageFragmentInjector {
    public static void injectRequestManager(MessageFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void injectApiService(MessageFragment fragment, ApiInterface apiService) {
        fragment.apiService = apiService;
    }
}
