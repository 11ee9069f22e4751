/*
 * Holds one header task's id, name, type, remaining count and countdown. Only the countdown can
 * change after the object is filled.
 */
package com.garrilix.common.bean.walk;

/**
 * One task of the home header (field names are its JSON keys); times is the countdown in seconds.
 */
public class MainHeaderTaskBean {
    private int task_id;
    private String name;
    private String type;
    private int times;
    private int remain_num;

    public int getTask_id() { return task_id; }

    public String getName() { return name; }

    public String getType() { return type; }

    public int getTimes() { return times; }

    /**
     * The only setter, so a countdown can overwrite times in place, e.g. 60 to 59, and later reads
     * of this same object see the new value.
     */
    public void setTimes(int times) { this.times = times; }

    public int getRemain_num() { return remain_num; }
}
