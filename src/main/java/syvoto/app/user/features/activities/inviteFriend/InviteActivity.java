/*
 * Only inflates its layout and gets its ApiInterface injected. onInitView binds nothing, so
 * everything shown comes from the layout itself.
 */
package syvoto.app.user.features.activities.inviteFriend;

import android.os.Bundle;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * Invite-friends screen. Shows its title only.
 */
public class InviteActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectInviteActivity(this);
    }

    /**
     * There are no views or listeners to wire here.
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
