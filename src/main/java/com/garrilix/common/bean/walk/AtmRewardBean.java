/*
 * Both amounts are kept as unparsed strings and are only read back.
 */
package com.garrilix.common.bean.walk;

/**
 * The daily ATM's cash taken (yuan) and the balance.
 */
public class AtmRewardBean {
    private String money;
    private String user_money;

    public String getMoney() { return money; }

    public String getUser_money() { return user_money; }
}
