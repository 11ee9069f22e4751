/*
 * Process-wide registry of ad keys per slot. One shared instance maps each slot name to an
 * immutable set of six keys, which is replaced or removed as config arrives.
 */
package com.zzxy.httplibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad keys for each ad slot, as the app config sets them.
 */
public class AdParamsManager {
    private static final AdParamsManager INSTANCE = new AdParamsManager();
    private final Map<String, AdConfig> configs = new HashMap<>();

    public static AdParamsManager getInstance() {
        return INSTANCE;
    }

    public void setAdParams(String baiduKey, String tencentKey, String key3, String key4, String key5, String key6,
            String slot) {
        // Always builds a non-null config, so this path sets or replaces a slot and never clears
        // it.
        setAdConfig(new AdConfig(baiduKey, tencentKey, key3, key4, key5, key6), slot);
    }

    /** A null config clears the slot. */
    public synchronized void setAdConfig(AdConfig config, String slot) {
        // Synchronized so that concurrent updates do not corrupt the HashMap. A later config for
        // the same slot replaces the earlier one.
        if (config == null) {
            configs.remove(slot);
        } else {
            configs.put(slot, config);
        }
    }

    public static class AdConfig {
        public final String baiduKey;
        public final String tencentKey;
        public final String key3;
        public final String key4;
        public final String key5;
        public final String key6;

        public AdConfig(String baiduKey, String tencentKey, String key3, String key4, String key5, String key6) {
            this.baiduKey = baiduKey;
            this.tencentKey = tencentKey;
            this.key3 = key3;
            this.key4 = key4;
            this.key5 = key5;
            this.key6 = key6;
        }
    }
}
