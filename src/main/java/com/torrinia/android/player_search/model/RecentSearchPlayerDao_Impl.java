/*
 * Keeps the players the user looked up and lists them back in the Player table. The constructor
 * builds one insertion adapter whose SQL and bind step map a Player's nine fields to the nine
 * columns. insert runs that adapter inside a transaction, and getAll reads every row through a
 * cursor back into Player objects. Both methods work on the one RoomDatabase passed in, and the
 * column order in the INSERT must match the parameter indexes used in bind.
 */
package com.torrinia.android.player_search.model;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchPlayerDao_Impl implements RecentSearchPlayerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Player> __insertionAdapterOfPlayer;

  public RecentSearchPlayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayer = new EntityInsertionAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // A player searched again replaces the stored row, which carries the new search date.
        return "INSERT OR REPLACE INTO `Player` (`userId`,`name`,`imageUrl`,`city`,`skillLevel`,`isBuddy`,`typeCoach`,`inviteStatus`,`searchDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        // userId, name, imageUrl and city are NOT NULL columns, so they are bound with no null
        // check; userId is the primary key that the REPLACE conflicts on.
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getImageUrl());
        stmt.bindString(4, value.getCity());
        if (value.getSkillLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSkillLevel());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll turns any
        // non-zero value back into true.
        final int _tmp = value.isBuddy() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getTypeCoach() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTypeCoach());
        }
        if (value.getInviteStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInviteStatus());
        }
        // A null search date is stored as NULL, and SQLite sorts NULL lowest, so getAll's DESC
        // ordering lists such rows after all dated ones.
        if (value.getSearchDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSearchDate());
        }
      }
    };
  }

  @Override
  public void insert(final Player player) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the write back and the exception reaches the caller.
    try {
      __insertionAdapterOfPlayer.insert(player);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Player> getAll() {
    // Newest search first.
    final String _sql = "SELECT * FROM Player ORDER BY searchDate DESC";
    // Taken from Room's shared query pool with zero bind arguments; the finally block hands it
    // back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so the loop does not depend on the table's column
      // order; a missing column throws here, before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
      final int _cursorIndexOfIsBuddy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuddy");
      final int _cursorIndexOfTypeCoach = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCoach");
      final int _cursorIndexOfInviteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteStatus");
      final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Player _item;
        final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpSkillLevel;
        if (_cursor.isNull(_cursorIndexOfSkillLevel)) {
          _tmpSkillLevel = null;
        } else {
          _tmpSkillLevel = _cursor.getString(_cursorIndexOfSkillLevel);
        }
        final boolean _tmpIsBuddy = _cursor.getInt(_cursorIndexOfIsBuddy) != 0;
        final String _tmpTypeCoach;
        if (_cursor.isNull(_cursorIndexOfTypeCoach)) {
          _tmpTypeCoach = null;
        } else {
          _tmpTypeCoach = _cursor.getString(_cursorIndexOfTypeCoach);
        }
        final String _tmpInviteStatus;
        if (_cursor.isNull(_cursorIndexOfInviteStatus)) {
          _tmpInviteStatus = null;
        } else {
          _tmpInviteStatus = _cursor.getString(_cursorIndexOfInviteStatus);
        }
        _item = new Player(_tmpUserId,_tmpName,_tmpImageUrl,_tmpCity,_tmpSkillLevel,_tmpIsBuddy,_tmpTypeCoach,_tmpInviteStatus);
        if (_cursor.isNull(_cursorIndexOfSearchDate)) {
          _item.setSearchDate(null);
        } else {
          _item.setSearchDate(_cursor.getLong(_cursorIndexOfSearchDate));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row fails, so the cursor is closed and the statement goes back to
      // the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no classes, because every column maps to a String, boolean or Long with no type
  // converter; GCDatabase_Impl collects this list for each DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
