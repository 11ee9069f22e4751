package com.garrilix.common.bean.walk;

/**
 * EventBus event: the stored gold (KEY_USER_GOLD) changed.
 */
public class GoldUpdateEvent {
}
