package com.garrilix.common.bean.walk;

/**
 * EventBus event: the home list was loaded, so the floating views update.
 */
public class HomeUpdateFloatViewEvent {
}
