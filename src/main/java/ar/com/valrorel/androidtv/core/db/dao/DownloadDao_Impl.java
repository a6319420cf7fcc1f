/*
 * Stores DownloadModel rows in downloadModel and exposes them in three ways: suspending one-shot
 * calls through CoroutinesRoom, LiveData that re-queries whenever the table changes, and a Flow
 * with the same behaviour. Writes go through an insert-or-ignore adapter, update and delete
 * adapters keyed by notificationId, or six reusable statements that delete or update rows by id or
 * by notificationId. Every write runs in a transaction that is committed only after its statement
 * returns. Every read sends rows through one cursor converter, which rebuilds status, account,
 * serieData and parentalLevel from text using the shared Converters. Observable queries keep their
 * pooled statement until their callable is finalized, while one-shot queries release it right
 * after reading.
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
import ar.com.valrorel.androidtv.core.features.auth.models.Account;
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel;
import ar.com.valrorel.androidtv.core.features.downloads.DownloadModel;
import ar.com.valrorel.androidtv.core.features.downloads.DownloadStatus;
import ar.com.valrorel.androidtv.core.features.downloads.SerieData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of DownloadDao over the `downloadModel` table, keyed by the
 * AUTOINCREMENT notificationId. status is stored as the name of its DownloadStatus constant.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  // Database that owns every adapter, statement, transaction and invalidation tracker used here.
  private final RoomDatabase __db;

  // Used by insert. Because the query is INSERT OR IGNORE, a row that would break a key constraint
  // is dropped without an error.
  private final EntityInsertionAdapter<DownloadModel> __insertionAdapterOfDownloadModel;

  // Used by delete, matching only on notificationId.
  private final EntityDeletionOrUpdateAdapter<DownloadModel> __deletionAdapterOfDownloadModel;

  // Used by update, matching on notificationId and rewriting all nineteen columns.
  private final EntityDeletionOrUpdateAdapter<DownloadModel> __updateAdapterOfDownloadModel;

  // These six statements are each compiled once and reused. Every acquire is paired with a release
  // in a finally block, so a failed execution still frees the statement for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfChangeDueDateById;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePercentAndSize;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfChangeBookmark;

  // Converts status, account, serieData and parentalLevel to text when writing, and back to
  // objects in the cursor converter.
  private final Converters __converters = new Converters();

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadModel = new EntityInsertionAdapter<DownloadModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a notificationId of 0 into NULL, so SQLite assigns the next
        // AUTOINCREMENT key. For example, if the highest key ever used is 7, the new row gets 8. A
        // nonzero notificationId is kept as given. If a row with that key already exists, such as
        // 5, OR IGNORE skips the new row instead of throwing.
        return "INSERT OR IGNORE INTO `downloadModel` (`id`,`status`,`title`,`duration`,`bookmarkPosition`,`url`,`imgUrlLand`,`path`,`dueDate`,`price`,`account`,`size`,`serieData`,`parentalLevel`,`percent`,`timestamp`,`isSelected`,`notificationId`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadModel value) {
        stmt.bindString(1, value.getId());
        // status is written as the text produced by the converter. The literal status names in the
        // queries below must match this text.
        stmt.bindString(2, __converters.downloadStatustoString(value.getStatus()));
        stmt.bindString(3, value.getTitle());
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getBookmarkPosition());
        stmt.bindString(6, value.getUrl());
        stmt.bindString(7, value.getImgUrlLand());
        stmt.bindString(8, value.getPath());
        stmt.bindLong(9, value.getDueDate());
        // price is bound as a double, but the cursor converter reads it back with getFloat.
        stmt.bindDouble(10, value.getPrice());
        // account and serieData are each stored as a single text column produced by the converter.
        stmt.bindString(11, __converters.accountToString(value.getAccount()));
        stmt.bindLong(12, value.getSize());
        stmt.bindString(13, __converters.serieDatatoString(value.getSerieData()));
        // parentalLevel is the only converted field that is checked for null. A null value is
        // bound as SQL NULL without calling the converter.
        final String _tmpParentalLevel = value.getParentalLevel() == null ? null : __converters.parentalLevelToString(value.getParentalLevel());
        if (_tmpParentalLevel == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpParentalLevel);
        }
        stmt.bindLong(15, value.getPercent());
        stmt.bindLong(16, value.getTimestamp());
        // The boolean is stored as 1 or 0, and the cursor converter reads any nonzero value as
        // true.
        stmt.bindLong(17, value.isSelected() ? 1L : 0L);
        // A value of 0 reaches nullif in the query above, which lets SQLite choose the key.
        stmt.bindLong(18, value.getNotificationId());
        stmt.bindLong(19, value.getAccountId());
      }
    };
    this.__deletionAdapterOfDownloadModel = new EntityDeletionOrUpdateAdapter<DownloadModel>(__db) {
      @Override
      protected String createQuery() {
        // Only notificationId is compared, so the other fields of the passed object may differ
        // from the stored row.
        return "DELETE FROM `downloadModel` WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadModel value) {
        stmt.bindLong(1, value.getNotificationId());
      }
    };
    this.__updateAdapterOfDownloadModel = new EntityDeletionOrUpdateAdapter<DownloadModel>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR ABORT, a constraint failure throws, and the enclosing transaction in
        // update rolls back.
        return "UPDATE OR ABORT `downloadModel` SET `id` = ?,`status` = ?,`title` = ?,`duration` = ?,`bookmarkPosition` = ?,`url` = ?,`imgUrlLand` = ?,`path` = ?,`dueDate` = ?,`price` = ?,`account` = ?,`size` = ?,`serieData` = ?,`parentalLevel` = ?,`percent` = ?,`timestamp` = ?,`isSelected` = ?,`notificationId` = ?,`accountId` = ? WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadModel value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, __converters.downloadStatustoString(value.getStatus()));
        stmt.bindString(3, value.getTitle());
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getBookmarkPosition());
        stmt.bindString(6, value.getUrl());
        stmt.bindString(7, value.getImgUrlLand());
        stmt.bindString(8, value.getPath());
        stmt.bindLong(9, value.getDueDate());
        stmt.bindDouble(10, value.getPrice());
        stmt.bindString(11, __converters.accountToString(value.getAccount()));
        stmt.bindLong(12, value.getSize());
        stmt.bindString(13, __converters.serieDatatoString(value.getSerieData()));
        final String _tmpParentalLevel = value.getParentalLevel() == null ? null : __converters.parentalLevelToString(value.getParentalLevel());
        if (_tmpParentalLevel == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpParentalLevel);
        }
        stmt.bindLong(15, value.getPercent());
        stmt.bindLong(16, value.getTimestamp());
        stmt.bindLong(17, value.isSelected() ? 1L : 0L);
        stmt.bindLong(18, value.getNotificationId());
        stmt.bindLong(19, value.getAccountId());
        // Index 18 and index 20 both carry notificationId. The row is found by its current key and
        // the key is written back unchanged.
        stmt.bindLong(20, value.getNotificationId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches on the text id, not on notificationId, so every row with that id is
        // removed.
        final String _query = "DELETE FROM downloadModel WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeDueDateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This also matches on id, so every row sharing the id gets the new due date.
        final String _query = "UPDATE downloadModel SET dueDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement and the next two match on notificationId, the key that the adapters also
        // use.
        final String _query = "UPDATE downloadModel SET path = ? WHERE notificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePercentAndSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE downloadModel SET percent = ?, size = ? WHERE notificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE downloadModel SET status = ? WHERE notificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bookmark is set by id, so every row sharing that id receives the same position.
        final String _query = "UPDATE downloadModel SET bookmarkPosition = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DownloadModel[] downloadModel, final Continuation<? super Unit> $completion) {
    // The whole array is inserted in one transaction. Rows skipped by OR IGNORE do not stop the
    // rest from being inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadModel.insert(downloadModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DownloadModel[] downloadModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple updates each element in turn within a single transaction. A constraint
          // failure on any element throws and rolls back all of them.
          __updateAdapterOfDownloadModel.handleMultiple(downloadModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DownloadModel downloadModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so a notificationId with no row is a silent
          // no-op.
          __deletionAdapterOfDownloadModel.handle(downloadModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String downloadId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The id is bound before the transaction opens, and the outer finally releases the
        // statement whether or not the delete succeeds.
        _stmt.bindString(1, downloadId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByIdAsync(final String idDownload, final Continuation<? super DownloadModel> $completion) {
    // LIMIT 1 stops at the first match, because more than one row can share an id.
    final String _sql = "SELECT * FROM downloadModel WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, idDownload);
    // Cancelling the calling coroutine triggers this signal, which can abort the query while it
    // runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadModel>() {
      @Override
      public DownloadModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DownloadModel _result;
          // If no row matches, the suspending call returns null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDownloadModel(_cursor);
          } else {
            _result = null;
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
  public LiveData<DownloadModel> findById(final String idDownload) {
    final String _sql = "SELECT * FROM downloadModel WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, idDownload);
    // createLiveData re-runs the callable each time downloadModel is invalidated while the
    // LiveData has active observers. The false flag means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadModel"}, false, new Callable<DownloadModel>() {
      @Override
      public DownloadModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DownloadModel _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDownloadModel(_cursor);
          } else {
            // If no row matches, null is posted to observers, and a later insert of that id posts
            // the row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement is re-executed on every invalidation, so it goes back to the pool
      // only when the callable is garbage collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DownloadModel> findByIdAndAccountIdAsync(final String idDownload, final int accountId) {
    final String _sql = "SELECT * FROM downloadModel WHERE id = ? AND accountId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null id binds SQL NULL. Because id = NULL is never true in SQL, the query then matches no
    // row and each emission is null.
    if (idDownload == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idDownload);
    }
    _statement.bindLong(2, accountId);
    // createFlow emits a fresh result after each change to downloadModel for as long as the flow
    // is collected, using the same release-on-finalize rule as the LiveData queries.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"downloadModel"}, new Callable<DownloadModel>() {
      @Override
      public DownloadModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DownloadModel _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDownloadModel(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DownloadModel> findByIdAndAccountId(final String idDownload, final int accountId) {
    final String _sql = "SELECT * FROM downloadModel WHERE id = ? AND accountId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Same query and null handling as the Flow version above, but delivered as LiveData that is
    // refreshed on each change to the table.
    if (idDownload == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idDownload);
    }
    _statement.bindLong(2, accountId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadModel"}, false, new Callable<DownloadModel>() {
      @Override
      public DownloadModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DownloadModel _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDownloadModel(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Downloads that may be played (rented or purchased), oldest first.
  @Override
  public LiveData<List<DownloadModel>> getAllValidsDownloads() {
    // The status literals must be exactly the text the converter writes, because status is
    // compared as a string.
    final String _sql = "SELECT * FROM downloadModel WHERE status IN ('RENTED', 'PURCHASED') ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadModel"}, false, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count; if no download matches, observers receive an empty
          // list, not null.
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DownloadModel>> findByAccountId(final int accountId) {
    final String _sql = "SELECT * FROM downloadModel WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Every row of the profile is returned in storage order, because this query has no ORDER BY.
    _statement.bindLong(1, accountId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadModel"}, false, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DownloadModel>> findDownloadsFinished() {
    // Only rows whose stored status text is exactly FINISHED match, and they are re-emitted
    // whenever the table changes.
    final String _sql = "SELECT * FROM downloadModel WHERE status = 'FINISHED' ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadModel"}, false, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets the due date of the download of that id to timeInMillis.
  @Override
  public Object changeDueDateById(final String id, final long timeInMillis, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeDueDateById.acquire();
        // timeInMillis goes into dueDate as a long, and every row whose id matches is changed.
        _stmt.bindLong(1, timeInMillis);
        _stmt.bindString(2, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfChangeDueDateById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByAccountIdAsync(final int accountId, final Continuation<? super List<DownloadModel>> $completion) {
    final String _sql = "SELECT * FROM downloadModel WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // This is the one-shot form of findByAccountId. It returns the list once instead of observing
    // the table.
    _statement.bindLong(1, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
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
  public Object getAllEmptyAccountIdAsync(final Continuation<? super List<DownloadModel>> $completion) {
    // Selects rented or purchased rows that have no accountId. The result is an empty list when
    // there are none.
    final String _sql = "SELECT * FROM downloadModel WHERE status IN ('RENTED', 'PURCHASED') AND accountId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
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
  public LiveData<List<DownloadModel>> getAll() {
    // Every row, ordered by timestamp from oldest to newest, is re-emitted on every change to the
    // table.
    final String _sql = "SELECT * FROM downloadModel ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadModel"}, false, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllAsync(final Continuation<? super List<DownloadModel>> $completion) {
    // Same query and order as getAll, but read once and returned through the Continuation.
    final String _sql = "SELECT * FROM downloadModel ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadModel>>() {
      @Override
      public List<DownloadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDownloadModel(_cursor));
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
  public Object updatePath(final int notificationId, final String path, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
        // A null path is bound as SQL NULL, so the column is cleared rather than left unchanged.
        if (path == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, path);
        }
        _stmt.bindLong(2, notificationId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePath.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePercentAndSize(final int id, final int percent, final long size, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePercentAndSize.acquire();
        // percent and size change in one statement, so a reader never sees one updated without the
        // other.
        _stmt.bindLong(1, percent);
        _stmt.bindLong(2, size);
        // Despite its name, id is matched against notificationId, not against the text id column.
        _stmt.bindLong(3, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePercentAndSize.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateState(final int notificationId, final DownloadStatus status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
        // A null status is bound as SQL NULL without calling the converter; otherwise the
        // converter text is stored.
        final String _tmpStatus = status == null ? null : __converters.downloadStatustoString(status);
        if (_tmpStatus == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmpStatus);
        }
        _stmt.bindLong(2, notificationId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object changeBookmark(final String id, final int bookmark, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeBookmark.acquire();
        _stmt.bindLong(1, bookmark);
        // A null id binds SQL NULL, which matches no row, so the call changes nothing.
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfChangeBookmark.release(_stmt);
        }
      }
    }, $completion);
  }

  // The oldest download of the profile that still has to be fetched.
  @Override
  public Object getNextDownload(final int accountId, final Continuation<? super DownloadModel> $completion) {
    // The lowest notificationId wins. For example, with queued rows 4 and 9 for this profile, row
    // 4 is returned. Rows of another profile or in any other status are never chosen, and when
    // none remain the result is null.
    final String _sql = "SELECT * FROM downloadModel WHERE status IN ('QUEUED', 'STARTED', 'DOWNLOADING', 'PAUSED') AND accountId = ? ORDER BY notificationId ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadModel>() {
      @Override
      public DownloadModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DownloadModel _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDownloadModel(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the current row of a `SELECT *` over `downloadModel`. Column indexes are looked up by name.
  private DownloadModel __entityCursorConverterDownloadModel(final Cursor _cursor) {
    // Column indexes are resolved by name for each row, so a query that returns fewer columns than
    // SELECT * makes this throw.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfBookmarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkPosition");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfImgUrlLand = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrlLand");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfSerieData = CursorUtil.getColumnIndexOrThrow(_cursor, "serieData");
    final int _cursorIndexOfParentalLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalLevel");
    final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpStatusText = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
    // The nullable status text is passed straight to the converter, which rebuilds the
    // DownloadStatus constant.
    final DownloadStatus _tmpStatus = __converters.stringToDownloadStatus(_tmpStatusText);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
    final int _tmpBookmarkPosition = _cursor.getInt(_cursorIndexOfBookmarkPosition);
    final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
    final String _tmpImgUrlLand = _cursor.isNull(_cursorIndexOfImgUrlLand) ? null : _cursor.getString(_cursorIndexOfImgUrlLand);
    final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
    final long _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
    final float _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
    final String _tmpAccountText = _cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount);
    // account and serieData are rebuilt from their text columns by the converter, which receives
    // null when the column is NULL.
    final Account _tmpAccount = __converters.stringToAccount(_tmpAccountText);
    final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
    final String _tmpSerieDataText = _cursor.isNull(_cursorIndexOfSerieData) ? null : _cursor.getString(_cursorIndexOfSerieData);
    final SerieData _tmpSerieData = __converters.stringToSerieData(_tmpSerieDataText);
    final String _tmpParentalLevelText = _cursor.isNull(_cursorIndexOfParentalLevel) ? null : _cursor.getString(_cursorIndexOfParentalLevel);
    // A NULL parentalLevel stays null without calling the converter, mirroring how it is bound on
    // insert and update.
    final ContentModel.ParentalLevel _tmpParentalLevel = _tmpParentalLevelText == null ? null : __converters.stringToParentalLevel(_tmpParentalLevelText);
    final int _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
    final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    // Any nonzero stored value reads as true, matching the 1 or 0 written by the adapters.
    final boolean _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
    final int _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
    final int _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
    return new DownloadModel(_tmpId,_tmpStatus,_tmpTitle,_tmpDuration,_tmpBookmarkPosition,_tmpUrl,_tmpImgUrlLand,_tmpPath,_tmpDueDate,_tmpPrice,_tmpAccount,_tmpSize,_tmpSerieData,_tmpParentalLevel,_tmpPercent,_tmpTimestamp,_tmpIsSelected,_tmpNotificationId,_tmpAccountId);
  }

  // Returns an empty list: this class builds its own Converters in the field above, so it needs no
  // converter instances from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
