/*
 * Holds the result of one video sign-in: add_money and money as strings, and sign_days as an int
 * that reads 0 when absent.
 */
package com.garrilix.common.bean.yd;

/**
 * A video sign-in of the cash red envelope: the money it added, the new amount and the days signed.
 */
public class CashRedVideoSignBean {
    private String add_money;
    private String money;
    private int sign_days;

    public String getAdd_money() { return add_money; }

    public String getMoney() { return money; }

    public int getSign_days() { return sign_days; }
}
