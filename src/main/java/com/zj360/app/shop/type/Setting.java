/*
 * Nests booking and takeout settings, each with an isOpen string and an AllTime that holds four
 * meal periods.
 */
package com.zj360.app.shop.type;

public class Setting {
    public Booking booking;
    public Takeout takeout;

    public class Booking {
        public String isOpen;
        public AllTime time;
    }

    public class Takeout {
        public String isOpen;
        public String deliverUp;
        public String serviceRange;
        public String serviceCharge;
        public AllTime time;
    }

    public class AllTime {
        public Time breakfast;
        public Time lunch;
        public Time dinner;
        public Time nightSnack;
    }

    /**
     * One meal period whose start, end and isOpen are all strings, so any time comparison needs
     * parsing first.
     */
    public class Time {
        public String start;
        public String end;
        public String isOpen;
    }
}
