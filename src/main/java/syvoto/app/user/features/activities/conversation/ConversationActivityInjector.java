/*
 * Each setter writes one dependency straight into a ConversationActivity field. This compiles only
 * because the class shares ConversationActivity's package, so moving either class breaks the
 * assignments.
 */
package syvoto.app.user.features.activities.conversation;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill ConversationActivity's package-private fields.
 */
public final class ConversationActivityInjector {
    public static void setRequestManager(ConversationActivity target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }

    public static void setApiInterface(ConversationActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
