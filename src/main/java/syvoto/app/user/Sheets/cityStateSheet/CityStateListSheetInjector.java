/*
 * Lets injection code outside this package set CityStateListSheet's package-private apiInterface,
 * which has no setter.
 */
package syvoto.app.user.Sheets.cityStateSheet;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setter used by injection to fill CityStateListSheet's package-private field.
 */
public final class CityStateListSheetInjector {
    public static void setApiInterface(CityStateListSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }
}
