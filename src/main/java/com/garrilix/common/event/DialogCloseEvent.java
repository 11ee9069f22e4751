package com.garrilix.common.event;

/** A reward dialog closed. */
public class DialogCloseEvent {
}
