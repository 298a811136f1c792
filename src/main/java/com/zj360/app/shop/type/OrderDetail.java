/*
 * Describes one order; its string fields default to empty except room_no, room_type and time,
 * while the time_list and menu lists start null.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class OrderDetail {
    public String created_at = "";
    public String price = "";
    public String day = "";
    public String remark = "";
    public String contact_tel = "";
    public String room_name = "";
    public String s_uuid = "";
    public String contact = "";
    public String people_num = "";
    public String order_sn = "";
    public String room_no;
    public String status = "";
    public String room_type;

    public ArrayList<Time> time_list;

    /**
     * Entries of time_list, each carrying its own order_sn and type next to the time.
     */
    public class Time {
        public String time;

        public String order_sn;
        public String type;
    }

    public String time;
    public ArrayList<OrderMenu> menu;

    /**
     * Entries of menu; num and price are strings, so any arithmetic on them needs parsing first.
     */
    public class OrderMenu {
        public String name = "";
        public String num = "";
        public String price = "";
        public String picture = "";
    }
}
