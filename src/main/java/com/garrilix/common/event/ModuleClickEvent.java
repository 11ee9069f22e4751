/*
 * Carries a module's event id and a shown-or-clicked type. Both are final and set once, and type
 * is stored unchecked.
 */
package com.garrilix.common.event;

/**
 * EventBus event: the module with an event id was shown (type 0) or clicked (type 1).
 */
public class ModuleClickEvent {
    private final int eventId;
    private final int type;

    public ModuleClickEvent(int eventId, int type) {
        this.eventId = eventId;
        this.type = type;
    }

    public int getEventId() {
        return eventId;
    }

    public int getType() {
        return type;
    }
}
