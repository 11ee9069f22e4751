/*
 * Holds one app-wide, writable flag that starts false.
 */
package com.garrilix.common;

/**
 * Set for a debug build that reports the release channel (UrlConstants.DEFAULT_CHANNEL) in place
 * of the debug channel.
 */
public class ChannelFlags {
    public static boolean useSpecialChannel = false;
}
