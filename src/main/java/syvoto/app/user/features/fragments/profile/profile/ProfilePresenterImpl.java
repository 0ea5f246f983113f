/*
 * Loads the profile data from the repository and hands it to the view, showing loading while the
 * request runs. loadData fetches on the RxJava IO scheduler, retries up to
 * AppConstants.RETRY_COUNT times on error, and delivers every callback on the Android main thread
 * through a BaseObserver. A success flag of 1 fills the user info, and any other flag shows the
 * server's message. Each subscription goes into one CompositeDisposable, which unsubscribe
 * disposes.
 */
package syvoto.app.user.features.fragments.profile.profile;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.base.BaseObserver;

public class ProfilePresenterImpl implements ProfilePresenter {
    private final ProfileView view;
    private final AppMenuRepository repository;
    private final CompositeDisposable disposables;

    /**
     * Registers itself with the view at construction, so the view has its presenter before any
     * lifecycle call reaches it.
     */
    public ProfilePresenterImpl(ProfileView view, AppMenuRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // A disposed CompositeDisposable disposes anything added to it later, so a loadData call
        // after this one is cut off as soon as it subscribes.
        disposables.dispose();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadData() {
        // retry resubscribes to the whole source, so a failing call is made up to RETRY_COUNT + 1
        // times before onFailure runs.
        repository.getAppMenu()
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProfileResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": "+e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(ProfileResponse profileResponse) {
                        // Only a success value of exactly 1 counts as success; any other value
                        // shows user_message, and the + "" turns a null message into the text
                        // "null".
                        if (profileResponse.getSuccess()==1) {
                            view.updateUserInfo(profileResponse);
                        } else {
                            view.showMessage(profileResponse.getUser_message() + "");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so unsubscribe reaches every request still running.
                        disposables.add(d);
                    }
                });
    }
}
