/*
 * Gathers the fixed ids, operator strings and numbers that requests and screens share, so a server
 * id or operator is changed in one place.
 */
package syvoto.app.user.common.constants;

/**
 * Values shared by the screens and the requests they build. The category ids and the search types
 * are ids the server knows; a Filters object is (values, operator, type), and the field it filters
 * is given by its place in the criteria.
 */
public class AppConstants {

    /**
     * Root product groups of the bottom tabs. The shop tree is the market tree, hence TYPE_MARKET.
     */
    public static final int SHOP_CATEGORY_ID = 1;
    /**
     * Ids 2 and 3 are the roots of the services and V-plus tabs, and they must match the server's
     * category ids.
     */
    public static final int SERVICES_CATEGORY_ID = 2;
    public static final int SYVOTO_PLUS_CATEGORY_ID = 3;

    /**
     * Parent level of a CategoryFragment: the market tree, or any other tree.
     */
    public static final int TYPE_MARKET = SHOP_CATEGORY_ID;
    /**
     * Zero can never collide with TYPE_MARKET, which is 1.
     */
    public static final int TYPE_DEFAULT = 0;

    /**
     * Extra tries of a failed request before its error is shown.
     */
    public static final int RETRY_COUNT = 2;

    /**
     * is_favorite and is_bookmarked of a market or product the user follows.
     */
    public static final int FAVORITE = 1;
    /**
     * Equal to FAVORITE yet kept as its own name, so each flag can be changed without touching the
     * other.
     */
    public static final int BOOKMARKED = 1;

    /**
     * The order id, in an intent or its extras.
     */
    public static final String EXTRA_ID = "id";

    /**
     * Search types (0 and 1 are written as literals). Home builds each section's request in the
     * section before it (see HomePresenterImpl), so these names tell where a request is built, not
     * what it lists; SORT_BY_COMMISSION: markets sorted by the commission they give.
     */
    public static final int TOP_TYPE = 2;
    public static final int SLIDER_TYPE = 3;
    public static final int APP_SUGGEST_TYPE = 4;
    /**
     * Each search type must stay distinct, and 2 through 5 follow the literal types 0 and 1.
     */
    public static final int SORT_BY_COMMISSION = 5;

    /**
     * Filter operators: a listed value matches; LOCATION_FILTER_OPERATOR: near the request's
     * coordinates.
     */
    public static final String FILTER_OPERATOR = "in";
    /**
     * These names all hold the same value, "in", and differ only in which field's filter uses
     * them, so changing one leaves the others as they are.
     */
    public static final String FILTER_ID = "in";
    public static final String FILTER_MARKET_ID = "in";
    public static final String FILTER_FAVORITE = "in";
    public static final String FILTER_CITY = "in";
    public static final String CATEGORY_KEY = "in";
    public static final String LOCATION_FILTER_OPERATOR = "near";

    /**
     * Value type of a filter's values. FILTER_TYPE also stands as an operator (SearchActivity), so
     * it keeps the operator's value.
     */
    public static final String FILTER_VALUE_TYPE = "int";
    public static final String FILTER_MODE = "int";
    public static final String FILTER_TYPE = "in";

    /**
     * Share of the payable amount paid now when the order is reserved.
     */
    public static final int RESERVE_PERCENT = 10;
}
