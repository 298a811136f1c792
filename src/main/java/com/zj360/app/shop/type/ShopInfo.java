/*
 * Shop profile whose text fields default to empty strings, while timeInterval and isOpenAllHours
 * stay null until assigned.
 */
package com.zj360.app.shop.type;

public class ShopInfo {
    public String shopName = "";
    public String location = "";
    public String address = "";
    public String email = "";
    public String mobile = "";
    public String phone = "";
    public String busInfo = "";

    public String shopHours = "";
    public String[] timeInterval;
    public IsOpen isOpenAllHours;

    /**
     * A value and displayName pair, shaped like AllMessage.MsgType but a separate type.
     */
    public class IsOpen {
        public String value = "";
        public String displayName = "";
    }
}
