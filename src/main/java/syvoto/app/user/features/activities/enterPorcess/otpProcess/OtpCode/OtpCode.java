/*
 * Takes the code typed for the number in the intent and posts it with optional names. On success
 * it saves the returned data, clears the back stack and opens MainActivity. A tap goes through
 * confirm, which a subclass overrides to add names, and both paths meet in verify. verify
 * subscribes on an IO thread, observes on the main thread and keeps the request in disposable for
 * cleanup.
 */
package syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Verification-code screen of the sign-in, for the registered number in "String". A right code
 * keeps the token and the user and opens MainActivity in place of the sign-in screens; a wrong one
 * shows the server's message.
 */
public class OtpCode extends BaseActivity {

    /**
     * Filled through OtpCodeInjector. OtpCodeWithRegister declares its own fields with these
     * names, which is why verify takes the API and the session as parameters instead of reading
     * the fields.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;
    @Inject
    Retrofit retrofit;
    private EditText edtCode;
    private ProgressBar progress;
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp_code;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectOtpCode(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        edtCode = findViewById(R.id.edtCode);
        progress = findViewById(R.id.progress);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> confirm());
    }

    /**
     * Passes null for both names, the case of an already registered number.
     */
    protected void confirm() {
        verify(apiInterface, userSession, null, null);
    }

    /**
     * Sends the code, with the names only for a new number (Retrofit leaves null ones out).
     */
    protected void verify(ApiInterface apiInterface, LoginStorage userSession, String firstName, String lastName) {
        progress.setVisibility(View.VISIBLE);
        // The number is read from the intent on every call, and getStringExtra gives null when
        // "String" is missing. The code text goes as typed, untrimmed and unchecked, so the server
        // alone judges it.
        disposable = apiInterface.verifyCode(getIntent().getStringExtra("String"), edtCode.getText().toString(), firstName, lastName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progress.setVisibility(View.GONE);
                    if (response.getSuccess() == 1) {
                        // Saved before leaving, so that a later launch of SplashScreen finds the
                        // token and skips the sign-in.
                        userSession.saveUser(response.getData());
                        Intent intent = new Intent(this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the sign-in and code screens
                        // from the back stack, so Back from MainActivity does not return to them.
                        // finish() then ends this screen explicitly.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else
                        SnackbarHelper.show(this, edtCode, "" + response.getUser_message());
                }, e -> {
                    // Network and parsing failures show a generic server error, and the typed code
                    // stays in place for another try.
                    progress.setVisibility(View.GONE);
                    SnackbarHelper.show(this, edtCode, getString(R.string.serverErorr));
                });
    }

    @Override
    public void cleanup() {
        // Null until the first confirm, hence the check.
        if (disposable != null)
            disposable.dispose();
    }
}
