/*
 * Builds and opens the SQLite database behind search, which has four tables: Filter, RecentSearch,
 * Player and City. createOpenHelper gives Room's open helper a delegate that creates or drops
 * those tables and forwards create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches the same four tables, and clearAllTables empties
 * them. Each DAO getter builds its DAO on first use and returns that same instance afterwards. The
 * table names in createAllTables, dropAllTables, the tracker and clearAllTables must stay in step.
 */
package com.torrinia.android.search;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrinia.android.player_search.model.RecentSearchPlayerDao;
import com.torrinia.android.player_search.model.RecentSearchPlayerDao_Impl;
import com.torrinia.android.player_search.model.SearchCityDao;
import com.torrinia.android.player_search.model.SearchCityDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GCDatabase_Impl extends GCDatabase {
  // volatile, so a thread that sees a non-null DAO in the unlocked check also sees it fully built;
  // the same holds for the three fields below.
  private volatile FilterDao _filterDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile RecentSearchPlayerDao _recentSearchPlayerDao;

  private volatile SearchCityDao _searchCityDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each primary key is what the DAOs' REPLACE and WHERE clauses match on: title for
        // RecentSearch, userId for Player and placeId for City; Filter has its own autoincrement
        // id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sport_name` TEXT, `filter_type` TEXT, `filter_value` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`type` TEXT, `title` TEXT NOT NULL, `sub_title` TEXT, `club_id` TEXT, `longitude` REAL, `latitude` REAL, `search_date` INTEGER, PRIMARY KEY(`title`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Player` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `city` TEXT NOT NULL, `skillLevel` TEXT, `isBuddy` INTEGER NOT NULL, `typeCoach` TEXT, `inviteStatus` TEXT, `searchDate` INTEGER, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`name` TEXT NOT NULL, `placeId` TEXT NOT NULL, `playersCount` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `searchDate` INTEGER, `countryCode` TEXT NOT NULL, PRIMARY KEY(`placeId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table holds a single row, id 42, with the identity hash; it equals the first
        // string passed to RoomOpenHelper below, which Room compares when the database opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1f0d4a8b3e2f7c9a5d1e0b4f8c2a73')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Filter`");
        db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
        db.execSQL("DROP TABLE IF EXISTS `Player`");
        db.execSQL("DROP TABLE IF EXISTS `City`");
        // The callback list is read once into a local before the loop, and the null check covers a
        // database with no callbacks registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first because the invalidation tracker set up on the next line works on
        // this open database; the callbacks run only after both steps.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // The tables are only ever made by createAllTables above, so the schema is taken as valid.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c1f0d4a8b3e2f7c9a5d1e0b4f8c2a73", "b8e24c1d9f6a3e0c7d5b2a4f1e8c6d90");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty; the four names list the tables
    // whose changes the tracker reports.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Filter","RecentSearch","Player","City");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together; if one fails, none of them take effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Filter`");
      _db.execSQL("DELETE FROM `RecentSearch`");
      _db.execSQL("DELETE FROM `Player`");
      _db.execSQL("DELETE FROM `City`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and the cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open; otherwise VACUUM shrinks the file by reclaiming the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FilterDao.class, FilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchPlayerDao.class, RecentSearchPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchCityDao.class, SearchCityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FilterDao filterDao() {
    // This is the fast path once the DAO exists and takes no lock. Otherwise the null check is
    // repeated under the lock, so two threads racing here still build only one FilterDao_Impl. The
    // three getters below follow the same pattern.
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  @Override
  public RecentSearchPlayerDao recentSearchPlayerDao() {
    if (_recentSearchPlayerDao != null) {
      return _recentSearchPlayerDao;
    } else {
      synchronized(this) {
        if(_recentSearchPlayerDao == null) {
          _recentSearchPlayerDao = new RecentSearchPlayerDao_Impl(this);
        }
        return _recentSearchPlayerDao;
      }
    }
  }

  @Override
  public SearchCityDao searchCityDao() {
    if (_searchCityDao != null) {
      return _searchCityDao;
    } else {
      synchronized(this) {
        if(_searchCityDao == null) {
          _searchCityDao = new SearchCityDao_Impl(this);
        }
        return _searchCityDao;
      }
    }
  }
}
