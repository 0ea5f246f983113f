/*
 * Answer of the order list. Each element reuses OrderCreate.Results, so a field added there
 * appears here too.
 */
package syvoto.app.user.Models.order;

import java.util.List;

/**
 * Answer of the order list: the user's orders, newest first, each as the order detail gives it.
 */
public class OrderList {

    private int success;
    private String user_message;
    private List<OrderCreate.Results> results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public List<OrderCreate.Results> getResults() {
        return results;
    }
}
