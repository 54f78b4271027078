/*
 * Implements CacheDao over Room. Inserts replace rows with the same id, deletes match by id, and
 * both reads go through one query helper that maps all four columns into CacheModel. Each write
 * runs in its own transaction, so a batch is stored or dropped as a whole.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.CacheDao;
import com.veltania.parallax.freewallpaper.data.db.entity.CacheModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the CacheModel table. Calls are blocking and run on the caller's thread.
 */
public final class CacheDaoImpl extends CacheDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CacheModel> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CacheModel> deletionAdapter;

  public CacheDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // OR REPLACE makes an insert with an existing id overwrite that row: storing id U twice leaves
    // one row holding the newer data.
    this.insertionAdapter = new EntityInsertionAdapter<CacheModel>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CacheModel` (`id`,`data`,`last_updated`,`expired`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CacheModel value) {
        // The indices follow the column order of the INSERT, starting at 1.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getData());
        stmt.bindString(3, value.getLastUpdated());
        stmt.bindString(4, value.getExpired());
      }
    };
    // Only the id is bound, so the other fields of the passed model play no part in the match.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CacheModel>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CacheModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CacheModel value) {
        stmt.bindString(1, value.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  @Nullable
  public CacheModel getById(final String id) {
    // limit 1 together with the isEmpty check returns null when no row has this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CacheModel where id=? limit 1", 1);
    _statement.bindString(1, id);
    final List<CacheModel> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void insertAll(final List<CacheModel> cacheModels) {
    // A Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(cacheModels);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached; an
      // exception partway through rolls back every row of the batch.
      database.endTransaction();
    }
  }

  @Override
  public void delete(final CacheModel... cacheModel) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs one DELETE per model; an id with no matching row deletes nothing and raises no error.
      deletionAdapter.handleMultiple(cacheModel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<CacheModel> getAll() {
    // There is no ORDER BY, so the row order is unspecified.
    return query(RoomSQLiteQuery.acquire("select * from CacheModel", 0));
  }

  // Reads every row of the cursor; the pooled statement goes back when done.
  private List<CacheModel> query(final RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final List<CacheModel> _result = new ArrayList<CacheModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CacheModel(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfData),
            _cursor.getString(_cursorIndexOfLastUpdated), _cursor.getString(_cursorIndexOfExpired)));
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed in finally, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
