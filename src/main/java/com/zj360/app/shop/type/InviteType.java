/*
 * Holds four string fields, id, realName, nickname and gender, all null until set.
 */
package com.zj360.app.shop.type;

public class InviteType {
    public String id;
    public String realName;
    public String nickname;
    public String gender;
}
