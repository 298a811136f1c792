/*
 * Pairs an id with a name; toString returns name and throws NullPointerException while name is
 * null.
 */
package com.zj360.app.shop.type;

public class CityType {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name.toString();
    }
}
