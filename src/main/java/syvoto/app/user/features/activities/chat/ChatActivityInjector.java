/*
 * Sets the three injected fields of ChatActivity by writing them directly, with one static setter
 * per field. Each setter only assigns; it does no null check and creates nothing.
 */
package syvoto.app.user.features.activities.chat;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Class that provides injected properties to {@link ChatActivity}
 *
 */
public final class ChatActivityInjector {
    public static void setRequestManager(ChatActivity chatActivity, RequestManager requestManager) {
        chatActivity.requestManager = requestManager;
    }

    public static void setApiInterface(ChatActivity chatActivity, ApiInterface apiInterface) {
        chatActivity.apiInterface = apiInterface;
    }

    public static void setUserSession(ChatActivity chatActivity, LoginStorage userSession) {
        chatActivity.userSession = userSession;
    }
}
