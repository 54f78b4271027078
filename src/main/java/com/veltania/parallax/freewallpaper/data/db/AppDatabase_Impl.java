/*
 * Implements AppDatabase on Room with two tables, Wallpaper and CacheModel, and hands out one DAO
 * of each kind, built on first request and bound to this database. The open helper's delegate
 * creates or drops both tables and, on open, stores the connection and starts the invalidation
 * tracker, which watches both tables so observers hear about writes. Schema validation compares
 * the expected columns with what SQLite reports and returns an Expected/Found message on the first
 * table that differs. clearAllTables empties both tables in one transaction.
 */
package com.veltania.parallax.freewallpaper.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.CacheDao;
import dao.CacheDaoImpl;
import app.data.dao.WallpaperDao;
import app.data.dao.WallpaperDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile makes a non-null
   * value seen by the unlocked read refer to a fully built DAO.
   */
  private volatile WallpaperDao _wallpaperDao;

  private volatile CacheDao _cacheModelDao;

  /**
   * The unlocked check returns the cached DAO without taking the lock. The second check inside
   * synchronized(this) stops two threads that both saw null from each building a CacheDaoImpl.
   */
  @Override
  public CacheDao getCacheDao() {
    if (_cacheModelDao != null) {
      return _cacheModelDao;
    } else {
      synchronized(this) {
        if(_cacheModelDao == null) {
          _cacheModelDao = new CacheDaoImpl(this);
        }
        return _cacheModelDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getCacheDao and the same lock (this), so a first call to either
   * getter can wait briefly on the other.
   */
  @Override
  public WallpaperDao getWallpaperDao() {
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDaoImpl(this);
        }
        return _wallpaperDao;
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so the tracker observes
    // only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Wallpaper", "CacheModel");
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper checks against the value stored in
    // room_master_table when an existing file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types, nullability and primary key here must match onValidateSchema. Changing
        // one without the other makes validation report a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categories` TEXT NOT NULL, `url` TEXT NOT NULL, `urlDefault` TEXT NOT NULL, `screenRatio` TEXT, `imgSize` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `countObject` INTEGER NOT NULL, `parallaxAmplitude` INTEGER NOT NULL, `floatScale` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `objects` TEXT NOT NULL, `pathInCache` TEXT NOT NULL, `pathThumbVideo` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE on a fixed id keeps the master table at one row and rewrites the
        // stored identity hash, which later opens compare with the hash given to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cd0aa9ae1893a4030c650d959493ea0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this when it falls back to a destructive migration and then
        // recreates the tables. After both drops, each registered callback receives
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `Wallpaper`");
        db.execSQL("DROP TABLE IF EXISTS `CacheModel`");
        // mCallbacks is null when no callbacks were registered, hence the null check here and in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and invalidation tracking is set up before the user callbacks
        // run, so those callbacks already work against a tracked database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS content-sync triggers before a migration. This schema has no FTS tables, so
        // onPostMigrate has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column is name, SQLite type, not-null flag, primary-key position and default value.
        // Only id has position 1, making it the single-column key, and only screenRatio and
        // pathThumbVideo allow null.
        final HashMap<String, TableInfo.Column> _columnsWallpaper = new HashMap<String, TableInfo.Column>(18);
        _columnsWallpaper.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWallpaper.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("urlDefault", new TableInfo.Column("urlDefault", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("screenRatio", new TableInfo.Column("screenRatio", "TEXT", false, 0, null, 1));
        _columnsWallpaper.put("imgSize", new TableInfo.Column("imgSize", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("countObject", new TableInfo.Column("countObject", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("parallaxAmplitude", new TableInfo.Column("parallaxAmplitude", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("floatScale", new TableInfo.Column("floatScale", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("objects", new TableInfo.Column("objects", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("pathInCache", new TableInfo.Column("pathInCache", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("pathThumbVideo", new TableInfo.Column("pathThumbVideo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaper = new TableInfo("Wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
        // TableInfo.read reads the live schema from the database. Any extra or missing column, or
        // any change to a type or to nullability, makes equals fail.
        final TableInfo _existingWallpaper = TableInfo.read(db, "Wallpaper");
        if (! _infoWallpaper.equals(_existingWallpaper)) {
          // Returns on the first failing table. If Wallpaper differs, CacheModel is never checked,
          // and the message shows only Wallpaper's expected and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "Wallpaper(com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper).\n"
                  + " Expected:\n" + _infoWallpaper + "\n"
                  + " Found:\n" + _existingWallpaper);
        }
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(4);
        _columnsCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCache.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsCache.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, 1));
        _columnsCache.put("expired", new TableInfo.Column("expired", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("CacheModel", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(db, "CacheModel");
        if (! _infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "CacheModel(com.veltania.parallax.freewallpaper.data.db.entity.CacheModel).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        // Reached only when both tables match; success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4cd0aa9ae1893a4030c650d959493ea0", "1a9eb4fdbbb27bce3896dc8eb810a9c5");
    // The configured factory builds the helper with this RoomOpenHelper as its callback, so SQLite
    // create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when building the
    // database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction. If either DELETE throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back both tables.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Wallpaper`");
      _db.execSQL("DELETE FROM `CacheModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations exist, so the spec map is ignored and the list is empty.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room uses this
    // to match converter instances passed to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
