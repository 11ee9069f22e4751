/*
 * Carries the payout amount as a string, unparsed, exactly as it arrives.
 */
package com.garrilix.common.bean;

/**
 * The result of the RTA target withdrawal: the money paid out, in yuan.
 */
public class TargetWithdrawResultBean {
    private String money;

    public String getMoney() { return money; }
}
