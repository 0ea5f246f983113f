/*
 * Loads the profile through a MenuSource off the main thread and reports the result to a MainView
 * on the main thread. The constructor registers itself with the view, and each subscription is
 * kept in one CompositeDisposable. unsubscribe disposes them all.
 */
package syvoto.app.user.features.activities.mainActivity;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.data.response.ProfileResponse;

public class MainPresenterImpl implements MainPresenter {

    private final MainView view;
    private final CompositeDisposable disposables;
    private final MenuSource menuSource;

    public MainPresenterImpl(MainView view, MenuSource menuSource) {
        this.view = view;
        this.menuSource = menuSource;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }


    @Override
    public void unsubscribe() {
        // After dispose, the CompositeDisposable also disposes anything added later, so a loadMenu
        // after unsubscribe is cancelled as soon as it subscribes.
        disposables.dispose();


    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadMenu() {
        // On error the request is resubscribed up to RETRY_COUNT more times before onFailure runs;
        // for example, a count of 2 allows 3 attempts.
        menuSource.getAppMenu()
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProfileResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideProgress();

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onStart() {
                        view.showProgress();

                    }

                    @Override
                    protected void onResponse(ProfileResponse profileResponse) {
                        // Only a success value of 1 counts as success; any other value shows the
                        // server's user_message.
                        if (profileResponse.getSuccess() == 1) {
                            view.showMenu(profileResponse);
                        } else {
                            view.showMessage("" + profileResponse.getUser_message());
                        }

                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets unsubscribe cancel a request still in
                        // flight.
                        disposables.add(d);
                    }

                });

    }
}
