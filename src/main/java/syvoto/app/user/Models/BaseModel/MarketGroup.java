/*
 * Built by callers rather than parsed, with both values fixed at construction; count is held as
 * text, not as a number.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * A tab of the market page: its name (the page title) and the count shown with it.
 */
public class MarketGroup {

    private String name;
    private String count;

    public MarketGroup(String name, String count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
