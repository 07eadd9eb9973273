/*
 * Declares one private constant: the number of quick slots, three.
 */
package com.torrinia.android.util;

public class SlotsHelper {
    private static final int QUICK_SLOTS_COUNT = 3;
}
