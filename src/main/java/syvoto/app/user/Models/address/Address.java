/*
 * Answer holder with no setters for the address list. Each getter returns its field as set, and
 * null when the answer omits it.
 */
package syvoto.app.user.Models.address;

import java.util.List;

import syvoto.app.user.Models.BaseModel.AddressBase;

/**
 * Answer of the address list call: the envelope and the addresses in results.
 */
public class Address {

    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Results getResults() {
        return results;
    }

    public static class Results {

        /**
         * Null if the key is missing, so callers check before iterating.
         */
        private List<AddressBase> address;

        public List<AddressBase> getAddress() {
            return address;
        }
    }
}
