/*
 * Holds the data-binding variable ids this module uses.
 */
package com.garrilix.walk;

/**
 * Binding variable ids. Every module's BR gives a name the same id (the names in alphabetical order,
 * after _all), so a variable set through one module's BR reaches a binding of another.
 */
public class BR {
  public static final int _all = 0;
  /**
   * Each id comes from the name's place in the shared alphabetical list, so the values must not be
   * edited by hand.
   */
  public static final int clickHandler = 7;

  public static final int dialog = 11;

  public static final int listener = 16;

  public static final int signDay = 25;

  public static final int withdrawType = 29;
}
