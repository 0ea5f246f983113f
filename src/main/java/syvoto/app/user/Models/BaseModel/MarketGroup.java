package syvoto.app.user.Models.BaseModel;

/**
 * A tab of the market page: its name (the page title) and the count shown with it.
 */
public class MarketGroup {

    private String category;
    private String title;

    public MarketGroup(String category, String title) {
        this.category = category;
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }
}
