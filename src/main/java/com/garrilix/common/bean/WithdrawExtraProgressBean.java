/*
 * A mutable progress step. status is an int whose default is 0, so a step nobody sets reads as
 * waiting.
 */
package com.garrilix.common.bean;

/** One step of the extra-video withdrawal: its text and status (0 waiting, 1 next, 2 done). */
public class WithdrawExtraProgressBean {
    private String text;
    private int status;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
