package com.veltania.parallax.freewallpaper.data.db;

import a4.g_2;
import a4.h_2;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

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

import w3.s_2;
import w3.u_2;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile WallpaperDao _wallpaperDao;

  private volatile CacheDao _cacheModelDao;

  /**
   * Double-checked lazy creation. The volatile field lets the unlocked read see a fully built DAO,
   * and the second null check under the lock stops two threads from each building one.
   */
  @Override
  public CacheDao cacheDao() {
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
   * Same lazy pattern as cacheDao, and it shares the lock on this.
   */
  @Override
  public WallpaperDao wallpaperDao() {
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
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked table names must match the tables created below.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Wallpaper", "CacheModel");
  }

  @Override
  @NonNull
  protected h_2 h(@NonNull final w3.h_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.b_2(1) {
      @Override
      public void a(@NonNull final g_2 db) {
        // IF NOT EXISTS stops this from failing when the table is already present.
        db.E("CREATE TABLE IF NOT EXISTS `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categories` TEXT NOT NULL, `url` TEXT NOT NULL, `urlDefault` TEXT NOT NULL, `screenRatio` TEXT, `imgSize` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `countObject` INTEGER NOT NULL, `parallaxAmplitude` INTEGER NOT NULL, `floatScale` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `objects` TEXT NOT NULL, `pathInCache` TEXT NOT NULL, `pathThumbVideo` TEXT, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is a single row with the fixed id 42, and INSERT OR REPLACE overwrites it. The hash
        // must equal the first hash string passed after this callback.
        db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cd0aa9ae1893a4030c650d959493ea0')");
      }

      @Override
      public void b(@NonNull final g_2 db) {
        // Drops both tables, losing all stored wallpaper and cache rows, before the registered
        // callbacks run.
        db.E("DROP TABLE IF EXISTS `Wallpaper`");
        db.E("DROP TABLE IF EXISTS `CacheModel`");
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        // The callback list may be null, and then nothing is notified.
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(@NonNull final g_2 db) {
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(@NonNull final g_2 db) {
        // The handle is stored before w and the callbacks run, so both can reach it through this
        // instance.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.w(db);
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(@NonNull final g_2 db) {
      }

      @Override
      public void f(@NonNull final g_2 db) {
        y3.b_2.b(db);
      }

      @Override
      @NonNull
      public u_2.c_2 g(@NonNull final g_2 db) {
        // Sized for the 18 columns added below.
        final HashMap<String, y3.e_2.a_2> _columnsWallpaper = new HashMap<String, y3.e_2.a_2>(18);
        // The third argument follows NOT NULL in the CREATE statement, so it is false for
        // screenRatio and pathThumbVideo. The fourth argument is 1 only for the primary key id.
        _columnsWallpaper.put("id", new y3.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsWallpaper.put("name", new y3.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("categories", new y3.e_2.a_2("categories", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("url", new y3.e_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("urlDefault", new y3.e_2.a_2("urlDefault", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("screenRatio", new y3.e_2.a_2("screenRatio", "TEXT", false, 0, null, 1));
        _columnsWallpaper.put("imgSize", new y3.e_2.a_2("imgSize", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("type", new y3.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("createdDate", new y3.e_2.a_2("createdDate", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("favorite", new y3.e_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("countObject", new y3.e_2.a_2("countObject", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("parallaxAmplitude", new y3.e_2.a_2("parallaxAmplitude", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("floatScale", new y3.e_2.a_2("floatScale", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("downloaded", new y3.e_2.a_2("downloaded", "INTEGER", true, 0, null, 1));
        _columnsWallpaper.put("thumbnail", new y3.e_2.a_2("thumbnail", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("objects", new y3.e_2.a_2("objects", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("pathInCache", new y3.e_2.a_2("pathInCache", "TEXT", true, 0, null, 1));
        _columnsWallpaper.put("pathThumbVideo", new y3.e_2.a_2("pathThumbVideo", "TEXT", false, 0, null, 1));
        final HashSet<y3.e_2.c_2> _foreignKeysWallpaper = new HashSet<y3.e_2.c_2>(0);
        final HashSet<y3.e_2.e_3> _indicesWallpaper = new HashSet<y3.e_2.e_3>(0);
        final y3.e_2 _infoWallpaper = new y3.e_2("Wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
        final y3.e_2 _existingWallpaper = y3.e_2.a(db, "Wallpaper");
        // Checking stops at the first mismatch, so CacheModel is not checked when Wallpaper
        // already differs. The message shows both the expected and the found table.
        if (! _infoWallpaper.equals(_existingWallpaper)) {
          return new u_2.c_2(false, "Wallpaper(com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper).\n"
                  + " Expected:\n" + _infoWallpaper + "\n"
                  + " Found:\n" + _existingWallpaper);
        }
        final HashMap<String, y3.e_2.a_2> _columnsCache = new HashMap<String, y3.e_2.a_2>(4);
        _columnsCache.put("id", new y3.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCache.put("data", new y3.e_2.a_2("data", "TEXT", true, 0, null, 1));
        _columnsCache.put("last_updated", new y3.e_2.a_2("last_updated", "TEXT", true, 0, null, 1));
        _columnsCache.put("expired", new y3.e_2.a_2("expired", "TEXT", true, 0, null, 1));
        final HashSet<y3.e_2.c_2> _foreignKeysCache = new HashSet<y3.e_2.c_2>(0);
        final HashSet<y3.e_2.e_3> _indicesCache = new HashSet<y3.e_2.e_3>(0);
        final y3.e_2 _infoCache = new y3.e_2("CacheModel", _columnsCache, _foreignKeysCache, _indicesCache);
        final y3.e_2 _existingCache = y3.e_2.a(db, "CacheModel");
        if (! _infoCache.equals(_existingCache)) {
          return new u_2.c_2(false, "CacheModel(com.veltania.parallax.freewallpaper.data.db.entity.CacheModel).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        // Reached only when both tables match.
        return new u_2.c_2(true, null);
      }
    }, "4cd0aa9ae1893a4030c650d959493ea0", "1a9eb4fdbbb27bce3896dc8eb810a9c5");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<x3.b_2> j(
      @NonNull final Map<Class<? extends x3.a_2>, x3.a_2> autoMigrationSpecsMap) {
    // This never returns entries, and the specs map is not read.
    return new ArrayList<x3.b_2>();
  }

  @Override
  @NonNull
  public Set<Class<? extends x3.a_2>> p() {
    final HashSet<Class<? extends x3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends x3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the converters its implementation reports.
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
