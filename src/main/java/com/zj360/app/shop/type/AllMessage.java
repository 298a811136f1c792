/*
 * Plain holder for one message: its text fields default to empty strings, and msgType stays null
 * until assigned.
 */
package com.zj360.app.shop.type;

public class AllMessage {
    public String addressor = "";
    public String content = "";
    public String createTime = "";
    public String entityId = "";
    public MsgType msgType;
    public class MsgType {
        public String value = "";
        public String displayName = "";
    }
}
