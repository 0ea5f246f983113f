/*
 * Builds the body of getAdvanceGroups in one of three forms, one per constructor; the fields a
 * constructor doesn't set stay null.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Body of the group call: the groups of a level, the groups of a market, or the children of a
 * group.
 */
public class ProductGroupRequest {

    /**
     * Integer rather than int, so the fields a constructor leaves unset stay null instead of 0.
     */
    private Integer level;
    private Integer groupId;
    private ProductGroupCriteria criteria;
    private Filter filter;

    public ProductGroupRequest(int level) {
        this.level = level;
    }

    public ProductGroupRequest(ProductGroupCriteria criteria) {
        this.criteria = criteria;
    }

    public ProductGroupRequest(int groupId, Filter filter) {
        this.groupId = groupId;
        this.filter = filter;
    }

    public static class ProductGroupCriteria {

        private Filters id;
        private Filters market;

        public ProductGroupCriteria(Filters id, Filters market) {
            this.id = id;
            this.market = market;
        }
    }

    public static class Filter {

        /**
         * The group ids whose children are wanted; the list is stored as given, not copied.
         */
        private List<Integer> ids;

        public Filter(List<Integer> ids) {
            this.ids = ids;
        }
    }
}
