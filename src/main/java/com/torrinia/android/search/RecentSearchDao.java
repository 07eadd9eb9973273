/*
 * Room DAO that lists recent searches newest first, with undated rows last, and stores new ones,
 * replacing any row with the same title.
 */
package com.torrinia.android.search;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecentSearchDao {
    @Query("SELECT * FROM RecentSearch ORDER BY search_date DESC")
    List<RecentSearch> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentSearch recentSearch);
}
