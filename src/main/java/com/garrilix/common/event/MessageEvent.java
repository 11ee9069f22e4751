/*
 * Carries a code and a type, both final and set in the constructor.
 */
package com.garrilix.common.event;

/**
 * EventBus event: a step that a page waits on is done, told by its code (999: go on with the
 * withdrawal) or its type.
 */
public class MessageEvent {
    private final int code;
    private final int type;

    /**
     * Defaults type to 0, e.g. new MessageEvent(999) has code 999 and type 0.
     */
    public MessageEvent(int code) {
        this(code, 0);
    }

    public MessageEvent(int code, int type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
