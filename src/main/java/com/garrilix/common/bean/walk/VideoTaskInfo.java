/*
 * Wraps the daily video task row in a data object with its title, description, money, icon, button
 * name, status, two video counts, time left and a random string. Every field but remain_time is
 * read-only after filling.
 */
package com.garrilix.common.bean.walk;

/**
 * The home's daily video task row.
 */
public class VideoTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rand_str;
        private String money;
        private String title;
        private int video_total;
        /**
         * Count paired with video_total, e.g. 2 against 5; nothing here keeps it at or below
         * video_total.
         */
        private int video_num;
        private String describe;
        /**
         * The only settable field, so a countdown can lower it in place, e.g. 30 to 29, and the
         * row reads the new value.
         */
        private int remain_time;
        private String btn_name;
        private int status;
        private String icon;

        public String getRand_str() {
            return rand_str;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public int getVideo_total() {
            return video_total;
        }

        public int getVideo_num() {
            return video_num;
        }

        public String getDescribe() {
            return describe;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }

        public String getBtn_name() {
            return btn_name;
        }

        public int getStatus() {
            return status;
        }

        public String getIcon() {
            return icon;
        }
    }
}
