/*
 * Assigns the ApiInterface into OrderListParentActivity's field. This class must stay in that
 * package for the field write to compile.
 */
package syvoto.app.user.features.activities.order.list;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill OrderListParentActivity's package-private fields.
 */
public final class OrderListParentActivityInjector {
    public static void setApiInterface(OrderListParentActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
