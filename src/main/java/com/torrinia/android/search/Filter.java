/*
 * Record for one stored filter: id, bit value, type name and sport.
 */
package com.torrinia.android.search;

public class Filter {

    public int id;

    public int filterValue;

    public String filterType;

    public String sportName;
}
