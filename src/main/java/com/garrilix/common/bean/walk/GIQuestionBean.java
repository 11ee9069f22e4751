/*
 * A read-only question. options keeps the JSON's order, and id identifies the question apart from
 * its text.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * An idiom question: the idiom with one character missing and the characters to choose from.
 */
public class GIQuestionBean {
    private String id;
    private String question;
    private List<String> options;

    public String getId() { return id; }

    public String getQuestion() { return question; }

    public List<String> getOptions() { return options; }
}
