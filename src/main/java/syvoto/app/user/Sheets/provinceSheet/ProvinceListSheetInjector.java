/*
 * Lets injection code outside this package set ProvinceListSheet's package-private apiInterface,
 * which has no setter.
 */
package syvoto.app.user.Sheets.provinceSheet;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setter used by injection to fill ProvinceListSheet's package-private field.
 */
public final class ProvinceListSheetInjector {
    public static void setApiInterface(ProvinceListSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }
}
