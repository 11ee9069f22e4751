/*
 * Carries one final flag telling subscribers whether the sign-in succeeded.
 */
package com.garrilix.common.event;

/**
 * EventBus event: a sign-in ended, successfully or not.
 */
public class SignInEvent {
    private final boolean success;

    public SignInEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
