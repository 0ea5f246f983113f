/*
 * Keeps login data in a private SharedPreferences file: the user as Gson JSON under "KeyConfig",
 * the profile under "KeyConfig3", and free string entries. Each read parses the stored JSON again,
 * and each save writes synchronously with commit. Getters fall back to defaults when nothing is
 * stored: an empty token, city id 0 and a fixed currency name.
 */
package syvoto.app.user.local.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.data.UserData;
import syvoto.app.user.data.response.ProfileResponse;

public class LoginStorage {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private Gson gson = null;

    public LoginStorage(Application application) {

        prefs = application.getSharedPreferences("Login", Context.MODE_PRIVATE);

        editor = prefs.edit();
        if (gson == null) gson = new Gson();

        editor.apply();
    }

    private UserData loadUser() {
        Type type = new TypeToken<UserData>() {}.getType();
        // No stored user gives null, and getToken turns that into an empty string.
        return new Gson().fromJson(prefs.getString("KeyConfig", null), type);
    }


    /**
     * Removes every key in this file, including the user, the profile and any saveString entries.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }


    public List<Integer> getCityIds() {

        List<Integer> cityIds = new ArrayList<>();
        // The list always holds one element: the profile's city id, or 0 when the profile, address
        // or city is missing. Each loadProfile call parses the JSON again.
        cityIds.add(loadProfile() != null && loadProfile().getAddress() != null && loadProfile().getAddress().getCity() != null ? loadProfile().getAddress().getCity().getId() : 0);

        return cityIds;
    }

    public String getCurrencyName() {
        return loadProfile() != null && loadProfile().getCurrency() != null ? loadProfile().getCurrency().getName() : "ريال";
    }


    public String getToken() {
        return loadUser() != null ? loadUser().getToken() : "";
    }

    public ProfileResponse.ProfileInfo loadProfile() {
        Type type = new TypeToken<ProfileResponse.ProfileInfo>() {}.getType();
        return new Gson().fromJson(prefs.getString("KeyConfig3", null), type);
    }

    public void saveUser(UserData user) {
        editor.putBoolean("IsUserLogin", true);
        String json = gson.toJson(user);
        editor.putString("KeyConfig", json);
        editor.commit();
    }

    public void saveProfile(ProfileResponse.ProfileInfo profileInfo) {

        editor.putBoolean("Menu", true);
        String json = gson.toJson(profileInfo);
        editor.putString("KeyConfig3", json);
        editor.commit();

    }

    /**
     * These keys share the file with the JSON entries, so saving under "KeyConfig" or "KeyConfig3"
     * here overwrites the stored user or profile.
     */
    public void saveString(String key, String item) {

        editor.putString(key, item);
        editor.commit();

    }
}
