/*
 * Lets injection code outside this package set ChangeCitySheet's package-private apiInterface,
 * which has no setter.
 */
package syvoto.app.user.Sheets.changeCity;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setter used by injection to fill ChangeCitySheet's package-private field.
 */
public final class ChangeCitySheetInjector {
    public static void setApiInterface(ChangeCitySheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }
}
