package com.garrilix.common.bean.walk;

/**
 * EventBus event: the user's phone was verified, so a withdrawal waiting on the check goes on.
 */
public class UserVerityEvent {
}
