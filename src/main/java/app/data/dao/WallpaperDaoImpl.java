/*
 * Maps Wallpaper objects to and from rows of the Wallpaper table in a Room database, and exposes
 * the reads and writes as Kotlin suspend functions plus one blocking delete. The constructor
 * builds a set of statement holders against the one RoomDatabase. Each write method borrows its
 * holder's compiled statement, binds arguments by 1-based position, runs it inside a transaction
 * and hands the statement back. Each read acquires a pooled query, binds its arguments up front,
 * runs it through CoroutinesRoom with a cancellation signal, and turns cursor rows into Wallpaper
 * objects column by column. Cursors and borrowed statements are closed or released in finally
 * blocks, so a failing query still gives them back.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor. Per-call values live only inside each
 * method's callable. Reusable compiled statements pass between calls through acquire and release
 * rather than being held by any one caller.
 */
public final class WallpaperDaoImpl implements WallpaperDao {
  /**
   * The single database that every statement compiles against and every transaction opens on. Both
   * the suspend methods and the blocking clearAll route their work through it.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the 18-column insert. It is used by insert for one row and by insertAll for a
   * list, and it manages its own compiled statement internally.
   */
  private final EntityInsertionAdapter<Wallpaper> insertionAdapter;

  /**
   * Deletes a row by matching id alone, so only the id getter of the passed Wallpaper is read;
   * every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Wallpaper> deletionAdapter;

  /**
   * Rewrites all 18 columns of the row whose id matches. It binds the id twice: once as the new id
   * value and once for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Wallpaper> updateAdapter;

  /**
   * Backs updateStatus: one statement sets both favorite and downloaded for a single id.
   */
  private final SharedSQLiteStatement updateFavoriteAndDownloadedQuery;

  /**
   * Backs updatePathInCache: sets pathInCache and createdDate together for a single id.
   */
  private final SharedSQLiteStatement updatePathAndDateQuery;

  /**
   * Backs updateFavorite: sets favorite and createdDate together for a single id.
   */
  private final SharedSQLiteStatement updateFavoriteAndDateQuery;

  /**
   * Backs updateProgress, which writes its progress argument into the downloaded column.
   */
  private final SharedSQLiteStatement updateDownloadedQuery;

  /**
   * Holder for an unfiltered delete of the whole table.
   */
  private final SharedSQLiteStatement deleteAllQuery;

  /**
   * Backs clearAll. It deletes by flag values rather than by id, so one call can remove many rows.
   */
  private final SharedSQLiteStatement deleteUnusedQuery;

