/*
 * Sets only its layout and one click listener; Back from the chat returns here because the launch
 * does not finish this screen.
 */
package syvoto.app.user.features.activities.contactUs;

import android.os.Bundle;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.chat.ChatActivity;

/**
 * Contact-us screen, opened from the profile. Its button opens the support chat.
 */
public class ContactUsActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectContactUsActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Both ids are 0 because the support flag, true, selects the chat instead of a market or
        // chat id.
        findViewById(R.id.btnSupportChat).setOnClickListener(v -> Navigator.navigate(this, ChatActivity.class, false, 0, 0, true));
    }
}
