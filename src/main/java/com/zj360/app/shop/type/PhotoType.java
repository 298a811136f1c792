/*
 * Holds a single photo string, which is null until assigned.
 */
package com.zj360.app.shop.type;

public class PhotoType {
    public String photo;
}
