/*
 * Lets the user edit their first and last name through a presenter built in initPresenter.
 * onViewCreated binds the fields and asks the presenter for the profile; the answers land in the
 * view methods such as showProfile and onProfileUpdated. Save sends both names as text/plain
 * request bodies. releaseResources ends the presenter's subscriptions.
 */
package syvoto.app.user.features.fragments.profile.edit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.profile.Profile;
import syvoto.app.user.R;
import syvoto.app.user.bus.events.CityChangedEvent;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * Edits the user's first and last name: loads the profile, and sends the two names on save.
 */
public class ProfileEditFragment extends BaseFragment implements ProfileEditView {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;
    private FragmentActivity activity;
    private ProfileEditPresenter presenter;
    private EditText edtFirstName;
    private EditText edtLastName;
    private ProgressBar progress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectProfileEditFragment(this);
        // This must follow injection, because a repository built earlier would be given a null
        // ApiInterface.
        presenter = new ProfileEditPresenterImpl(this, ProfileEditRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here: initViews runs before onCreateView has returned them.
        edtFirstName = view.findViewById(R.id.edtFirstName);
        edtLastName = view.findViewById(R.id.edtLastName);
        progress = view.findViewById(R.id.progress);
        view.findViewById(R.id.btnSave).setOnClickListener(v -> save());
        // The profile is requested only after the fields exist, since showProfile writes into
        // them.
        presenter.loadProfile();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.titleProfileEdit);
    }

    @Override
    public void releaseResources() {
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Snackbars are anchored on the first-name field, so they need the view to exist.
        SnackbarHelper.show(activity, edtFirstName, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, edtFirstName, message);
    }

    @Override
    public void showProfile(Profile profile) {
        // A profile with no data leaves the fields as they are, for example still empty on first
        // open.
        if (profile.getData() != null) {
            edtFirstName.setText(profile.getData().getFirst_name());
            edtLastName.setText(profile.getData().getLast_name());
        }
    }

    @Override
    public void onProfileUpdated() {
        // The profile tab below reloads, so it shows the new name on the way back.
        App.getRxBus().publish(new CityChangedEvent(false, true));
    }

    /**
     * Both fields are read when the button is tapped, so what is sent is exactly what the user
     * sees, even an empty string.
     */
    private void save() {
        // Only the two names are sent: Retrofit leaves the null parts out.
        presenter.updateProfile(null, textPart(edtFirstName), textPart(edtLastName), null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    /**
     * Wraps the field's current text as a text/plain request body, one for each name.
     */
    private RequestBody textPart(EditText editText) {
        return RequestBody.create(MediaType.parse("text/plain"), editText.getText().toString());
    }
}
