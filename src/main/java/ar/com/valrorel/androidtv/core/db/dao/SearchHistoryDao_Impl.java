/*
 * Stores and reads SearchHistory rows, each a search text plus the owner it belongs to, through
 * Room on a coroutine. Writes run in a transaction, using an insertion or deletion adapter or a
 * shared statement that removes every row of one owner. Reads acquire a pooled query, bind the
 * owner and an optional pattern, and build each object through the private row converter.
 */
package ar.com.valrorel.androidtv.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ar.com.valrorel.androidtv.core.db.Converters;
import ar.com.valrorel.androidtv.core.features.search.models.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of SearchHistoryDao over the `searchHistory` table: each row is one
 * search text (value) of one profile (owner), keyed by both.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  // Adds value and owner pairs, skipping any pair already stored.
  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  // Removes one exact value and owner pair.
  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  // Compiled once and shared between calls; each use must acquire it, bind the owner and release
  // it.
  private final SharedSQLiteStatement __preparedStmtOfFindByProfileIdAndDelete;

  private final Converters __converters = new Converters();

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE: a pair already present is skipped without error and keeps its original rowid,
        // so saving the same search twice leaves one row at its first position in findByProfileId.
        return "INSERT OR IGNORE INTO `searchHistory` (`value`,`owner`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindString(1, value.getValue());
        stmt.bindString(2, value.getOwner());
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      protected String createQuery() {
        // Both columns must match: deleting ("cats", "p1") leaves ("cats", "p2") in place.
        return "DELETE FROM `searchHistory` WHERE `value` = ? AND `owner` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindString(1, value.getValue());
        stmt.bindString(2, value.getOwner());
      }
    };
    this.__preparedStmtOfFindByProfileIdAndDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One owner's whole history goes in a single statement.
        final String _query = "DELETE FROM searchHistory WHERE owner = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchHistory[] parental, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All of parental goes in one transaction; a thrown error rolls back the rows inserted
          // before it.
          __insertionAdapterOfSearchHistory.insert(parental);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SearchHistory history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds value and owner and runs the DELETE once; a pair that is not stored changes
          // nothing.
          __deletionAdapterOfSearchHistory.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<SearchHistory>> $completion) {
    // Every owner's rows, in no fixed order because the query has no ORDER BY.
    final String _sql = "SELECT * FROM searchHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterSearchHistory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A profile's searches, oldest first (in the order they were stored).
  @Override
  public Object findByProfileId(final String id, final Continuation<? super List<SearchHistory>> $completion) {
    // rowid is SQLite's implicit row number, which is what the ascending sort uses.
    final String _sql = "SELECT * FROM searchHistory WHERE owner = ? ORDER BY rowid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and `owner = NULL` is never true in SQL, so the result is an empty
    // list rather than an error.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterSearchHistory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The repository wraps the text in % wildcards, so LIKE finds every search of the profile
  // that contains it.
  @Override
  public Object findByAccountIdAndQuery(final String id, final String query, final Continuation<? super List<SearchHistory>> $completion) {
    // SQLite's LIKE ignores case for ASCII letters, so the pattern %cat% matches both cat and
    // Concatenate; results come in no fixed order.
    final String _sql = "SELECT * FROM searchHistory WHERE owner = ? AND value LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // A null query binds NULL, which makes LIKE yield no rows.
    if (query == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterSearchHistory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByProfileIdAndDelete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is rebound on every call, so the owner from a previous call is
        // replaced before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfFindByProfileIdAndDelete.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        try {
          __db.beginTransaction();
          try {
            // Removes every row of that owner; when there are none the call still succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Handed back in the outer finally, so the shared statement is freed even if the delete
          // fails.
          __preparedStmtOfFindByProfileIdAndDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the current row of a `SELECT *` over `searchHistory`. Column indexes are looked up by name.
  private SearchHistory __entityCursorConverterSearchHistory(final Cursor _cursor) {
    // Looked up by name on every row; a cursor without these columns throws.
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
    // NULL text becomes Java null.
    final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
    final String _tmpOwner = _cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner);
    return new SearchHistory(_tmpValue,_tmpOwner);
  }

  // No converter classes are needed, since both columns are plain text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
