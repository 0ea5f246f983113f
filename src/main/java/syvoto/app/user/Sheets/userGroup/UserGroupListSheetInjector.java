/*
 * Must share the sheet's package to reach its package-private field; a repeated call simply
 * replaces the earlier value.
 */
package syvoto.app.user.Sheets.userGroup;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setter used by injection to fill UserGroupListSheet's package-private field.
 */
public final class UserGroupListSheetInjector {
    public static void setApiInterface(UserGroupListSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }
}
