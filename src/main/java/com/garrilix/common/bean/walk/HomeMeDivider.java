package com.garrilix.common.bean.walk;

/**
 * A divider row.
 */
public class HomeMeDivider {
}
