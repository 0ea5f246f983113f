/*
 * Gets its API access from the app's injector when it is attached, and draws a fixed layout; no
 * other behaviour is defined here.
 */
package syvoto.app.user.Sheets.userGroup;

import android.content.Context;

import androidx.annotation.NonNull;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;

/**
 * Sheet for a user group list; it receives the ApiInterface by injection and shows its layout.
 */
public class UserGroupListSheet extends BaseSheet {

    ApiInterface apiInterface;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so apiInterface stays null until the sheet is
        // attached and must not be read earlier.
        App.getInjector().injectUserGroupListSheet(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_user_group_list;
    }
}
