/*
 * Holds the home's task group as data.list of ListBean rows. Most row fields are read-only.
 * btnContent, countdown, hasGotStepRed, first and last also have setters, so a row can be changed
 * on this object after it is read, for example to mark the first and last rows of the group.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The home's task group: its rows (data.list).
 */
public class HomeTask {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One task row. */
        public static class ListBean {
            /**
             * The task's id is kept as a string, even when it looks numeric.
             */
            private String task_id;
            private String title;
            private String content;
            private String content2;
            private String icon;
            private String url;
            private String btnContent;
            /**
             * A string, not an int, so the reward is shown exactly as sent.
             */
            private String rewardGold;
            private String rewardIcon;
            private String tagIcon;
            /**
             * times and maxTimes are ints that read 0 when missing. Nothing here keeps times at or
             * below maxTimes.
             */
            private int times;
            private int maxTimes;
            /**
             * Has a setter, so it can be replaced in place. A missing value reads 0.
             */
            private int countdown;
            private int viewTime;
            private int todaySteps;
            /**
             * finish_num and need_num are ints that read 0 when missing. Nothing here keeps
             * finish_num at or below need_num.
             */
            private int finish_num;
            private int need_num;
            /**
             * A primitive boolean, false until the JSON or setHasGotStepRed sets it.
             */
            private boolean hasGotStepRed;
            private boolean hideDivider;
            /**
             * Named is_tx in the JSON, which is why its getter is isIs_tx.
             */
            private boolean is_tx;
            /**
             * first and last default to false and can be set through their setters as well as read
             * from JSON.
             */
            private boolean first;
            private boolean last;

            public String getTask_id() {
                return task_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getContent2() {
                return content2;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getBtnContent() {
                return btnContent;
            }

            /**
             * Replaces the button text in place, so later getBtnContent calls return the new text.
             */
            public void setBtnContent(String btnContent) {
                this.btnContent = btnContent;
            }

            public String getRewardGold() {
                return rewardGold;
            }

            public String getRewardIcon() {
                return rewardIcon;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public int getTimes() {
                return times;
            }

            public int getMaxTimes() {
                return maxTimes;
            }

            public int getCountdown() {
                return countdown;
            }

            /**
             * Stores the value as given, with no check for a negative number.
             */
            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public int getViewTime() {
                return viewTime;
            }

            public int getTodaySteps() {
                return todaySteps;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public int getNeed_num() {
                return need_num;
            }

            public boolean isHasGotStepRed() {
                return hasGotStepRed;
            }

            /**
             * Overwrites the flag on this row only; other rows keep their own value.
             */
            public void setHasGotStepRed(boolean hasGotStepRed) {
                this.hasGotStepRed = hasGotStepRed;
            }

            public boolean isHideDivider() {
                return hideDivider;
            }

            public boolean isIs_tx() {
                return is_tx;
            }

            public boolean isFirst() {
                return first;
            }

            /**
             * Marks this row as the first of its group. Nothing here clears first on the other
             * rows.
             */
            public void setFirst(boolean first) {
                this.first = first;
            }

            public boolean isLast() {
                return last;
            }

            /**
             * Marks this row as the last of its group. As with setFirst, other rows are left
             * unchanged.
             */
            public void setLast(boolean last) {
                this.last = last;
            }
        }
    }
}
