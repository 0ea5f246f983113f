/*
 * Writes the three dependencies into OtpCodeWithRegister's own fields, which hide OtpCode's fields
 * of the same names. OtpCodeInjector's setters take an OtpCode and would fill the hidden fields
 * instead of these.
 */
package syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import retrofit2.Retrofit;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill OtpCodeWithRegister's package-private fields.
 */
public final class OtpCodeWithRegisterInjector {
    public static void setApiInterface(OtpCodeWithRegister target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setUserSession(OtpCodeWithRegister target, LoginStorage userSession) {
        target.userSession = userSession;
    }

    public static void setRetrofit(OtpCodeWithRegister target, Retrofit retrofit) {
        target.retrofit = retrofit;
    }
}
