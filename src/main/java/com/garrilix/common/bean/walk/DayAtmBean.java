/*
 * Read-only daily ATM state with a list of withdraw options. Each Option pairs an id with an
 * amount string, and the getters return the stored values unchanged.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The daily ATM: days taken, today's cash (yuan) and whether it was taken, the balance, the
 * withdraw options and whether Alipay is bound.
 */
public class DayAtmBean {
    private int day;
    private String today_money;
    /**
     * Named is_receive in the JSON, which is why its getter is isIs_receive.
     */
    private boolean is_receive;
    private String money;
    private boolean bind_zfb;
    private List<Option> list;

    public int getDay() { return day; }

    public String getToday_money() { return today_money; }

    public boolean isIs_receive() { return is_receive; }

    public String getMoney() { return money; }

    public boolean isBind_zfb() { return bind_zfb; }

    public List<Option> getList() { return list; }

    /**
     * One withdraw option: id picks it, and money is its amount as an unparsed string.
     */
    public static class Option {
        private String id;
        private String money;

        public String getId() { return id; }

        public String getMoney() { return money; }
    }
}
