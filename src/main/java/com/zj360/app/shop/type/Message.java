/*
 * Wraps a list of Msg entries, each holding creation time, type, content and order_sn, all
 * defaulting to empty strings.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class Message {
    public ArrayList<Msg> items;

    public class Msg {
        public String created_at = "";
        public String type = "";
        public String content = "";
        public String order_sn = "";
    }
}
