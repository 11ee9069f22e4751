/*
 * Holds the heading text of one home task group, read through getTitle.
 */
package com.garrilix.common.bean.walk;

/**
 * A title row over a group of the home's tasks.
 */
public class HomeTaskCategoryTitle {
    private String title;

    public String getTitle() {
        return title;
    }
}
