/*
 * Fetches the profile response from the API and exposes it as an Observable through MenuSource,
 * using one shared instance.
 */
package syvoto.app.user.features.activities.mainActivity;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.data.response.ProfileResponse;

public class AppMenuRepository implements MenuSource {
    private static AppMenuRepository instance = null;
    private static ApiInterface apiService;

    private AppMenuRepository() {

    }

    /**
     * Only the first call stores apiService. Later calls return that same instance and ignore
     * their argument.
     */
    public static AppMenuRepository getInstance(ApiInterface apiService) {
        if (instance == null) {
            AppMenuRepository.apiService = apiService;
            instance = new AppMenuRepository();
        }
        return instance;
    }

    @Override
    public Observable<ProfileResponse> getAppMenu() {
        return apiService.getAppMenu();
    }
}
