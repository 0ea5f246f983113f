/*
 * Process-wide singleton that forwards the profile fetch and update calls to an ApiInterface and
 * returns its Observables untouched. Scheduling, retries and disposal therefore stay with the
 * caller.
 */
package syvoto.app.user.features.fragments.profile.edit;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.profile.Profile;

public class ProfileEditRepositoryImpl implements ProfileEditRepository {

    /**
     * Both fields are static: the ApiInterface is captured once, by the first getInstance call
     * that finds no instance.
     */
    private static ProfileEditRepositoryImpl instance = null;
    private static ApiInterface apiInterface;


    private ProfileEditRepositoryImpl() {

    }

    /**
     * Creates the instance lazily. Calls after the first return that same instance and ignore
     * their api argument, so a different ApiInterface passed later has no effect.
     */
    public static ProfileEditRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new ProfileEditRepositoryImpl();
        }

        return instance;
    }

    @Override
    public Observable<Profile> getProfile() {
        // Nothing subscribes here; the request runs only when the presenter subscribes to the
        // returned Observable.
        return apiInterface.getProfile();
    }

    @Override
    public Observable<Profile> updateProfile(RequestBody const_code, RequestBody first_name, RequestBody last_name, RequestBody mobile, RequestBody mobile_verified, RequestBody national_code, RequestBody is_tel_publish, RequestBody is_avatar_publish, RequestBody bio, RequestBody invitation_code, RequestBody person_type, RequestBody gender, RequestBody bank_card_number, MultipartBody.Part avatar, MultipartBody.Part cover) {
        return apiInterface.updateProfile(const_code, first_name, last_name, mobile, mobile_verified, national_code, is_tel_publish, is_avatar_publish, bio, invitation_code, person_type, gender, bank_card_number, avatar, cover);
    }

}
