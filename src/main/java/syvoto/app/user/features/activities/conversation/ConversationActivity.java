package syvoto.app.user.features.activities.conversation;

import android.os.Bundle;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * Conversation list screen, opened from the profile. Shows its title only.
 */
public class ConversationActivity extends BaseActivity {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectConversationActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
