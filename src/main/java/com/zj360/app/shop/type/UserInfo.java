/*
 * Holds user account fields; the first six default to empty strings and the rest, area through
 * notice, stay null.
 */
package com.zj360.app.shop.type;

public class UserInfo {
    public String id = "";
    public String name = "";
    public String shopId = "";
    public String status = "";
    public String address = "";
    public String token = "";
    public String area;
    public String city;
    public String province;
    /**
     * shop_id is a separate field from shopId, and nothing in this class keeps the two in step.
     */
    public String shop_id;
    public String category_fid;
    public String cover;
    public String mobile;
    public String phone;
    public String busInfo;
    public String hours_between;
    public String notice;
}
