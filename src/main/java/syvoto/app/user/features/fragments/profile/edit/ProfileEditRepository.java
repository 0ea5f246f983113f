/*
 * Gives the profile edit feature its data as RxJava Observables: getProfile reads the profile and
 * updateProfile takes the same multipart fields the presenter receives. Each emits a Profile to
 * whoever subscribes.
 */
package syvoto.app.user.features.fragments.profile.edit;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import syvoto.app.user.Models.profile.Profile;

/**
 * Reads and updates the user's profile.
 */
public interface ProfileEditRepository {

    Observable<Profile> getProfile();

    Observable<Profile> updateProfile(RequestBody const_code, RequestBody first_name, RequestBody last_name, RequestBody mobile, RequestBody mobile_verified, RequestBody national_code, RequestBody is_tel_publish, RequestBody is_avatar_publish, RequestBody bio, RequestBody invitation_code, RequestBody person_type, RequestBody gender, RequestBody bank_card_number, MultipartBody.Part avatar, MultipartBody.Part cover);
}
