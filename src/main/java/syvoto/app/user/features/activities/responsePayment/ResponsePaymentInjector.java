/*
 * Static setter that writes a BasketStorage into the activity's package-visible basket field
 * during injection.
 */
package syvoto.app.user.features.activities.responsePayment;

import syvoto.app.user.local.prefs.BasketStorage;

public final class ResponsePaymentInjector {
  public static void setBasket(ResponsePaymentActivity target, BasketStorage object) {
    target.basket = object;
  }
}
