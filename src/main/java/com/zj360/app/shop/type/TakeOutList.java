/*
 * Pairs takeout summary statistics with a list of TakeOut entries, and both references start null.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class TakeOutList {
    public Statistics statistics;
    public ArrayList<TakeOut> items;

    /**
     * Adds productPrice next to sum and totalPrice, and only totalPrice starts as an empty string.
     */
    public class Statistics {
        public String sum;
        public String totalPrice = "";
        public String productPrice;
    }

    public class TakeOut {
        public String created_at = "";
        public String status = "";
        public String address = "";
        public String type = "";
        public String price = "";
        public String order_sn = "";
        /**
         * Of the TakeOut fields, only arrive_datetime defaults to null.
         */
        public String arrive_datetime;
    }
}
