/*
 * Gson fills one notification from the messages answer and Parceler can pass it between screens;
 * nothing here can change it after parsing.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

/**
 * One notification of the messages tab.
 */
@Parcel
public class Notifications {

    int id;
    String title;
    String message;
    String created_at;

    public Notifications() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }
}
