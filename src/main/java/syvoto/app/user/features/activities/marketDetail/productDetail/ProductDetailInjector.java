/*
 * Static setters that place ApiInterface, LoginStorage and BasketStorage into
 * DetailProductActivity's package-visible fields. The presenter built in injectDependencies reads
 * apiInterface, so that field must be set before the presenter is created.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public final class ProductDetailInjector {

    public static void setApiInterface(DetailProductActivity detailProductActivity, ApiInterface apiInterface) {
        detailProductActivity.apiInterface = apiInterface;
    }

    public static void setUserSession(DetailProductActivity detailProductActivity, LoginStorage userSession){
        detailProductActivity.userSession = userSession;
    }

    public static void setBasketManager(DetailProductActivity detailProductActivity, BasketStorage basketManager){
        detailProductActivity.basketManager = basketManager;
    }
}
