/*
 * Writes CommentListFragment's two injected fields from the same package, because the fields are
 * package-private. Both setters must run before onViewCreated uses apiInterface for the comments
 * request.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.comments;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill CommentListFragment's package-private fields.
 */
public final class CommentListFragmentInjector {
    public static void setRequestManager(CommentListFragment target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }

    public static void setApiInterface(CommentListFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
