/*
 * Immutable row of the attach list, set once in the constructor. type is the value a handler
 * switches on.
 */
package syvoto.app.user.Models.profile;

import android.graphics.drawable.Drawable;

/**
 * One choice of the attach list: its title, icon and type.
 */
public class AttachItem {

    private String title;
    private Drawable icon;
    private int type;

    public AttachItem(String title, Drawable icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
