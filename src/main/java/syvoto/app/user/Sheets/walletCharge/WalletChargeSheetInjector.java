/*
 * Fills WalletChargeSheet's three package-private dependencies and must live in the sheet's
 * package to reach them. All three should be set before initViews runs, since it reads userSession
 * directly.
 */
package syvoto.app.user.Sheets.walletCharge;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill WalletChargeSheet's package-private fields.
 */
public final class WalletChargeSheetInjector {
    public static void setApiInterface(WalletChargeSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }

    public static void setRequestManager(WalletChargeSheet sheet, RequestManager requestManager) {
        sheet.requestManager = requestManager;
    }

    public static void setUserSession(WalletChargeSheet sheet, LoginStorage userSession) {
        sheet.userSession = userSession;
    }
}
