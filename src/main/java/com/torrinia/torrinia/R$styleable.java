/*
 * Holds one array of attribute resource ids per styleable set, for use with
 * obtainStyledAttributes, where an id's position in its array is the index of its value in the
 * returned TypedArray.
 */
package com.torrinia.torrinia;

public abstract class R$styleable {
  public static final int BasicInput[] = new int[]{2130968701};
  public static final int CSInput[] = new int[]{
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969265,
      2130969266,
      2130969267
  };
  public static final int CSTextView[] = {
      2130968999,
      2130969000,
      2130969001,
  };
  public static final int CSToolbar[] = {
      2130970141,
      2130970142,
      2130970143,
      2130970144
  };
  public static final int CircleIW[] = {
      2130968718,
      2130968719
  };
  public static final int ColorableProgressBar[] = {
      2130969269,
      2130969779
  };
}
