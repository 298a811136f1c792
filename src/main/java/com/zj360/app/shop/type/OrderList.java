/*
 * Pairs order summary statistics with a list of OrderFood entries, and both references start null.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class OrderList {
    public Statistics statistics;
    public ArrayList<OrderFood> items;

    public class Statistics {
        /**
         * Only sum starts null here, while totalPrice starts as an empty string.
         */
        public String sum;
        public String totalPrice = "";
    }

    public class OrderFood {
        public String order_sn = "";
        public String contact = "";
        public String contact_tel = "";
        public String created_at = "";
        public String status = "";
        public String price = "";
    }
}
