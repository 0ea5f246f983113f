/*
 * Envelope of both sign-in steps; registered and data stay at 0 and null in an answer that does
 * not fill them.
 */
package syvoto.app.user.data.response;

import syvoto.app.user.data.UserData;

/**
 * Answer of the sign-in calls: the envelope. Asking for a code says in registered (1) whether the
 * number has an account; checking the code gives the signed-in user and its token in data.
 */
public class LoginResponse {

    private int success;
    private String user_message;
    private int registered;
    /**
     * Wraps the token in a UserData, the same type kept for the signed-in user.
     */
    private UserData data;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public int getRegistered() {
        return registered;
    }

    public UserData getData() {
        return data;
    }
}
