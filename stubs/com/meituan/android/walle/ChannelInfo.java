/*
 * Stand-in for Walle (com.meituan.android.walle), which no registry serves: the channel found in an
 * APK's signing block.
 */
package com.meituan.android.walle;

public final class ChannelInfo {
    /**
     * Only the channel is kept; Walle's ChannelInfo also carries an extra-info map.
     */
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
