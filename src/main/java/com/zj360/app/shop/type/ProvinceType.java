package com.zj360.app.shop.type;

public class ProvinceType {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name.toString();
    }
}
