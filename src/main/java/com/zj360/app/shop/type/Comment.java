/*
 * Groups a list of review entries with summary statistics, and both references stay null until
 * assigned.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class Comment {
    public ArrayList<Comments> items;
    public Statistics statistics;

    /**
     * A non-static inner class, so creating one needs an enclosing Comment instance; content, nick
     * and reply default to null, the other fields to empty strings.
     */
    public class Comments {
        public String id = "";
        public String created_at = "";
        public String evaluate = "";
        public String total_evaluation = "";
        public String environment = "";
        public String content;
        public String nick;
        public String creator = "";
        public String reply;
    }

    public class Statistics {
        public String sum = "";
        public String total_evaluation = "";
        public String taste = "";
        public String environment = "";
        public String services = "";
    }
}
