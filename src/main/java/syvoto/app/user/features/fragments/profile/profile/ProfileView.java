/*
 * Callbacks the profile presenter drives: loading state, error and message display, and delivery
 * of the fetched ProfileResponse.
 */
package syvoto.app.user.features.fragments.profile.profile;

import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.common.base.BaseView;

public interface ProfileView extends BaseView<ProfilePresenter> {
    void showError();

    void showMessage(String data);

    void hideLoading();

    void showLoading();

    /**
     * Gets the whole response; the fragment caches its data in userSession and redraws from it.
     */
    void updateUserInfo(ProfileResponse data);

}
