/*
 * Nests the order answer in @Parcel classes, so a Results or Order can be wrapped with Parcels and
 * passed to another screen. OrderList reuses Results as its element type, so the list and detail
 * calls share one shape. Each parcel class keeps a public no-arg constructor, which Parceler uses
 * to rebuild it.
 */
package syvoto.app.user.Models.order;

import org.parceler.Parcel;

import java.util.List;

import syvoto.app.user.Models.BaseModel.AddressBase;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.OrderDetail;

/**
 * Answer of order creation and order detail: the envelope and, in results, the order, its
 * factor and, for online payment, the bank page's address.
 */
public class OrderCreate {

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

    /**
     * Shared with OrderList, so adding or renaming a field here changes both answers.
     */
    @Parcel
    public static class Results {

        Order order;
        FactorDetails factor_details;
        /**
         * bank_url stays null unless the answer carries it.
         */
        String bank_url;

        public Results() {
        }

        public Order getOrder() {
            return order;
        }

        public FactorDetails getFactor_details() {
            return factor_details;
        }

        public String getBank_url() {
            return bank_url;
        }
    }

    @Parcel
    public static class Order {

        int id;
        List<OrderDetail> order_detail;
        Markets market;
        String description;
        /**
         * created_at is kept as the text the answer sends; nothing here parses it.
         */
        String created_at;
        /**
         * status and comment are objects and may be null when the answer omits them, so read their
         * title or text only after a check.
         */
        Status status;
        AddressBase address;
        String tracking_code;
        Comment comment;

        public Order() {
        }

        public int getId() {
            return id;
        }

        public List<OrderDetail> getOrder_detail() {
            return order_detail;
        }

        public Markets getMarket() {
            return market;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Status getStatus() {
            return status;
        }

        public AddressBase getAddress() {
            return address;
        }

        public String getTracking_code() {
            return tracking_code;
        }

        public Comment getComment() {
            return comment;
        }
    }

    @Parcel
    public static class FactorDetails {

        /**
         * Prices are Strings exactly as sent, so doing arithmetic with them first needs a parse.
         */
        String total_price;
        String payable_price;
        String total_discount;

        public FactorDetails() {
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPayable_price() {
            return payable_price;
        }

        public String getTotal_discount() {
            return total_discount;
        }
    }

    @Parcel
    public static class Status {

        String title;

        public Status() {
        }

        public String getTitle() {
            return title;
        }
    }

    @Parcel
    public static class Comment {

        String user_comment;

        public Comment() {
        }

        public String getUser_comment() {
            return user_comment;
        }
    }
}
