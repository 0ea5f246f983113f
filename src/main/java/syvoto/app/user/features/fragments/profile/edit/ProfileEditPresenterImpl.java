/*
 * Presenter for editing a profile: it fetches the profile and submits edits through the
 * repository, running each call on the io scheduler and delivering results on the Android main
 * thread. Each request gets its own BaseObserver, which shows loading in onStart and hides it in
 * onFinish. The observer then maps the server Profile's success flag to view calls. The
 * constructor hands itself to the view through setPresenter, so the view can call back.
 * loadProfile retries failed reads, while updateProfile sends only once.
 */
package syvoto.app.user.features.fragments.profile.edit;

import android.util.Log;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.profile.Profile;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;

/**
 * Drives the profile edit screen. Every subscription is added to disposables so that unsubscribe can
 * cancel all of them together.
 */
public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    /**
     * The screen that receives the loading, error and result callbacks; observeOn puts every one
     * of these calls on the main thread.
     */
    private final ProfileEditView view;
    private final ProfileEditRepository repository;
    /**
     * Collects the subscriptions from both requests. clear in unsubscribe disposes them but leaves
     * the container usable, so requests made later are still tracked.
     */
    private final CompositeDisposable disposables;

    public ProfileEditPresenterImpl(ProfileEditView view, ProfileEditRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();

        // Done last, so view, repository and disposables are already set if the view calls
        // straight back into the presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void loadProfile() {
        // A read failure reaches onFailure only after AppConstants.RETRY_COUNT further
        // attempts have also failed.
        this.repository.getProfile()
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Profile t) {
                        // A success value of 1 draws the profile. Any other value shows the
                        // server's user_message instead. Concatenating with "" means a null
                        // message is shown as the text "null" rather than throwing.
                        if (t.getSuccess() == 1) {

                            view.showProfile(t);
                        } else
                            view.showMessage("" + t.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Storing the Disposable lets unsubscribe cancel this request, including
                        // any retry attempts still pending.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Disposing every tracked subscription stops their observers from receiving further
        // callbacks, so no view method runs for a cancelled request.
        this.disposables.clear();
    }

    /**
     * The text fields arrive as RequestBody values and the two images as multipart parts, and all
     * are passed on unchanged in the same order. There is no retry here, so one failed upload goes
     * straight to onFailure.
     */
    @Override
    public void updateProfile(RequestBody const_code, RequestBody first_name, RequestBody last_name, RequestBody mobile, RequestBody mobile_verified, RequestBody national_code, RequestBody is_tel_publish, RequestBody is_avatar_publish, RequestBody bio, RequestBody invitation_code, RequestBody person_type, RequestBody gender, RequestBody bank_card_number, MultipartBody.Part avatar, MultipartBody.Part cover) {
        this.repository.updateProfile(const_code, first_name, last_name, mobile, mobile_verified, national_code, is_tel_publish, is_avatar_publish, bio, invitation_code, person_type, gender, bank_card_number, avatar, cover)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Profile t) {
                        // The server's message is shown either way; onProfileUpdated runs only
                        // when success == 1, so a refused update is not taken as saved.
                        if (t.getSuccess() == 1) {

                            view.showMessage("" + t.getUser_message());
                            view.onProfileUpdated();
                        } else
                            view.showMessage("" + t.getUser_message());

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Nothing starts on its own; loading begins only when loadProfile or updateProfile is called.
     */
    @Override
    public void onStart() {
    }
}
