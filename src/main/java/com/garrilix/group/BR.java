/*
 * Holds the int ids of binding variable names, used by bindings and by setVariable calls.
 */
package com.garrilix.group;

/**
 * Binding variable ids. Every module's BR gives a name the same id (the names in alphabetical order,
 * after _all), so a variable set through one module's BR reaches a binding of another.
 */
public class BR {
  /**
   * _all is 0 and stands for every variable at once when a change is announced.
   */
  public static final int _all = 0;

  /**
   * The gaps in the numbering (1–3, 6, 7, 11, 16 and 23–25) are ids of names this module doesn't
   * declare.
   */
  public static final int amount = 4;

  public static final int callback = 5;

  public static final int clickListener = 8;

  public static final int controller = 9;

  public static final int dataState = 10;

  public static final int eventHandler = 12;

  public static final int inputText = 13;

  public static final int item = 14;

  public static final int layerGuideFinger = 15;

  public static final int loadingState = 17;

  public static final int message = 18;

  public static final int money = 19;

  public static final int pageInfo = 20;

  public static final int proxyClick = 21;

  public static final int rentCount = 22;

  public static final int titleCount = 26;

  public static final int userName = 27;

  public static final int viewModel = 28;
}
