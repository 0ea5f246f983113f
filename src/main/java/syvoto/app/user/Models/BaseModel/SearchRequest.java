/*
 * Holds the search body in boxed fields, so each constructor fills only what its search needs and
 * the rest stay null. The nested SearchCriteria turns Filters passed by position into named filter
 * fields, and the request carries one of them as criteria. No setters exist, so a request is fixed
 * once built.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * Body of the product and market searches: text, listing type or sort, location, page, what to
 * search and the filters. Unset values stay null and are left out of the JSON.
 */
public class SearchRequest {

    private String q;
    /**
     * Listing type or sort; only the two type-taking constructors set it.
     */
    private Integer type;
    /**
     * lat and lng are set only by the location constructor; every other request leaves both null.
     */
    private Double lat;
    private Double lng;
    private Integer page;
    /**
     * The three search flags are set together by the first two constructors, from int arguments,
     * so there they are never null.
     */
    private Integer searchMarkets;
    private Integer searchProducts;
    private Integer searchGroups;
    private SearchCriteria criteria;

    /**
     * Text search over markets, products and groups. The int arguments autobox, so page and the
     * flags are always present, while type, lat and lng stay null.
     */
    public SearchRequest(String q, SearchCriteria criteria, int searchMarkets, int searchProducts, int searchGroups, int page) {
        this.q = q;
        this.criteria = criteria;
        this.searchMarkets = searchMarkets;
        this.searchProducts = searchProducts;
        this.searchGroups = searchGroups;
        this.page = page;
    }

    /**
     * Same as the text search but without q, which stays null.
     */
    public SearchRequest(int searchMarkets, int searchProducts, int searchGroups, SearchCriteria criteria, int page) {
        this.searchMarkets = searchMarkets;
        this.searchProducts = searchProducts;
        this.searchGroups = searchGroups;
        this.criteria = criteria;
        this.page = page;
    }

    /**
     * Location search; page, type and the flags stay null.
     */
    public SearchRequest(String q, double lat, double lng, SearchCriteria criteria) {
        this.q = q;
        this.lat = lat;
        this.lng = lng;
        this.criteria = criteria;
    }

    /**
     * type is an Integer here, so a caller may pass null and the field stays unset.
     */
    public SearchRequest(String q, Integer type, SearchCriteria criteria, int page) {
        this.q = q;
        this.type = type;
        this.criteria = criteria;
        this.page = page;
    }

    /**
     * Type-only request: q, page and location all stay null.
     */
    public SearchRequest(int type, SearchCriteria criteria) {
        this.type = type;
        this.criteria = criteria;
    }

    /**
     * The filters by meaning. Callers pass them by position, and the positions differ with the
     * number of arguments; positions every caller leaves null are not kept.
     */
    public static class SearchCriteria {

        private Filters market;
        private Filters category;
        private Filters city;
        private Filters favorite;
        private Filters location;
        private Filters popular;

        public SearchCriteria(Filters city) {
            this.city = city;
        }

        public SearchCriteria(Filters category, Filters city) {
            this.category = category;
            this.city = city;
        }

        /**
         * Of four arguments, the first becomes market, the third category and the fourth city; the
         * second is dropped.
         */
        public SearchCriteria(Filters market, Filters unused2, Filters category, Filters city) {
            this.market = market;
            this.category = category;
            this.city = city;
        }

        /**
         * Of five arguments, only the fourth and fifth are kept, as category and city.
         */
        public SearchCriteria(Filters unused1, Filters unused2, Filters unused3, Filters category, Filters city) {
            this.category = category;
            this.city = city;
        }

        /**
         * Of six arguments, the fifth becomes favorite and the sixth city.
         */
        public SearchCriteria(Filters unused1, Filters unused2, Filters unused3, Filters unused4, Filters favorite, Filters city) {
            this.favorite = favorite;
            this.city = city;
        }

        /**
         * Of seven arguments, the third becomes category, the sixth city and the seventh location.
         */
        public SearchCriteria(Filters unused1, Filters unused2, Filters category, Filters unused4, Filters unused5, Filters city, Filters location) {
            this.category = category;
            this.city = city;
            this.location = location;
        }

        /**
         * Same as the seven-argument form, plus the eighth as popular.
         */
        public SearchCriteria(Filters unused1, Filters unused2, Filters category, Filters unused4, Filters unused5, Filters city, Filters location, Filters popular) {
            this.category = category;
            this.city = city;
            this.location = location;
            this.popular = popular;
        }

        /**
         * Same as the eight-argument form; the ninth argument is dropped.
         */
        public SearchCriteria(Filters unused1, Filters unused2, Filters category, Filters unused4, Filters unused5, Filters city, Filters location, Filters popular, Filters unused9) {
            this.category = category;
            this.city = city;
            this.location = location;
            this.popular = popular;
        }
    }
}
