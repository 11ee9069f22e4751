/*
 * Keeps the money as an unparsed string, just as it arrives.
 */
package com.garrilix.common.bean.walk;

/**
 * The red packet of the answer page: its money (yuan).
 */
public class AnswerKingRedBean {
    private String money;

    public String getMoney() { return money; }
}
