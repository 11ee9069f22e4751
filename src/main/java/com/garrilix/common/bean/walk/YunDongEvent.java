/*
 * Carries which header reward was tapped, a task id and whether a video comes first. All three are
 * final and set once in the constructor.
 */
package com.garrilix.common.bean.walk;

/**
 * EventBus event: a header reward was tapped: the step reward (POSITION_STEP) or the red packet of a
 * header task (POSITION_RED, with its task id); withVideo when a reward video comes first.
 */
public class YunDongEvent {
    public static final int POSITION_STEP = 1;
    public static final int POSITION_RED = 2;

    private final String taskId;
    private final boolean withVideo;
    private final int position;

    /**
     * position is stored unchecked, so values other than 1 and 2 pass through; taskId may be null.
     */
    public YunDongEvent(String taskId, boolean withVideo, int position) {
        this.taskId = taskId;
        this.withVideo = withVideo;
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isWithVideo() {
        return withVideo;
    }

    public int getPosition() {
        return position;
    }
}
