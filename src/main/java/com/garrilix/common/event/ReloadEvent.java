package com.garrilix.common.event;

/**
 * EventBus event: the H5 sports page is to re-read what it shows.
 */
public class ReloadEvent {
}
