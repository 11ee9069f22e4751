/*
 * A read-only question with its id and options. options keeps the JSON's order and is null when
 * the answer has no list.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The answer page's question and its choices.
 */
public class AnswerKingPageBean {
    private String id;
    private String question;
    private List<String> options;

    public String getId() { return id; }

    public String getQuestion() { return question; }

    public List<String> getOptions() { return options; }
}
