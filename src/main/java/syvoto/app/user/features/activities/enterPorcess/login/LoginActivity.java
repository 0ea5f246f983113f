/*
 * Takes a mobile number, checks its shape on the device, then sends it to the server on an IO
 * thread and handles the answer on the main thread. The BaseActivity overrides supply the layout,
 * the injection call, the view binding and the cleanup. The one request in flight is kept in
 * disposable so that cleanup can cancel it.
 */
package syvoto.app.user.features.activities.enterPorcess.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Sign-in screen, opened by the launcher without a session and after signing out. Takes the mobile
 * number and asks the server for a code; its answer opens the code screen for a registered number,
 * or the code and name screen for a new one, with the number as "String".
 */
public class LoginActivity extends BaseActivity {

    /**
     * Set by the injector called in injectDependencies, and used by sendCode without a null check,
     * so it must be filled before the button can be tapped.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;
    private EditText edtMobile;
    private ProgressBar progress;
    /**
     * Holds only the most recent request, because each valid tap assigns a new subscription here.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectLoginActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        edtMobile = findViewById(R.id.edtMobile);
        progress = findViewById(R.id.progress);
        findViewById(R.id.btnSend).setOnClickListener(v -> sendCode());
    }

    /**
     * A mobile number is 11 digits starting with 09; any other is refused before it is sent.
     */
    private void sendCode() {
        String mobile = edtMobile.getText().toString().trim();
        // For example, "09123456789" (11 characters) passes, while "9123456789" and
        // "+989123456789" fail. A number with spaces inside also fails, since trim removes only
        // the ends.
        if (!mobile.matches("09\\d{9}")) {
            SnackbarHelper.show(this, edtMobile, getString(R.string.wrongMobile));
            return;
        }
        // The progress bar stays visible until one of the two callbacks below hides it.
        progress.setVisibility(View.VISIBLE);
        disposable = apiInterface.sendCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progress.setVisibility(View.GONE);
                    // success 1 with registered 1 opens OtpCode, and success 1 with any other
                    // registered value opens the sign-up code screen. Any other success value
                    // shows the server's text, and "" + turns a null message into the word "null".
                    if (response.getSuccess() == 1)
                        startActivity(new Intent(this, response.getRegistered() == 1 ? OtpCode.class : OtpCodeWithRegister.class)
                                .putExtra("String", mobile));
                    else
                        SnackbarHelper.show(this, edtMobile, "" + response.getUser_message());
                }, e -> {
                    // Network and parsing failures end here and show a generic server error
                    // instead of a server message.
                    progress.setVisibility(View.GONE);
                    SnackbarHelper.show(this, edtMobile, getString(R.string.serverErorr));
                });
    }

    @Override
    public void cleanup() {
        // Null until the first valid number is sent, hence the check.
        if (disposable != null)
            disposable.dispose();
    }
}
