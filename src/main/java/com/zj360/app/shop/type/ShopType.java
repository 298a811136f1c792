/*
 * Wraps a list of shop entries, each with an int id and status plus string name, title,
 * category_name, price, type and picture.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class ShopType {
    public ArrayList<shop> items;

    public class shop {
        public int id;
        public String name;
        public String title;
        public String category_name;
        public String price;
        public int status;
        public String type;
        public String picture;
    }
}
