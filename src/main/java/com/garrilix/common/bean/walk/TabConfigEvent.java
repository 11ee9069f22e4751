package com.garrilix.common.bean.walk;

/**
 * EventBus event: the bottom tab config is to be loaded again.
 */
public class TabConfigEvent {
}
