/*
 * An immutable event: manual is final, set once in the constructor and only read afterwards.
 */
package com.garrilix.common.bean.walk;

/**
 * Asks the host to check for a new version; manual is true when the user asked for it.
 */
public class AppUpdateEvent {
    private final boolean manual;

    public AppUpdateEvent(boolean manual) {
        this.manual = manual;
    }

    public boolean isManual() { return manual; }
}
