/*
 * Declares what the profile edit screen asks of its presenter: loadProfile fetches the current
 * profile, and updateProfile sends every editable field in one call, text as RequestBody and the
 * avatar and cover images as MultipartBody.Part.
 */
package syvoto.app.user.features.fragments.profile.edit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import syvoto.app.user.common.base.BasePresenter;

/**
 * Loads the profile and sends the edited fields; each field is a multipart part and may be null
 * when it is not sent.
 */
public interface ProfileEditPresenter extends BasePresenter {

    void loadProfile();

    /**
     * All text fields share one type, so callers must keep this parameter order.
     */
    void updateProfile(RequestBody const_code, RequestBody first_name, RequestBody last_name, RequestBody mobile, RequestBody mobile_verified, RequestBody national_code, RequestBody is_tel_publish, RequestBody is_avatar_publish, RequestBody bio, RequestBody invitation_code, RequestBody person_type, RequestBody gender, RequestBody bank_card_number, MultipartBody.Part avatar, MultipartBody.Part cover);
}
