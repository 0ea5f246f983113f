/*
 * Writes the given api into the fragment's package-private apiInterface field, which initPresenter
 * then hands to GroupDataSourceImpl.getInstance.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import syvoto.app.user.Injection.ApiInterface;

public final class GroupFragmentInjector {
    public static void injectApi(MarketDetailParentGroupProductFragment object, ApiInterface api) {
        object.apiInterface = api;
    }
}
