/*
 * Callers build this and Gson only serialises it; with no getters, nothing in Java reads these
 * values back.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * One search filter: the ids it selects, its key and its mode.
 */
public class Filters {

    private List<Integer> ids;
    private String key;
    private String mode;

    public Filters(List<Integer> ids, String key, String mode) {
        this.ids = ids;
        this.key = key;
        this.mode = mode;
    }
}
