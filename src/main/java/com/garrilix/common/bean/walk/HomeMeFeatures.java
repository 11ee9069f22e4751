/*
 * Nests the rows under data.list. Each ListBean extends SettingItems.SettingItem, so a row can go
 * straight into the settings list, and it implements Serializable.
 */
package com.garrilix.common.bean.walk;

import java.io.Serializable;
import java.util.List;

import unnamed.SettingItems;

/**
 * The feature rows of the me page. A row is also a settings row: those the page does not show go
 * to the settings list.
 */
public class HomeMeFeatures {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean extends SettingItems.SettingItem implements Serializable {
            private String notice;
            private boolean first;
            private boolean hideDivider;

            /**
             * Returns the inherited title, so text and title are always the same value.
             */
            public String getText() { return getTitle(); }

            public String getNotice() { return notice; }

            public boolean isFirst() { return first; }

            /**
             * first has a setter, unlike notice and hideDivider, so it can be changed after the
             * row is read.
             */
            public void setFirst(boolean first) { this.first = first; }

            public boolean isHideDivider() { return hideDivider; }
        }
    }
}
