/*
 * A plain mutable record of one sports day. Each of its six fields has a getter and a setter that
 * read or write the value unchanged, with no checks and no derived values, so whatever a caller or
 * JSON reader sets is exactly what is kept.
 */
package com.garrilix.common.bean;

/**
 * One day of the H5 sports page: the day's steps and target, its text and the day's sign-in state.
 * Kept as JSON by SportsDataManager.
 */
public class HToolSportsBean {
    /** The day, yyyy-MM-dd. */
    private String date;
    /**
     * Steps counted for the day. It is an int, so it reads 0 when nothing sets it.
     */
    private int dayStep;
    private int targetStep;
    private String sportsText;
    /** 1 once the day is signed in. */
    private int isSignDay;
    /**
     * An int like the other counters, so it starts at 0. Nothing in this class resets it from one
     * day to the next.
     */
    private int todaySignInCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDayStep() {
        return dayStep;
    }

    public void setDayStep(int dayStep) {
        this.dayStep = dayStep;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public String getSportsText() {
        return sportsText;
    }

    public void setSportsText(String sportsText) {
        this.sportsText = sportsText;
    }

    public int getIsSignDay() {
        return isSignDay;
    }

    public void setIsSignDay(int isSignDay) {
        this.isSignDay = isSignDay;
    }

    public int getTodaySignInCount() {
        return todaySignInCount;
    }

    public void setTodaySignInCount(int todaySignInCount) {
        this.todaySignInCount = todaySignInCount;
    }
}
