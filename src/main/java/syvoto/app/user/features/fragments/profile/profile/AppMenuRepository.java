/*
 * Source of the profile screen's menu data, delivered as an Observable of ProfileResponse.
 */
package syvoto.app.user.features.fragments.profile.profile;

import io.reactivex.Observable;

import syvoto.app.user.data.response.ProfileResponse;

public interface AppMenuRepository {
    Observable<ProfileResponse> getAppMenu();
}
