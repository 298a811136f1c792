/*
 * Holds an int success flag and a nested PushDetail payload whose five strings start null.
 */
package com.zj360.app.shop.type;

public class PushDat {
    public int success;
    public PushDetail data;

    public class PushDetail {
        public String title;
        public String description;
        public String code;
        public String data;
        public String type;

        /**
         * Sets every field to null explicitly, and building a PushDetail needs an enclosing
         * PushDat instance.
         */
        public PushDetail() {
            super();
            this.title = null;
            this.description = null;
            this.code = null;
            this.data = null;
            this.type = null;
        }
    }
}
