package syvoto.app.user.features.activities.mainActivity;

import android.util.Log;

import f.b.a0.b_2;
import f.b.a0.c_2;

import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.mvp.BaseObserver;
import syvoto.app.user.data.models.ProfileResponse;

/**
 * Loads the menu through MenuSource and forwards each outcome to MainView.
 */
public class MainPresenterImpl implements MainPresenter {

    private final MainView view;
    private final b_2 disposables;
    private final MenuSource menuSource;

    public MainPresenterImpl(MainView view, MenuSource menuSource) {
        this.view = view;
        this.menuSource = menuSource;
        this.disposables = new b_2();
        // The constructor hands itself to the view, so creating a presenter replaces the view's
        // current one.
        this.view.setPresenter(this);
    }


    @Override
    public void onPause() {


    }

    @Override
    public void onResume() {

    }

    @Override
    public void loadMenu() {
        // retry resubscribes up to RETRY_COUNT times after an error, and only the final error
        // reaches onFailure. Callbacks are delivered on the scheduler given to observeOn.
        menuSource.getAppMenu()
                .subscribeOn(f.b.h0.a_2.b())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<ProfileResponse>() {
                    @Override
                    protected void onFinishLoading() {
                        view.hideProgress();

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onStartLoading() {
                        view.showProgress();

                    }

                    @Override
                    protected void onSuccess(ProfileResponse profileResponse) {
                        // Only a success value of exactly 1 counts as success. Any other value
                        // shows user_message, and a null message is shown as the text "null".
                        if (profileResponse.getSuccess() == 1) {
                            view.showMenu(profileResponse);
                        } else {
                            view.showMessage("" + profileResponse.getUser_message());
                        }

                    }


                    @Override
                    public void onSubscribe(c_2 d) {
                        // Each loadMenu call adds its subscription to the same composite.
                        disposables.c(d);// keep the subscription in the composite
                    }

                });

    }
}
