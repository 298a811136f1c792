/*
 * Flat holder of strings, a double rate and an int type; it is a separate type from
 * AllMessage.MsgType.
 */
package com.zj360.app.shop.type;

public class MsgType {
    public String id;
    public String num;
    public String message;
    public String cash;
    public String path;
    public String picture;
    public double rate;
    public int type;
    public String tel;

}
