/*
 * Assigns consecutive ids 0 through 8 to nine binding property names, which the data-binding
 * mapper's lookup turns back into these names.
 */
package com.fenvoto.sjyouxyjcxyoujains;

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
