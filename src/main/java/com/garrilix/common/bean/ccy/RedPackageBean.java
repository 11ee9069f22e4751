/*
 * Read-only gold and taken flag. An absent flag reads as false, that is, not taken.
 */
package com.garrilix.common.bean.ccy;

/**
 * Today's lucky red packet: its gold, and whether it was taken.
 */
public class RedPackageBean {
    private int red;
    private boolean taken;

    public int getRed() { return red; }

    public boolean isTaken() { return taken; }
}
