/*
 * InnerBrLookup in this module's mapper names the one id here, 0, as _all.
 */
package com.common.withdraw;

/**
 * Binding variable ids. Every module's BR gives a name the same id (the names in alphabetical order,
 * after _all); this module's bindings have no variables.
 */
public class BR {
  public static final int _all = 0;
}
