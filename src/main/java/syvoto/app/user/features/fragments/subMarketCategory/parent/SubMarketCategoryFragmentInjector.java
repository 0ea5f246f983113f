/*
 * A single static setter that writes the API interface into the fragment's apiInterface field.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import syvoto.app.user.Injection.ApiInterface;

public final class SubMarketCategoryFragmentInjector {


    public static void injectApiInterface(SubMarketCategoryParentFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }


}
