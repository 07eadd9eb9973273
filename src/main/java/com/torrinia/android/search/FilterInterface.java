package com.torrinia.android.search;

/**
 * Supplies an option's int filter value and its query name string.
 */
public interface FilterInterface {
    int getFilterValue();

    String getQueryName();
}
