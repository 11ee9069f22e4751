package com.garrilix.common.event;

/**
 * EventBus event: the splash overlay is to close.
 */
public class CloseSplashEvent {
}
