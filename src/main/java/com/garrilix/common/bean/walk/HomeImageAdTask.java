package com.garrilix.common.bean.walk;

/**
 * An image row of the me page that shows an ad's image; it is shown as the home's image rows are.
 */
public class HomeImageAdTask extends HomeImageTask {
}
