/*
 * Holds two fixed arrays of attribute resource ids, one for views and one for layout parameters.
 */
package util;

public final class ThemeAttrs {

  public static final int[] viewAttrs = new int[]{
    2130969092,
    2130969525,
  };

  public static final int[] layoutAttrs = new int[]{
    android.R.attr.layout_gravity,
    2130969102,
    2130969103,
    2130969104,
    2130969153,
    2130969163,
    2130969164,
  };
}
