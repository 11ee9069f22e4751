package com.garrilix.common.event;

/**
 * EventBus event: a module at a position was shown (type 0) or clicked (type 1).
 */
public class ModuleClickEvent {
    private final int position;
    private final int type;

    public ModuleClickEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
