package com.garrilix.common.event;

/**
 * EventBus event: the back key was pressed on the page that shows the H5 sports tab.
 */
public class BackPressEvent {
}
