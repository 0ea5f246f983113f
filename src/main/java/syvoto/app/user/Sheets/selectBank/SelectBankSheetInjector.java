/*
 * Lets the injector fill SelectBankSheet's package-private fields from outside the sheet. It must
 * sit in the sheet's own package to reach them, and a repeated call simply replaces the earlier
 * value.
 */
package syvoto.app.user.Sheets.selectBank;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill SelectBankSheet's package-private fields.
 */
public final class SelectBankSheetInjector {
    public static void setApiInterface(SelectBankSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }

    public static void setRequestManager(SelectBankSheet sheet, RequestManager requestManager) {
        sheet.requestManager = requestManager;
    }
}
