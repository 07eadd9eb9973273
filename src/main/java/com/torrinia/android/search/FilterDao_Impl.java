/*
 * Runs the Filter table's SQL on a RoomDatabase for FilterDao. Writes go through two prepared
 * adapters built in the constructor, each binding a Filter's fields to statement parameters, and
 * each write runs in its own transaction. Both reads build a RoomSQLiteQuery and map each cursor
 * row to a new Filter by column name. They close the cursor and release the statement in a finally
 * block.
 */
package com.torrinia.android.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

  private final EntityDeletionOrUpdateAdapter<Filter> __updateAdapterOfFilter;

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new Filter with the default id 0 gets a
        // generated key instead of literally 0. A nonzero id is inserted as given, and OR ABORT
        // fails the statement on a conflict.
        return "INSERT OR ABORT INTO `Filter` (`id`,`sport_name`,`filter_type`,`filter_value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        // Parameter indexes follow the column list: 1 id, 2 sport_name, 3 filter_type, 4
        // filter_value. Null strings are bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.sportName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sportName);
        }
        if (value.filterType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filterType);
        }
        stmt.bindLong(4, value.filterValue);
      }
    };
    this.__updateAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten and the row is found by id, so the Filter must carry the id it
        // was read with. An id that matches no row updates nothing.
        return "UPDATE OR ABORT `Filter` SET `id` = ?,`sport_name` = ?,`filter_type` = ?,`filter_value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        stmt.bindLong(1, value.id);
        if (value.sportName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sportName);
        }
        if (value.filterType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filterType);
        }
        stmt.bindLong(4, value.filterValue);
        // The fifth parameter is the WHERE id and is bound to the same value as column 1, so an
        // update never moves a row to a new key.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insertFilter(Filter filter) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilter.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSportFilter(Filter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE for this one Filter.
      __updateAdapterOfFilter.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Filter> getAllFilters() {
    final String _sql = "SELECT * FROM Filter";
    // Zero bind arguments. The statement comes from a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportName = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_name");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfFilterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_value");
      // Presized to the row count.
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSportName)) {
          _item.sportName = null;
        } else {
          _item.sportName = _cursor.getString(_cursorIndexOfSportName);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _item.filterType = null;
        } else {
          _item.filterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _item.filterValue = _cursor.getInt(_cursorIndexOfFilterValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when mapping throws, so the pooled statement is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Filter> getSportFilters(String sportName) {
    final String _sql = "SELECT * FROM Filter WHERE Filter.sport_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sportName binds NULL, and LIKE NULL is never true, so the result is empty. The
    // argument acts as a pattern, where % and _ are wildcards, and SQLite's LIKE ignores ASCII
    // case, so "tennis" also matches "Tennis".
    if (sportName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sportName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportName = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_name");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfFilterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_value");
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSportName)) {
          _item.sportName = null;
        } else {
          _item.sportName = _cursor.getString(_cursorIndexOfSportName);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _item.filterType = null;
        } else {
          _item.filterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _item.filterValue = _cursor.getInt(_cursorIndexOfFilterValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because all Filter columns are plain ints and strings, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
