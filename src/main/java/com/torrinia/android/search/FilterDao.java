/*
 * Declares Room access to the Filter table: insert one row, read all rows or only those whose
 * sport_name matches a LIKE pattern, and update one row by its primary key.
 */
package com.torrinia.android.search;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FilterDao {
    @Insert
    void insertFilter(Filter filter);

    @Query("SELECT * FROM Filter WHERE Filter.sport_name LIKE :sportName")
    List<Filter> getSportFilters(String sportName);

    @Query("SELECT * FROM Filter")
    List<Filter> getAllFilters();

    @Update
    void updateSportFilter(Filter filter);
}
