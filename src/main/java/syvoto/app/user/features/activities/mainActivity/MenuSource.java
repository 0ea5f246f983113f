package syvoto.app.user.features.activities.mainActivity;

import f.b.l_2;

import syvoto.app.user.data.models.ProfileResponse;

/**
 * Supplies the app menu. MainPresenterImpl chains subscribeOn, retry and observeOn on the returned
 * value.
 */
public interface MenuSource {
    l_2<ProfileResponse> getAppMenu();
}
