/*
 * Writes the two dependencies straight into the activity's package-visible @Inject fields, with
 * one static setter per field.
 */
package syvoto.app.user.features.activities.wallet;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class WalletActivityInjector {
  public static void injectUserSession(WalletActivity instance, LoginStorage userSession) {
    instance.userSession = userSession;
  }

  public static void injectApiInterface(WalletActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
