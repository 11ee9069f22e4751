/*
 * Holds the ids used to set binding variables; DataBinderMapperImpl's InnerBrLookup turns each
 * listed id back into its name.
 */
package com.garrilix.jxjb;

/**
 * Binding variable ids. Every module's BR gives a name the same id (the names in alphabetical order,
 * after _all), so a variable set through one module's BR reaches a binding of another.
 */
public class BR {
  public static final int _all = 0;

  public static final int ALL = 1;

  public static final int CLICK = 2;

  public static final int all = 3;

  public static final int callback = 5;

  public static final int click = 6;

  public static final int resource = 23;

  public static final int viewModel = 28;
}
