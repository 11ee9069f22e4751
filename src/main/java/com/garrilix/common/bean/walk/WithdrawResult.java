/*
 * Keeps every amount as a string, so no rounding happens here. The two setters let the app add
 * txType and status, each 0 until set, onto the same object the success dialog reads.
 */
package com.garrilix.common.bean.walk;

/**
 * The answer to a withdrawal (Users/withdraw): the money paid out and the balance left, in yuan, and
 * the two tips the success dialog shows. txType (the pay type) and status are set by the app.
 */
public class WithdrawResult {
    private String id;
    /**
     * Kept as the string given, e.g. "0.30", never parsed here.
     */
    private String money;
    private String user_money;
    private String withdraw_tips;
    private String withdraw_tips2;
    private int txType;
    private int status;

    public String getId() { return id; }

    public String getMoney() { return money; }

    public String getUser_money() { return user_money; }

    public String getWithdraw_tips() { return withdraw_tips; }

    public String getWithdraw_tips2() { return withdraw_tips2; }

    public int getTxType() { return txType; }

    public void setTxType(int txType) { this.txType = txType; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }
}
