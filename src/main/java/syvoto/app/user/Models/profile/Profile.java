/*
 * Answer of the profile calls. It reuses ProfileResponse.User, so both read the same user shape.
 */
package syvoto.app.user.Models.profile;

import syvoto.app.user.data.response.ProfileResponse;

/**
 * Answer of the profile read and update calls: the envelope and the user in data.
 */
public class Profile {

    private int success;
    private String user_message;
    private ProfileResponse.User data;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public ProfileResponse.User getData() {
        return data;
    }
}
