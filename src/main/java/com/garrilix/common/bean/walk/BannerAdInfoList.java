/*
 * Only wraps the list. It has no default, so it stays null until set.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The ads of an ad slot.
 */
public class BannerAdInfoList {
    private List<BannerAdInfo> list;

    public List<BannerAdInfo> getList() { return list; }
}
