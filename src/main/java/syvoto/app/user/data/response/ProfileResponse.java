/*
 * Nests each part of the answer as a static class: ProfileInfo gathers user, address, currency,
 * wallet amount and unread count, and the small City, Province, Currency and Result types hold one
 * or two values each. City is shared with CityListResponse and NewAddressActivity, so its id and
 * title serve both the profile and the address city choice. Every type exposes getters only.
 */
package syvoto.app.user.data.response;

/**
 * Answer of the app menu / profile / wallet calls: the envelope, the profile in data and the
 * wallet credit in result. LoginStorage keeps the ProfileInfo part.
 */
public class ProfileResponse {

    private int success;
    private String user_message;
    /**
     * Both data and result stay null unless the answer fills them, so a caller reads only the part
     * its call returns.
     */
    private ProfileInfo data;
    private Result result;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public ProfileInfo getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    public static class ProfileInfo {

        private User user;
        private Address address;
        private Currency currency;
        private int wallet;
        private int unreadCount;

        public User getUser() {
            return user;
        }

        public Address getAddress() {
            return address;
        }

        public Currency getCurrency() {
            return currency;
        }

        public int getWallet() {
            return wallet;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }

    public static class User {

        private String first_name;
        private String last_name;
        private String avatar;
        private Province province;
        /**
         * The user carries its own province and city, separate from the city under Address.
         */
        private City city;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public Province getProvince() {
            return province;
        }

        public City getCity() {
            return city;
        }
    }

    public static class Address {

        private City city;

        public City getCity() {
            return city;
        }
    }

    public static class Province {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Its id is also the radio button id in NewAddressActivity and the city sent on save, so the
     * ids in one list must differ.
     */
    public static class City {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Currency {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Result {

        private int credit;

        public int getCredit() {
            return credit;
        }
    }
}
