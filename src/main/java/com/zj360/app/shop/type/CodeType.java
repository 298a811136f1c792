/*
 * Wraps a list of nested Code records; inside this class, Code means the nested type, not the
 * package-level Code.
 */
package com.zj360.app.shop.type;

import java.util.ArrayList;

public class CodeType {
    public ArrayList<Code> items;

    public class Code {
        public String order_sn;
        public String consume_code;
        public String created_at;
        public ArrayList<String> menu;
    }
}
