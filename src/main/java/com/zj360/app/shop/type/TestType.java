/*
 * Holds a single title string that starts as null.
 */
package com.zj360.app.shop.type;

public class TestType {
   public String title = null;

}
