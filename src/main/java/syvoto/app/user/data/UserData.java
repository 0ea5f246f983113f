package syvoto.app.user.data;

/**
 * The signed-in user as LoginStorage keeps it; the token goes into the Authorization header.
 */
public class UserData {

    private String token;

    public UserData() {
    }

    public UserData(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
