/*
 * A read-only title and two int counts. Both counts read 0 when missing, and nothing here relates
 * them to each other.
 */
package com.garrilix.common.bean.walk;

/**
 * The answer page's head: its title, the right answers so far and how many a red packet needs.
 */
public class AnswerIdiomPageBean {
    private String title;
    private int right_count;
    private int red_need;

    public String getTitle() { return title; }

    public int getRight_count() { return right_count; }

    public int getRed_need() { return red_need; }
}
