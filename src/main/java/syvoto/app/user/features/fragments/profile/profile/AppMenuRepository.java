package syvoto.app.user.features.fragments.profile.profile;

import f.b.l_2;

import syvoto.app.user.data.menu.ProfileResponse;

/**
 * Supplies the ProfileResponse for the profile tab; callers choose the threads.
 */
public interface AppMenuRepository {
    l_2<ProfileResponse> getAppMenu();
}
