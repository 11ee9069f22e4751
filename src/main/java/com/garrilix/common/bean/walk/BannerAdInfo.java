/*
 * A read-only ad entry. Its three text fields are plain strings, and weight is an int that reads 0
 * when the JSON leaves it out.
 */
package com.garrilix.common.bean.walk;

/**
 * An ad of an ad slot: its name, title, the package it installs and its weight in the draw.
 */
public class BannerAdInfo {
    private String name;
    private String title;
    private String apk_pkg_name;
    private int weight;

    public String getName() { return name; }

    public String getTitle() { return title; }

    public String getApk_pkg_name() { return apk_pkg_name; }

    public int getWeight() { return weight; }
}
