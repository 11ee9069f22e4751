/*
 * Holds a withdrawal's answer: the paid money as a string, pay type, the is_big flag, tip and
 * button texts, button type and waiter_url. Several getters rename snake_case fields, e.g.
 * pay_type is read through getPayType. txType is the only field with a setter, so it can be filled
 * in after the others.
 */
package com.garrilix.common.bean.walk;

/** The answer of a withdrawal: what was paid, to which account, and what the success popup shows. */
public class StepWithdrawResult {
    private String money;
    private int pay_type;
    private boolean is_big;
    private String withdraw_tips2;
    private int withdraw_type;
    private String detx_btn_text;
    private int btn_type;
    private String waiter_url;
    private int txType;

    public String getMoney() { return money; }

    public int getPayType() { return pay_type; }

    public boolean isIs_big() { return is_big; }

    public String getWithdraw_tips2() { return withdraw_tips2; }

    public int getWithdrawType() { return withdraw_type; }

    public String getDetx_btn_text() { return detx_btn_text; }

    public int getBtnType() { return btn_type; }

    public String getWaiter_url() { return waiter_url; }

    public int getTxType() { return txType; }

    public void setTxType(int txType) { this.txType = txType; }
}
