/*
 * Callbacks MainPresenterImpl uses to report the profile load: progress, errors, messages and the
 * loaded profile.
 */
package syvoto.app.user.features.activities.mainActivity;

import syvoto.app.user.common.base.BaseView;
import syvoto.app.user.data.response.ProfileResponse;

public interface MainView extends BaseView<MainPresenter> {

    void showServerError();

    void showMessage(String msg);

    void hideProgress();

    void showProgress();

    void showMenu(ProfileResponse profileResponse);
}