  /**
   * Creates the adapters and statement holders only. Each one supplies its SQL through
   * createQuery, which Room asks for when a statement is compiled on acquire. Constructing the DAO
   * therefore runs no SQL.
   */
  public WallpaperDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Wallpaper>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE skips a row whose insert would break a key or uniqueness constraint,
        // leaving the stored row unchanged instead of raising an error. A repeated key therefore
        // keeps its old favorite, downloaded and path values. Placeholders 1 to 18 follow the
        // column list order, and bind must use the same order.
        return "INSERT OR IGNORE INTO `Wallpaper` (`id`,`name`,`categories`,`url`,`urlDefault`,`screenRatio`,`imgSize`,`type`,`createdDate`,`favorite`,`countObject`,`parallaxAmplitude`,`floatScale`,`downloaded`,`thumbnail`,`objects`,`pathInCache`,`pathThumbVideo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Wallpaper value)        {
        // Each string field binds SQL NULL when its getter returns null, because Android's
        // bindString rejects a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategories());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getUrlDefault() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrlDefault());
        }
        if (value.getScreenRatio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScreenRatio());
        }
        // Positions 7 to 14 are bound as integers with no null branch, so this adapter never
        // writes NULL into these eight columns.
        stmt.bindLong(7, value.getImgSize());
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getCreatedDate());
        stmt.bindLong(10, value.getFavorite());
        stmt.bindLong(11, value.getCountObject());
        stmt.bindLong(12, value.getParallaxAmplitude());
        stmt.bindLong(13, value.getFloatScale());
        stmt.bindLong(14, value.getDownloaded());
        // Positions 15 to 18 return to the nullable-string pattern. They must stay in the order of
        // the last four columns named in createQuery, or values land in the wrong columns.
        if (value.getThumbnail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbnail());
        }
        if (value.getObjects() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObjects());
        }
        if (value.getPathInCache() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPathInCache());
        }
        if (value.getPathThumbVideo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPathThumbVideo());
        }
      }
    };
    // Delete adapter keyed on id; Room runs createQuery once per compiled statement and bind for
    // each entity passed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Wallpaper>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is only placeholder 1. A Wallpaper with a null id binds NULL, and because id =
        // NULL is never true in SQL, nothing is deleted.
        return "DELETE FROM `Wallpaper` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Wallpaper value)        {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter that takes a whole Wallpaper and writes every column from it.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Wallpaper>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, if the new values collide with another row's unique key, SQLite removes
        // that other row before updating this one. Placeholders 1 to 18 set the columns, and 19
        // selects the row to change.
        return "UPDATE OR REPLACE `Wallpaper` SET `id` = ?,`name` = ?,`categories` = ?,`url` = ?,`urlDefault` = ?,`screenRatio` = ?,`imgSize` = ?,`type` = ?,`createdDate` = ?,`favorite` = ?,`countObject` = ?,`parallaxAmplitude` = ?,`floatScale` = ?,`downloaded` = ?,`thumbnail` = ?,`objects` = ?,`pathInCache` = ?,`pathThumbVideo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Wallpaper value)        {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategories());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getUrlDefault() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrlDefault());
        }
        if (value.getScreenRatio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScreenRatio());
        }
        stmt.bindLong(7, value.getImgSize());
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getCreatedDate());
        stmt.bindLong(10, value.getFavorite());
        stmt.bindLong(11, value.getCountObject());
        stmt.bindLong(12, value.getParallaxAmplitude());
        stmt.bindLong(13, value.getFloatScale());
        stmt.bindLong(14, value.getDownloaded());
        if (value.getThumbnail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbnail());
        }
        if (value.getObjects() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObjects());
        }
        if (value.getPathInCache() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPathInCache());
        }
        if (value.getPathThumbVideo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPathThumbVideo());
        }
        // Position 19 feeds the WHERE clause. For a Wallpaper with id "w1", both 1 and 19 bind
        // "w1", so row w1 is updated in place and keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // Each SharedSQLiteStatement below reuses one compiled statement across calls, as long as
    // callers release it after use.
    this.updateFavoriteAndDownloadedQuery = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order are favorite, downloaded and id. updateStatus binds them as
        // positions 1, 2 and 3.
        final String _query = "UPDATE Wallpaper SET favorite = ?, downloaded = ? WHERE id = ?";
        return _query;
      }
    };
    this.updatePathAndDateQuery = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order are pathInCache, createdDate and id. The path comes first, which
        // is why updatePathInCache binds its string before the long.
        final String _query = "UPDATE Wallpaper SET pathInCache = ?, createdDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateFavoriteAndDateQuery = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order are favorite, createdDate and id, matching the bind order in
        // updateFavorite.
        final String _query = "UPDATE Wallpaper SET favorite = ?, createdDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateDownloadedQuery = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Only two placeholders: the new downloaded value, then id.
        final String _query = "UPDATE Wallpaper SET downloaded = ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row is removed, including favorites and downloaded ones,
        // unlike the filtered delete below.
        final String _query = "DELETE FROM Wallpaper";
        return _query;
      }
    };
    this.deleteUnusedQuery = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // LIKE compares as text, so the integer 0 matches as '0'. A row is removed when either
        // flag reads exactly 0. For favorite=1 and downloaded=0 the row goes; for 1 and 1 it
        // stays. A flag of 2 doesn't match 0, so a row with favorite=2 and downloaded=2 stays too.
        final String _query = "DELETE FROM Wallpaper WHERE favorite LIKE 0 OR downloaded LIKE 0";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes. Every Wallpaper field in this DAO is bound and read as a plain
   * string or integer, so no type conversion is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Sets the favorite flag and createdDate of the row with this id, then returns Unit; a missing
   * id changes nothing and is not reported. The return type is Object because, as a Kotlin suspend
   * function, the call may also yield the coroutine-suspended marker instead of a finished value.
   */
  @Override
  public Object updateFavorite(final String id, final int favorite, final long createdDate,
      Continuation<? super Unit> continuation) {
    // Passing true dispatches the callable in Room's transaction context rather than its plain
    // query context. The callable still begins and ends its own transaction below.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or compiles a fresh one if another call
        // already holds it. The finally block below must hand it back.
        final SupportSQLiteStatement _stmt = updateFavoriteAndDateQuery.acquire();
        // Positions count from 1 and follow the placeholder order: favorite, createdDate, then id.
        // For example, favorite=1, createdDate=42 and id "w1" bind as 1, 42 and "w1", setting
        // favorite to 1 and createdDate to 42 on row w1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, favorite);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, createdDate);
        _argIndex = 3;
        // A null id binds NULL. Since id = NULL is never true in SQL, the update then touches no
        // row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Binding happens before the transaction begins. The outer finally releases the statement
        // whether binding, execution or commit fails.
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit. If executeUpdateDelete throws, this line is
            // skipped and endTransaction rolls the change back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Returns the statement so the next caller can reuse the compiled SQL. If it were never
          // released, each later acquire would compile a new statement.
          updateFavoriteAndDateQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every row with no ORDER BY, so the list follows SQLite's scan order. An empty table
   * yields an empty list, not null.
   */
  @Override
  public Object getAllWallpapers(Continuation<? super List<Wallpaper>> continuation) {
    final String _sql = "SELECT * from Wallpaper";
    // Borrows a pooled query object with zero bound arguments. It is released only after the
    // cursor closes, in the finally block of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets coroutine cancellation abort the running query. The false passed next keeps
    // this read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Wallpaper>>() {
      @Override
      @NonNull
      public List<Wallpaper> call() throws Exception {
        // Passing false means rows are read straight from this cursor rather than from a copy made
        // first.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is missing from the result, so a schema mismatch fails loudly instead
          // of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDefault");
          final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "screenRatio");
          final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfCountObject = CursorUtil.getColumnIndexOrThrow(_cursor, "countObject");
          final int _cursorIndexOfParallaxAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parallaxAmplitude");
          final int _cursorIndexOfFloatScale = CursorUtil.getColumnIndexOrThrow(_cursor, "floatScale");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "objects");
          final int _cursorIndexOfPathInCache = CursorUtil.getColumnIndexOrThrow(_cursor, "pathInCache");
          final int _cursorIndexOfPathThumbVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbVideo");
          // getCount presizes the list to the row count, so appending each row needs no resizing.
          final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wallpaper _item;
            _item = new Wallpaper();
            final String _tmpId;
            // Each string column is checked with isNull first, so a SQL NULL reaches the setter as
            // a Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            _item.setCategories(_tmpCategories);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpUrlDefault;
            if (_cursor.isNull(_cursorIndexOfUrlDefault)) {
              _tmpUrlDefault = null;
            } else {
              _tmpUrlDefault = _cursor.getString(_cursorIndexOfUrlDefault);
            }
            _item.setUrlDefault(_tmpUrlDefault);
            final String _tmpScreenRatio;
            if (_cursor.isNull(_cursorIndexOfScreenRatio)) {
              _tmpScreenRatio = null;
            } else {
              _tmpScreenRatio = _cursor.getString(_cursorIndexOfScreenRatio);
            }
            _item.setScreenRatio(_tmpScreenRatio);
            // Integer columns have no null check. A stored NULL comes through as whatever getInt
            // yields, not as a distinct absent value.
            final int _tmpImgSize;
            _tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
            _item.setImgSize(_tmpImgSize);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            // createdDate is the one numeric column read as a long, matching the long that
            // updateFavorite and updatePathInCache bind.
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpCountObject;
            _tmpCountObject = _cursor.getInt(_cursorIndexOfCountObject);
            _item.setCountObject(_tmpCountObject);
            final int _tmpParallaxAmplitude;
            _tmpParallaxAmplitude = _cursor.getInt(_cursorIndexOfParallaxAmplitude);
            _item.setParallaxAmplitude(_tmpParallaxAmplitude);
            final int _tmpFloatScale;
            _tmpFloatScale = _cursor.getInt(_cursorIndexOfFloatScale);
            _item.setFloatScale(_tmpFloatScale);
            final int _tmpDownloaded;
            _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
            _item.setDownloaded(_tmpDownloaded);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpObjects;
            if (_cursor.isNull(_cursorIndexOfObjects)) {
              _tmpObjects = null;
            } else {
              _tmpObjects = _cursor.getString(_cursorIndexOfObjects);
            }
            _item.setObjects(_tmpObjects);
            final String _tmpPathInCache;
            if (_cursor.isNull(_cursorIndexOfPathInCache)) {
              _tmpPathInCache = null;
            } else {
              _tmpPathInCache = _cursor.getString(_cursorIndexOfPathInCache);
            }
            _item.setPathInCache(_tmpPathInCache);
            final String _tmpPathThumbVideo;
            if (_cursor.isNull(_cursorIndexOfPathThumbVideo)) {
              _tmpPathThumbVideo = null;
            } else {
              _tmpPathThumbVideo = _cursor.getString(_cursorIndexOfPathThumbVideo);
            }
            _item.setPathThumbVideo(_tmpPathThumbVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Release comes after close, so the pooled query is not handed to another caller while
          // this cursor still depends on it.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Writes progress into the downloaded column of the row with this id. It returns the number of
   * rows whose id matched, which is 0 when none did or when id is null.
   */
  @Override
  public Object updateProgress(final String id, final int progress, Continuation<? super Integer> continuation) {
    // Uses the transaction context like the other writes; the Integer result travels back through
    // the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateDownloadedQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns the changed-row count, boxed to Integer. The count is
            // returned only after the transaction is marked successful.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateDownloadedQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  // Keeps only wallpapers that are both favorite and downloaded.
  @Override
  public void clearAll() {
    // Room throws here if the caller is already inside a suspending transaction, because this
    // blocking method runs its own transaction on the calling thread.
    database.assertNotSuspendingTransaction();
    // Unlike the suspend methods, this runs on the caller's thread. Room's beginTransaction
    // rejects the main thread unless main-thread queries were enabled for the database.
    final SupportSQLiteStatement _stmt = deleteUnusedQuery.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteUnusedQuery.release(_stmt);
    }
  }

  /**
   * Sets both flags of one row in a single statement, so readers never see one flag changed
   * without the other. For favorite=1 and downloaded=0 on id "w1", only row w1 changes. The method
   * returns Unit and does not report whether a row matched.
   */
  @Override
  public Object updateStatus(final String id, final int favorite, final int downloaded,
      Continuation<? super Unit> continuation) {
    // The flags arrive as ints and are widened to long by bindLong; the statement stores them as
    // given, with no range check.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateFavoriteAndDownloadedQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, favorite);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloaded);
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateFavoriteAndDownloadedQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the favorite value of the row with this id, or null when no row matches. Unlike the
   * write methods, the argument is bound outside the callable, before the coroutine runs.
   */
  @Override
  public Object getIsFavorite(final String id, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT favorite from Wallpaper where id = ?";
    // The 1 is the argument count for the pooled query and matches the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Created per call, so cancelling one lookup doesn't affect another.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // If moveToFirst returns false there is no matching row, and the result is null. If
          // several rows shared the id, only the first would be read.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only selected column. A stored NULL also gives null, so a caller
            // cannot tell a NULL flag from a missing row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Stores a new cache path and createdDate for one row in one statement. A null pathInCache binds
   * NULL and clears the stored path.
   */
  @Override
  public Object updatePathInCache(final String id, final String pathInCache, final long createdDate,
      Continuation<? super Unit> continuation) {
    // Writes go through the transaction context; the statement is borrowed from
    // updatePathAndDateQuery and returned in the finally.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updatePathAndDateQuery.acquire();
        int _argIndex = 1;
        if (pathInCache == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pathInCache);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, createdDate);
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updatePathAndDateQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Inserts one row and returns its row id. Because of INSERT OR IGNORE, a conflicting row is
   * skipped, and Android's SQLite statement reports -1 for a row it did not insert.
   */
  @Override
  public Object insert(final Wallpaper wallpaper, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back.
        database.beginTransaction();
        try {
          // The adapter acquires and releases its own compiled statement, so no release call
          // appears here.
          final Long _result = insertionAdapter.insertAndReturnId(wallpaper);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list inside one transaction, so an exception midway rolls back the rows this
   * call already inserted. A conflicting row is skipped by OR IGNORE rather than failing the
   * batch. An empty list commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<Wallpaper> wallpapers, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // One compiled insert is reused for each element, binding every Wallpaper in list order.
          insertionAdapter.insert(wallpapers);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns rows whose favorite reads as 1, newest createdDate first. For createdDate values 30,
   * 10 and 20, the list comes back as 30, 20, 10.
   */
  @Override
  public Object getFavoriteWallpapers(Continuation<? super List<Wallpaper>> continuation) {
    // LIKE 1 compares as text, so only a stored value of exactly 1 qualifies; favorite=2 would be
    // left out.
    final String _sql = "SELECT * from Wallpaper where favorite LIKE 1 ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Wallpaper>>() {
      @Override
      @NonNull
      public List<Wallpaper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDefault");
          final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "screenRatio");
          final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfCountObject = CursorUtil.getColumnIndexOrThrow(_cursor, "countObject");
          final int _cursorIndexOfParallaxAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parallaxAmplitude");
          final int _cursorIndexOfFloatScale = CursorUtil.getColumnIndexOrThrow(_cursor, "floatScale");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "objects");
          final int _cursorIndexOfPathInCache = CursorUtil.getColumnIndexOrThrow(_cursor, "pathInCache");
          final int _cursorIndexOfPathThumbVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbVideo");
          // Rows arrive already sorted by the query, and the loop appends them in cursor order, so
          // the list keeps the descending createdDate order.
          final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wallpaper _item;
            _item = new Wallpaper();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            _item.setCategories(_tmpCategories);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpUrlDefault;
            if (_cursor.isNull(_cursorIndexOfUrlDefault)) {
              _tmpUrlDefault = null;
            } else {
              _tmpUrlDefault = _cursor.getString(_cursorIndexOfUrlDefault);
            }
            _item.setUrlDefault(_tmpUrlDefault);
            final String _tmpScreenRatio;
            if (_cursor.isNull(_cursorIndexOfScreenRatio)) {
              _tmpScreenRatio = null;
            } else {
              _tmpScreenRatio = _cursor.getString(_cursorIndexOfScreenRatio);
            }
            _item.setScreenRatio(_tmpScreenRatio);
            final int _tmpImgSize;
            _tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
            _item.setImgSize(_tmpImgSize);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpCountObject;
            _tmpCountObject = _cursor.getInt(_cursorIndexOfCountObject);
            _item.setCountObject(_tmpCountObject);
            final int _tmpParallaxAmplitude;
            _tmpParallaxAmplitude = _cursor.getInt(_cursorIndexOfParallaxAmplitude);
            _item.setParallaxAmplitude(_tmpParallaxAmplitude);
            final int _tmpFloatScale;
            _tmpFloatScale = _cursor.getInt(_cursorIndexOfFloatScale);
            _item.setFloatScale(_tmpFloatScale);
            final int _tmpDownloaded;
            _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
            _item.setDownloaded(_tmpDownloaded);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpObjects;
            if (_cursor.isNull(_cursorIndexOfObjects)) {
              _tmpObjects = null;
            } else {
              _tmpObjects = _cursor.getString(_cursorIndexOfObjects);
            }
            _item.setObjects(_tmpObjects);
            final String _tmpPathInCache;
            if (_cursor.isNull(_cursorIndexOfPathInCache)) {
              _tmpPathInCache = null;
            } else {
              _tmpPathInCache = _cursor.getString(_cursorIndexOfPathInCache);
            }
            _item.setPathInCache(_tmpPathInCache);
            final String _tmpPathThumbVideo;
            if (_cursor.isNull(_cursorIndexOfPathThumbVideo)) {
              _tmpPathThumbVideo = null;
            } else {
              _tmpPathThumbVideo = _cursor.getString(_cursorIndexOfPathThumbVideo);
            }
            _item.setPathThumbVideo(_tmpPathThumbVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reads the downloaded column the same way getIsFavorite reads favorite. It returns the stored
   * value for the id, or null when no row matches or the value is NULL.
   */
  @Override
  public Object getIsDownloaded(final String id, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT downloaded from Wallpaper where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // With no ORDER BY or LIMIT, the row that comes first is the one used when more than one
          // matches.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * getIsFavorite selects the favorite column, which is what isExists answers.
   */
  @Override
  public Object isExists(final String id, Continuation<? super Integer> continuation) {
    // A row with favorite 0 yields 0, not null, so existence shows up as a non-null result. A
    // missing row and a NULL favorite both yield null.
    return getIsFavorite(id, continuation);
  }

  /**
   * Uses the same filter as getCachedWallpapers, downloaded LIKE 1, but with no ORDER BY. The list
   * therefore follows SQLite's scan order rather than createdDate.
   */
  @Override
  public Object getDownloadedWallpapers(Continuation<? super List<Wallpaper>> continuation) {
    final String _sql = "SELECT * from Wallpaper where downloaded LIKE 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Wallpaper>>() {
      // Annotated nullable, but each path through the body returns a list, which is empty when
      // nothing matches.
      @Override
      @Nullable
      public List<Wallpaper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDefault");
          final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "screenRatio");
          final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfCountObject = CursorUtil.getColumnIndexOrThrow(_cursor, "countObject");
          final int _cursorIndexOfParallaxAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parallaxAmplitude");
          final int _cursorIndexOfFloatScale = CursorUtil.getColumnIndexOrThrow(_cursor, "floatScale");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "objects");
          final int _cursorIndexOfPathInCache = CursorUtil.getColumnIndexOrThrow(_cursor, "pathInCache");
          final int _cursorIndexOfPathThumbVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbVideo");
          final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wallpaper _item;
            _item = new Wallpaper();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            _item.setCategories(_tmpCategories);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpUrlDefault;
            if (_cursor.isNull(_cursorIndexOfUrlDefault)) {
              _tmpUrlDefault = null;
            } else {
              _tmpUrlDefault = _cursor.getString(_cursorIndexOfUrlDefault);
            }
            _item.setUrlDefault(_tmpUrlDefault);
            final String _tmpScreenRatio;
            if (_cursor.isNull(_cursorIndexOfScreenRatio)) {
              _tmpScreenRatio = null;
            } else {
              _tmpScreenRatio = _cursor.getString(_cursorIndexOfScreenRatio);
            }
            _item.setScreenRatio(_tmpScreenRatio);
            final int _tmpImgSize;
            _tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
            _item.setImgSize(_tmpImgSize);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpCountObject;
            _tmpCountObject = _cursor.getInt(_cursorIndexOfCountObject);
            _item.setCountObject(_tmpCountObject);
            final int _tmpParallaxAmplitude;
            _tmpParallaxAmplitude = _cursor.getInt(_cursorIndexOfParallaxAmplitude);
            _item.setParallaxAmplitude(_tmpParallaxAmplitude);
            final int _tmpFloatScale;
            _tmpFloatScale = _cursor.getInt(_cursorIndexOfFloatScale);
            _item.setFloatScale(_tmpFloatScale);
            final int _tmpDownloaded;
            _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
            _item.setDownloaded(_tmpDownloaded);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpObjects;
            if (_cursor.isNull(_cursorIndexOfObjects)) {
              _tmpObjects = null;
            } else {
              _tmpObjects = _cursor.getString(_cursorIndexOfObjects);
            }
            _item.setObjects(_tmpObjects);
            final String _tmpPathInCache;
            if (_cursor.isNull(_cursorIndexOfPathInCache)) {
              _tmpPathInCache = null;
            } else {
              _tmpPathInCache = _cursor.getString(_cursorIndexOfPathInCache);
            }
            _item.setPathInCache(_tmpPathInCache);
            final String _tmpPathThumbVideo;
            if (_cursor.isNull(_cursorIndexOfPathThumbVideo)) {
              _tmpPathThumbVideo = null;
            } else {
              _tmpPathThumbVideo = _cursor.getString(_cursorIndexOfPathThumbVideo);
            }
            _item.setPathThumbVideo(_tmpPathThumbVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns rows whose downloaded value reads exactly 1, newest createdDate first. Rows with equal
   * createdDate come back in no defined order among themselves.
   */
  @Override
  public Object getCachedWallpapers(Continuation<? super List<Wallpaper>> continuation) {
    final String _sql = "SELECT * from Wallpaper where downloaded LIKE 1 ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Wallpaper>>() {
      @Override
      @NonNull
      public List<Wallpaper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDefault");
          final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "screenRatio");
          final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfCountObject = CursorUtil.getColumnIndexOrThrow(_cursor, "countObject");
          final int _cursorIndexOfParallaxAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parallaxAmplitude");
          final int _cursorIndexOfFloatScale = CursorUtil.getColumnIndexOrThrow(_cursor, "floatScale");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "objects");
          final int _cursorIndexOfPathInCache = CursorUtil.getColumnIndexOrThrow(_cursor, "pathInCache");
          final int _cursorIndexOfPathThumbVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbVideo");
          final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wallpaper _item;
            _item = new Wallpaper();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            _item.setCategories(_tmpCategories);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpUrlDefault;
            if (_cursor.isNull(_cursorIndexOfUrlDefault)) {
              _tmpUrlDefault = null;
            } else {
              _tmpUrlDefault = _cursor.getString(_cursorIndexOfUrlDefault);
            }
            _item.setUrlDefault(_tmpUrlDefault);
            final String _tmpScreenRatio;
            if (_cursor.isNull(_cursorIndexOfScreenRatio)) {
              _tmpScreenRatio = null;
            } else {
              _tmpScreenRatio = _cursor.getString(_cursorIndexOfScreenRatio);
            }
            _item.setScreenRatio(_tmpScreenRatio);
            final int _tmpImgSize;
            _tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
            _item.setImgSize(_tmpImgSize);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpCountObject;
            _tmpCountObject = _cursor.getInt(_cursorIndexOfCountObject);
            _item.setCountObject(_tmpCountObject);
            final int _tmpParallaxAmplitude;
            _tmpParallaxAmplitude = _cursor.getInt(_cursorIndexOfParallaxAmplitude);
            _item.setParallaxAmplitude(_tmpParallaxAmplitude);
            final int _tmpFloatScale;
            _tmpFloatScale = _cursor.getInt(_cursorIndexOfFloatScale);
            _item.setFloatScale(_tmpFloatScale);
            final int _tmpDownloaded;
            _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
            _item.setDownloaded(_tmpDownloaded);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpObjects;
            if (_cursor.isNull(_cursorIndexOfObjects)) {
              _tmpObjects = null;
            } else {
              _tmpObjects = _cursor.getString(_cursorIndexOfObjects);
            }
            _item.setObjects(_tmpObjects);
            final String _tmpPathInCache;
            if (_cursor.isNull(_cursorIndexOfPathInCache)) {
              _tmpPathInCache = null;
            } else {
              _tmpPathInCache = _cursor.getString(_cursorIndexOfPathInCache);
            }
            _item.setPathInCache(_tmpPathInCache);
            final String _tmpPathThumbVideo;
            if (_cursor.isNull(_cursorIndexOfPathThumbVideo)) {
              _tmpPathThumbVideo = null;
            } else {
              _tmpPathThumbVideo = _cursor.getString(_cursorIndexOfPathThumbVideo);
            }
            _item.setPathThumbVideo(_tmpPathThumbVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Runs the unfiltered, unordered SELECT and maps only the first row, so which wallpaper comes
   * back depends on SQLite's scan order. An empty table gives null.
   */
  @Override
  public Object getFirstWallpaper(Continuation<? super Wallpaper> continuation) {
    // There is no LIMIT clause. The query selects every row, but the cursor stops after
    // moveToFirst, so the remaining rows are never read.
    final String _sql = "SELECT * from Wallpaper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Wallpaper>() {
      @Override
      @Nullable
      public Wallpaper call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDefault");
          final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "screenRatio");
          final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfCountObject = CursorUtil.getColumnIndexOrThrow(_cursor, "countObject");
          final int _cursorIndexOfParallaxAmplitude = CursorUtil.getColumnIndexOrThrow(_cursor, "parallaxAmplitude");
          final int _cursorIndexOfFloatScale = CursorUtil.getColumnIndexOrThrow(_cursor, "floatScale");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "objects");
          final int _cursorIndexOfPathInCache = CursorUtil.getColumnIndexOrThrow(_cursor, "pathInCache");
          final int _cursorIndexOfPathThumbVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbVideo");
          final Wallpaper _result;
          // moveToFirst is tried once and no loop follows, unlike the list readers, which walk the
          // cursor with moveToNext.
          if(_cursor.moveToFirst()) {
            _result = new Wallpaper();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            _result.setCategories(_tmpCategories);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final String _tmpUrlDefault;
            if (_cursor.isNull(_cursorIndexOfUrlDefault)) {
              _tmpUrlDefault = null;
            } else {
              _tmpUrlDefault = _cursor.getString(_cursorIndexOfUrlDefault);
            }
            _result.setUrlDefault(_tmpUrlDefault);
            final String _tmpScreenRatio;
            if (_cursor.isNull(_cursorIndexOfScreenRatio)) {
              _tmpScreenRatio = null;
            } else {
              _tmpScreenRatio = _cursor.getString(_cursorIndexOfScreenRatio);
            }
            _result.setScreenRatio(_tmpScreenRatio);
            final int _tmpImgSize;
            _tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
            _result.setImgSize(_tmpImgSize);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _result.setFavorite(_tmpFavorite);
            final int _tmpCountObject;
            _tmpCountObject = _cursor.getInt(_cursorIndexOfCountObject);
            _result.setCountObject(_tmpCountObject);
            final int _tmpParallaxAmplitude;
            _tmpParallaxAmplitude = _cursor.getInt(_cursorIndexOfParallaxAmplitude);
            _result.setParallaxAmplitude(_tmpParallaxAmplitude);
            final int _tmpFloatScale;
            _tmpFloatScale = _cursor.getInt(_cursorIndexOfFloatScale);
            _result.setFloatScale(_tmpFloatScale);
            final int _tmpDownloaded;
            _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
            _result.setDownloaded(_tmpDownloaded);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _result.setThumbnail(_tmpThumbnail);
            final String _tmpObjects;
            if (_cursor.isNull(_cursorIndexOfObjects)) {
              _tmpObjects = null;
            } else {
              _tmpObjects = _cursor.getString(_cursorIndexOfObjects);
            }
            _result.setObjects(_tmpObjects);
            final String _tmpPathInCache;
            if (_cursor.isNull(_cursorIndexOfPathInCache)) {
              _tmpPathInCache = null;
            } else {
              _tmpPathInCache = _cursor.getString(_cursorIndexOfPathInCache);
            }
            _result.setPathInCache(_tmpPathInCache);
            final String _tmpPathThumbVideo;
            if (_cursor.isNull(_cursorIndexOfPathThumbVideo)) {
              _tmpPathThumbVideo = null;
            } else {
              _tmpPathThumbVideo = _cursor.getString(_cursorIndexOfPathThumbVideo);
            }
            _result.setPathThumbVideo(_tmpPathThumbVideo);
          } else {
            // Reached only when the table has no rows.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
