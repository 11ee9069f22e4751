/*
 * A read-only answer result. When fields are missing, right reads false, gold reads 0 and answer
 * stays null.
 */
package com.garrilix.common.bean.walk;

/**
 * The answer to an idiom question: right or wrong, the right character and the gold it gave.
 */
public class GIAnswerBean {
    private boolean right;
    private String answer;
    private int gold;

    public boolean isRight() { return right; }

    public String getAnswer() { return answer; }

    public int getGold() { return gold; }
}
