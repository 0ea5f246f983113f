package syvoto.app.user.features.fragments.profile.edit;

import f.b.l_2;

import i.c0;
import i.h0;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.profile.Profile;

/**
 * One instance per process. It passes each call through to ApiInterface unchanged, with no caching
 * or mapping.
 */
public class ProfileEditRepositoryImpl implements ProfileEditRepository {

    private static ProfileEditRepositoryImpl instance = null;
    private static ApiInterface apiInterface;


    private ProfileEditRepositoryImpl() {

    }

    /**
     * Only the first call stores its api. Later calls return the existing instance and ignore
     * their argument. There is no synchronization, so concurrent first calls can each create an
     * instance.
     */
    public static ProfileEditRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new ProfileEditRepositoryImpl();
        }

        return instance;
    }

    @Override
    public l_2<Profile> getProfile() {
        return apiInterface.getProfile();
    }

    @Override
    public l_2<Profile> updateProfile(h0 const_code, h0 first_name, h0 last_name, h0 mobile, h0 mobile_verified, h0 national_code, h0 is_tel_publish, h0 is_avatar_publish, h0 bio, h0 invitation_code, h0 person_type, h0 gender, h0 bank_card_number, c0.b_2 avatar, c0.b_2 cover) {
        return apiInterface.updateProfile(const_code, first_name, last_name, mobile, mobile_verified, national_code, is_tel_publish, is_avatar_publish, bio, invitation_code, person_type, gender, bank_card_number, avatar, cover);
    }

}
