/*
 * Writes the ApiInterface, the LoginStorage and the Retrofit into OtpCode's fields. Since target
 * is typed OtpCode, these setters reach only OtpCode's own fields and never the same-named fields
 * that OtpCodeWithRegister declares.
 */
package syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode;

import retrofit2.Retrofit;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill OtpCode's package-private fields.
 */
public final class OtpCodeInjector {
    public static void setApiInterface(OtpCode target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setUserSession(OtpCode target, LoginStorage userSession) {
        target.userSession = userSession;
    }

    public static void setRetrofit(OtpCode target, Retrofit retrofit) {
        target.retrofit = retrofit;
    }
}
