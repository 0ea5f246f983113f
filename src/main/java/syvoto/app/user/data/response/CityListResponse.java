/*
 * Reuses ProfileResponse.City, whose id NewAddressActivity uses as each radio button's id.
 */
package syvoto.app.user.data.response;

import java.util.List;

/**
 * Answer of the city list call: the cities a user can choose on the profile's city sheet.
 */
public class CityListResponse {
    private int success;
    private List<ProfileResponse.City> data;

    public int getSuccess() {
        return success;
    }

    public List<ProfileResponse.City> getData() {
        return data;
    }
}
