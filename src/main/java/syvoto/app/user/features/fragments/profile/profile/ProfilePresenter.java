/*
 * Presenter contract for the profile screen. loadData starts a reload whose result reaches
 * ProfileView through updateUserInfo, or through showError on failure.
 */
package syvoto.app.user.features.fragments.profile.profile;

import syvoto.app.user.common.base.BasePresenter;

public interface ProfilePresenter extends BasePresenter {

    void loadData();
}
