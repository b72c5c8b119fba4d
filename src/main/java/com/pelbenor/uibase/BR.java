/*
 * Integer ids for data-binding variable names. _all is fixed at 0, and the other names are
 * numbered 1 to 8 in alphabetical order.
 */
package com.pelbenor.uibase;

public class BR {
  public static final int _all = 0;

  public static final int cancel = 1;

  public static final int clickListener = 2;

  public static final int clickableParts = 3;

  public static final int content = 4;

  public static final int page = 5;

  public static final int sure = 6;

  public static final int title = 7;

  public static final int vm = 8;
}
