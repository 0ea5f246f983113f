/*
 * The presenter calls these to toggle the loading state, report an error or a message, fill the
 * form with a Profile and signal a finished update.
 */
package syvoto.app.user.features.fragments.profile.edit;

import syvoto.app.user.Models.profile.Profile;
import syvoto.app.user.common.base.BaseView;

/**
 * Callbacks the presenter uses to update the profile edit screen.
 */
public interface ProfileEditView extends BaseView<ProfileEditPresenter> {

    void showLoading();

    void hideLoading();

    void showError();

    void showMessage(String message);

    void showProfile(Profile profile);

    void onProfileUpdated();
}
