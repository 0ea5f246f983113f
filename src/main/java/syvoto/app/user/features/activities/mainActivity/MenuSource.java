/*
 * Source of the profile response; AppMenuRepository reads it from the API.
 */
package syvoto.app.user.features.activities.mainActivity;

import io.reactivex.Observable;

import syvoto.app.user.data.response.ProfileResponse;

public interface MenuSource {
    Observable<ProfileResponse> getAppMenu();
}
