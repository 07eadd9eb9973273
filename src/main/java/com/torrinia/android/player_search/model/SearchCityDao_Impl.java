/*
 * Inserts, updates, deletes and lists searched cities in the City table, matching rows on placeId
 * throughout. The constructor builds three adapters over the same database: one each for insert,
 * delete and update. The insert and update share bindCity for parameters 1 to 7, so the column
 * order in both SQL strings must match it. Each write runs alone in its own transaction, and
 * getAll reads every row back, latest search first.
 */
package com.torrinia.android.player_search.model;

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
public final class SearchCityDao_Impl implements SearchCityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  private final EntityDeletionOrUpdateAdapter<City> __deletionAdapterOfCity;

  private final EntityDeletionOrUpdateAdapter<City> __updateAdapterOfCity;

  public SearchCityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // Rows are keyed by placeId: adding a stored city again replaces it.
        return "INSERT OR REPLACE INTO `City` (`name`,`placeId`,`playersCount`,`latitude`,`longitude`,`searchDate`,`countryCode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        bindCity(stmt, value);
      }
    };
    this.__deletionAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // Only placeId is bound; deleting a city that has no stored row changes nothing and raises
        // no error.
        return "DELETE FROM `City` WHERE `placeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        stmt.bindString(1, value.getPlaceId());
      }
    };
    this.__updateAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 7 set every column and parameter 8 selects the row; because placeId
        // appears in both, update cannot change a city's key. OR ABORT makes a constraint failure
        // throw rather than overwrite another row.
        return "UPDATE OR ABORT `City` SET `name` = ?,`placeId` = ?,`playersCount` = ?,`latitude` = ?,`longitude` = ?,`searchDate` = ?,`countryCode` = ? WHERE `placeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        bindCity(stmt, value);
        // The WHERE parameter comes after the seven SET values, so it is number 8; a placeId with
        // no stored row updates nothing.
        stmt.bindString(8, value.getPlaceId());
      }
    };
  }

  // Parameter indexes follow the INSERT column list and the UPDATE SET list. Only searchDate may
  // be NULL, since every other City column is NOT NULL.
  private static void bindCity(SupportSQLiteStatement stmt, City value) {
    stmt.bindString(1, value.getName());
    stmt.bindString(2, value.getPlaceId());
    // playersCount is written as a long but read back by getAll with getInt.
    stmt.bindLong(3, value.getPlayersCount());
    stmt.bindDouble(4, value.getLatitude());
    stmt.bindDouble(5, value.getLongitude());
    if (value.getSearchDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getSearchDate());
    }
    stmt.bindString(7, value.getCountryCode());
  }

  @Override
  public void insert(final City city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final City city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // As in insert, a failure skips setTransactionSuccessful and the finally block rolls the
    // change back.
    try {
      __deletionAdapterOfCity.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final City city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCity.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<City> getAll() {
    // Most recently searched first.
    final String _sql = "SELECT * FROM City ORDER BY searchDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
      final int _cursorIndexOfPlayersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playersCount");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final City _item;
        // The constructor takes only name, placeId and playersCount, so the other four columns are
        // set through setters on the new object.
        _item = new City(_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfPlaceId),_cursor.getInt(_cursorIndexOfPlayersCount));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        // NULL search dates come back as null, and those rows sort after all dated ones in the
        // DESC order.
        if (_cursor.isNull(_cursorIndexOfSearchDate)) {
          _item.setSearchDate(null);
        } else {
          _item.setSearchDate(_cursor.getLong(_cursorIndexOfSearchDate));
        }
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed, because each City column maps directly to a String, int, double or
  // Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
