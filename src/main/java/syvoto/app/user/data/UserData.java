/*
 * Carries the signed-in user's token: the empty constructor leaves it null, the other sets it, and
 * getToken returns it unchanged.
 */
package syvoto.app.user.data;

import syvoto.app.user.data.response.ProfileResponse;

/**
 * The signed-in user as LoginStorage keeps it, as the sign-in answers it; the token goes into the
 * Authorization header.
 */
public class UserData {

    private String token;
    private ProfileResponse.User user;

    public UserData() {
    }

    public UserData(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
