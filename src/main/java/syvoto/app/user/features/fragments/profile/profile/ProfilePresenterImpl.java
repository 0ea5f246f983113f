package syvoto.app.user.features.fragments.profile.profile;

import android.util.Log;

import syvoto.app.user.data.profile.ProfileResponse;
import syvoto.app.user.local.constants.AppConstants;
import syvoto.app.user.local.rx.BaseObserver;

/**
 * Presenter for the profile screen: loads the profile once per loadData call and routes the
 * outcome to ProfileView.
 */
public class ProfilePresenterImpl implements ProfilePresenter {
    private final ProfileView view;
    private final AppMenuRepository repository;
    private final f.b.a0.b_2 disposables;

    public ProfilePresenterImpl(ProfileView view, AppMenuRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new f.b.a0.b_2();
        // Hands this presenter to the view before any load can start.
        view.attachPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Acts on the same container that onSubscribe fills, so it covers every subscription
        // loadData made.
        disposables.d();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadData() {
        repository.getProfile()
                .subscribeOn(f.b.h0.a_2.b())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<ProfileResponse>() {
                    @Override
                    protected void onFinished() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": "+e.getMessage());
                    }

                    @Override
                    protected void onStarted() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(ProfileResponse profileResponse) {
                        // Only success == 1 counts as a profile; any other value shows the
                        // server's user_message instead.
                        if (profileResponse.getSuccess()==1) {
                            view.updateUserInfo(profileResponse);
                        } else {
                            // String concatenation turns a null message into the text "null"
                            // rather than passing null.
                            view.showMessage(profileResponse.getUser_message() + "");
                        }
                    }

                    @Override
                    public void onSubscribe(f.b.a0.c_2 d) {
                        // Collected so onDestroy reaches every request still running.
                        disposables.c(d);
                    }
                });
    }
}
