/*
 * DDHLMainModel itself holds no data; its nested Result carries the home's fields, with
 * SerializedName mapping the server's snake_case keys to camelCase fields, and nests HbTxTask for
 * withdrawal progress and MyList for the group rows. Only MyList.click can change after parsing.
 */
package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The red-packet home (feed home): the user, the money, the withdraw task and the groups.
 */
public class DDHLMainModel {

    public static class Result {
        @SerializedName("user_name")
        private String userName;
        /**
         * Boxed Double, so a missing key leaves null rather than 0.
         */
        @SerializedName("user_money")
        private Double userMoney;
        @SerializedName("user_pic")
        private String userPic;
        @SerializedName("kefu_url")
        private String kefuUrl;
        @SerializedName("hb_tx_task")
        private HbTxTask hbTxTask;
        /**
         * Both Integer values are null when absent.
         */
        @SerializedName("cp_frequency_from_group")
        private Integer cpFrequencyFromGroup;
        @SerializedName("cpad_switch_mrscjrsy")
        private Integer cpadSwitchMrscjrsy;
        /**
         * Starts as an empty list, so a response without the key still gives an empty list.
         */
        private List<MyList> list = new ArrayList<>();

        public String getUserName() {
            return userName;
        }

        /**
         * Unboxing a null result to double throws, so check it first.
         */
        public Double getUserMoney() {
            return userMoney;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getKefuUrl() {
            return kefuUrl;
        }

        public HbTxTask getHbTxTask() {
            return hbTxTask;
        }

        public Integer getCpFrequencyFromGroup() {
            return cpFrequencyFromGroup;
        }

        public Integer getCpadSwitchMrscjrsy() {
            return cpadSwitchMrscjrsy;
        }

        public List<MyList> getList() {
            return list;
        }

        /** Red envelopes taken (lq_num) of those needed for a withdrawal (total_num). */
        public static class HbTxTask {
            @SerializedName("lq_num")
            private int lqNum;
            @SerializedName("total_num")
            private int totalNum;

            /**
             * E.g. lqNum 3 of totalNum 10 leaves 7 to take; both read 0 when absent, so a ratio
             * must guard a zero total.
             */
            public int getLqNum() {
                return lqNum;
            }

            public int getTotalNum() {
                return totalNum;
            }
        }

        /** A red-packet group: its type opens its chat group. */
        public static class MyList {
            private String name;
            private String content;
            private String icon;
            private int type;
            /**
             * Has no SerializedName and has a setter, so the app can mark a row in memory after
             * parsing.
             */
            private boolean click;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public int getType() {
                return type;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
