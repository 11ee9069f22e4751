/*
 * Read-only fields of an update check. version is an int and versionname a string. is_force is an
 * int, not a boolean, and reads 0 when absent.
 */
package com.garrilix.common.bean;

/**
 * The Index/appUpdate result: the latest version and its apk (field names are its JSON keys).
 */
public class UpdateInfoBean {
    private int version;
    private String versionname;
    private String link;
    private String apkMd5;
    private int is_force;

    public int getVersion() { return version; }

    public String getVersionname() { return versionname; }

    public String getLink() { return link; }

    public String getApkMd5() { return apkMd5; }

    public int getIs_force() { return is_force; }
}
