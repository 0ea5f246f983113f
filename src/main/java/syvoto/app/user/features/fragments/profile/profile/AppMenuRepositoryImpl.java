/*
 * Singleton AppMenuRepository that forwards getAppMenu to the ApiInterface captured by the first
 * getInstance call.
 */
package syvoto.app.user.features.fragments.profile.profile;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.data.response.ProfileResponse;

public class AppMenuRepositoryImpl implements AppMenuRepository {

    private static AppMenuRepositoryImpl instance = null;
    private static ApiInterface apiInterface;


    private AppMenuRepositoryImpl() {

    }

    /**
     * Later calls return the first instance and keep the first ApiInterface, whatever argument
     * they pass.
     */
    public static AppMenuRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new AppMenuRepositoryImpl();
        }

        return instance;
    }

    @Override
    public Observable<ProfileResponse> getAppMenu() {
        return apiInterface.getAppMenu();
    }

}
