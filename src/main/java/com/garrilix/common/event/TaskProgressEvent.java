/*
 * Exposes progress and total as public final fields instead of getters. Nothing checks that
 * progress stays within total or that total is above 0.
 */
package com.garrilix.common.event;

/**
 * EventBus event: the video task was tapped with its progress (videos watched of total).
 */
public class TaskProgressEvent {
    public final int progress;
    public final int total;

    public TaskProgressEvent(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }
}
