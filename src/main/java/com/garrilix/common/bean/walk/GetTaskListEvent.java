package com.garrilix.common.bean.walk;

/**
 * EventBus event: the home task list is to be loaded again.
 */
public class GetTaskListEvent {
}
