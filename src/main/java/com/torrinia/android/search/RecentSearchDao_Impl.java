/*
 * Stores and reads recent search entries in the RecentSearch table through Room. The constructor
 * builds one insertion adapter over the given database. insert runs that adapter inside a
 * transaction, and getAll queries the table and maps each cursor row back to a RecentSearch. Both
 * methods first assert they are not inside a suspending transaction. Every nullable field is
 * written as SQL NULL and read back as null, not as a default value.
 */
package com.torrinia.android.search;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  /**
   * Prepared-statement helper reused by every insert; its SQL and its binding order are defined in
   * the constructor.
   */
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key overwrites it instead of
        // failing; the seven placeholders must stay in the same order as the bind indices below.
        return "INSERT OR REPLACE INTO `RecentSearch` (`type`,`title`,`sub_title`,`club_id`,`longitude`,`latitude`,`search_date`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Indices are 1-based and follow the column list: 1 type, 2 title, 3 sub_title, 4 club_id,
        // 5 longitude, 6 latitude, 7 search_date; checking for null first avoids unboxing a null
        // Double or Long.
        if (value.type == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.type);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.subTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.subTitle);
        }
        if (value.clubId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.clubId);
        }
        if (value.longitude == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.longitude);
        }
        if (value.latitude == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.latitude);
        }
        if (value.searchDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.searchDate);
        }
      }
    };
  }

  @Override
  public void insert(final RecentSearch recentSearch) {
    // setTransactionSuccessful is reached only if the adapter did not throw, so endTransaction in
    // the finally block commits on success and rolls back otherwise.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentSearch> getAll() {
    // Newest first, so callers get the most recent search at index 0.
    final String _sql = "SELECT * FROM RecentSearch ORDER BY search_date DESC";
    // Zero arguments because the query has no placeholders; the pooled statement is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and a missing column throws
      // here instead of while rows are read.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfClubId = CursorUtil.getColumnIndexOrThrow(_cursor, "club_id");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSearch _item;
        _item = new RecentSearch();
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfClubId)) {
          _item.clubId = null;
        } else {
          _item.clubId = _cursor.getString(_cursorIndexOfClubId);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfSearchDate)) {
          _item.searchDate = null;
        } else {
          _item.searchDate = _cursor.getInt(_cursorIndexOfSearchDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
