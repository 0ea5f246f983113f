/*
 * Lets injection code outside this package set RegionListSheet's package-private apiInterface,
 * which has no setter.
 */
package syvoto.app.user.Sheets.region;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setter used by injection to fill RegionListSheet's package-private field.
 */
public final class RegionListSheetInjector {
    public static void setApiInterface(RegionListSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }
}
