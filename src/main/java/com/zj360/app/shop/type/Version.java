/*
 * Holds version metadata; force and isForceUpd are ints defaulting to 0, and the strings default
 * to null.
 */
package com.zj360.app.shop.type;

public class Version {
    public int id;
    public String version;
    public String welcome;
    public int force;
    public int isForceUpd;
    public String pkgName;
    public String downloadUrl;
    public String url;
    public String updateLog;
}
