package syvoto.app.user.features.fragments.profile.edit;

import android.util.Log;

import i.c0;
import i.h0;

import syvoto.app.user.Models.profile.Profile;
import syvoto.app.user.local.base.BaseObserver;
import syvoto.app.user.local.config.AppConstants;

/**
 * Drives the profile edit screen. Every subscription is added to disposables so that onStop can
 * cancel all of them together.
 */
public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    private final ProfileEditView view;
    private final ProfileEditRepository repository;
    private final f.b.a0.b_2 disposables;

    public ProfileEditPresenterImpl(ProfileEditView view, ProfileEditRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new f.b.a0.b_2();

        // The presenter registers itself with the view during construction, so the view already
        // has a presenter before any load is requested.
        this.view.setPresenter(this);
    }

    @Override
    public void loadProfile() {
        // A read failure reaches onRequestError only after AppConstants.RETRY_COUNT further
        // attempts have also failed.
        this.repository.getProfile()
                .subscribeOn(f.b.h0.a_2.b())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Profile t) {
                        // Only success == 1 counts as success. Any other value shows the server's
                        // user message instead of the profile.
                        if (t.getSuccess() == 1) {

                            view.showProfile(t);
                        } else
                            view.showMessage("" + t.getUser_message());
                    }

                    @Override
                    public void onSubscribe(f.b.a0.c_2 disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    @Override
    public void onStop() {
        // Cancels in-flight load and update calls, so responses that arrive afterwards never reach
        // the view.
        this.disposables.d();
    }

    @Override
    public void updateProfile(h0 const_code, h0 first_name, h0 last_name, h0 mobile, h0 mobile_verified, h0 national_code, h0 is_tel_publish, h0 is_avatar_publish, h0 bio, h0 invitation_code, h0 person_type, h0 gender, h0 bank_card_number, c0.b_2 avatar, c0.b_2 cover) {
        // Unlike loadProfile, this call is not retried, so a failed update is sent only once.
        this.repository.updateProfile(const_code, first_name, last_name, mobile, mobile_verified, national_code, is_tel_publish, is_avatar_publish, bio, invitation_code, person_type, gender, bank_card_number, avatar, cover)
                .subscribeOn(f.b.h0.a_2.b())
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Profile t) {
                        // The message is shown only on success, but onProfileUpdated runs for
                        // every response, whether it succeeded or not. Only the error path skips
                        // it.
                        if (t.getSuccess() == 1) {

                            view.showMessage("" + t.getUser_message());
                        }
                        view.onProfileUpdated();

                    }

                    @Override
                    public void onSubscribe(f.b.a0.c_2 disposable) {
                        disposables.c(disposable);
                    }
                });
    }

    @Override
    public void onDestroy() {
    }
}
