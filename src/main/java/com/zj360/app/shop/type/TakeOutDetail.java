/*
 * Describes one takeout order with contact, address, invoice title and timing fields; status and
 * both lists start null.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class TakeOutDetail {
    public String order_sn = "";
    public String price = "";
    public String created_at = "";
    public String arrive_datetime = "";
    public String remark = "";
    public String address = "";
    public String contact_tel = "";
    public String contact = "";

    public String status;

    public ArrayList<Time> time_list;

    /**
     * Entries of time_list carry only time and type, unlike OrderDetail.Time, which adds order_sn.
     */
    public class Time {
        public String time;
        public String type;
    }

    public String invoice_title = "";
    public String type = "";

    public ArrayList<MealMenu> menu;

    /**
     * Of the menu fields, only picture defaults to null; the others start empty.
     */
    public class MealMenu {
        public String num = "";
        public String price = "";
        public String name = "";
        public String picture;
    }
}
