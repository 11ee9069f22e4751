/*
 * Holds the list of video red packets plus one gold amount for the whole list.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The video red packets: each with its id, status (0 locked, 1 ready, 2 taken) and gold; gold is what the last one gave.
 */
public class HongBaoBeanList {
    private int gold;
    /**
     * Null when never filled, so readers check it before iterating.
     */
    private List<HongBao> list;

    public int getGold() { return gold; }

    public List<HongBao> getList() { return list; }

    public static class HongBao {
        private int id;
        /**
         * Read as a plain int; nothing here rejects a value outside 0, 1 and 2.
         */
        private int status;
        private int gold;

        public int getId() { return id; }

        public int getStatus() { return status; }

        public int getGold() { return gold; }
    }
}
