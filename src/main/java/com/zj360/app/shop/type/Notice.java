/*
 * Holds one notice string, which is null until assigned.
 */
package com.zj360.app.shop.type;

public class Notice {
    public String notice;
}
