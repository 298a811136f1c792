/*
 * Holds an int type and an order_sn string; type defaults to 0 and order_sn to null.
 */
package com.zj360.app.shop.type;

public class Code {
    public int type;
    public String order_sn;
}
