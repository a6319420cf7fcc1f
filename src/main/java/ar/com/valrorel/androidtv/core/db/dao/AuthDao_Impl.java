/*
 * Keeps the signed-in session for AuthDao callers in authModel. Whole-row writes go through the
 * insert, update and delete adapters. Delete-all, the profile switch in updateAccount and the
 * account count in updateAccountSize are fixed SQL statements, compiled once and shared. getAuth
 * reads rows back through __entityCursorConverterAuthModel, and customerServices passes through
 * Converters as text in both directions. Every method suspends through CoroutinesRoom.execute, and
 * each write runs in one transaction that commits only if no step throws.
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
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of AuthDao over the `authModel` table, which holds the signed-in
 * session. id is AUTOINCREMENT: an id of 0 reaches SQL as NULL through nullif, so SQLite gives one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthDao_Impl implements AuthDao {
  // Every adapter, shared statement and query in this class runs against this database, and each
  // write opens its transaction on it.
  private final RoomDatabase __db;

  // With OR REPLACE, inserting a model whose id already has a row deletes the old row and writes
  // the new one in its place.
  private final EntityInsertionAdapter<AuthModel> __insertionAdapterOfAuthModel;

  // The row is selected by id alone; the model's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<AuthModel> __deletionAdapterOfAuthModel;

  // With OR ABORT, a constraint violation fails the statement, and the error reaches the caller.
  private final EntityDeletionOrUpdateAdapter<AuthModel> __updateAdapterOfAuthModel;

  // A shared DELETE with no WHERE, so it removes every session row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A shared statement that rewrites the selected profile and type on the rows of one user name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccount;

  // A shared statement that sets accountSize on every row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccountSize;

  private final Converters __converters = new Converters();

  public AuthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthModel = new EntityInsertionAdapter<AuthModel>(__db) {
      @Override
      protected String createQuery() {
        // Example: an AuthModel with id 2 while row 2 exists replaces that row. With id 0, a new
        // row is added next to any existing ones, so repeated inserts with id 0 leave several rows
        // for getAuth to pick from.
        return "INSERT OR REPLACE INTO `authModel` (`id`,`type`,`userName`,`selectedAccountId`,`cacheToken`,`cacheTokenExpiration`,`deviceId`,`accountSize`,`customerServices`,`region`,`multiRightVuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthModel value) {
        // The id is bound as a long into nullif, so 0 is the only value that asks SQLite for a new
        // id.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getUserName());
        stmt.bindString(4, value.getSelectedAccountId());
        stmt.bindString(5, value.getCacheToken());
        // This is stored as an integer and read back with getLong, so the value keeps its full
        // long range.
        stmt.bindLong(6, value.getCacheTokenExpiration());
        stmt.bindString(7, value.getDeviceId());
        stmt.bindLong(8, value.getAccountSize());
        stmt.bindString(9, __converters.arrayStringToString(value.getCustomerServices()));
        stmt.bindLong(10, value.getRegion());
        stmt.bindString(11, value.getMultiRightVuid());
      }
    };
    this.__deletionAdapterOfAuthModel = new EntityDeletionOrUpdateAdapter<AuthModel>(__db) {
      @Override
      protected String createQuery() {
        // Only the id of the passed model selects the row to delete.
        return "DELETE FROM `authModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAuthModel = new EntityDeletionOrUpdateAdapter<AuthModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `authModel` SET `id` = ?,`type` = ?,`userName` = ?,`selectedAccountId` = ?,`cacheToken` = ?,`cacheTokenExpiration` = ?,`deviceId` = ?,`accountSize` = ?,`customerServices` = ?,`region` = ?,`multiRightVuid` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getUserName());
        stmt.bindString(4, value.getSelectedAccountId());
        stmt.bindString(5, value.getCacheToken());
        stmt.bindLong(6, value.getCacheTokenExpiration());
        stmt.bindString(7, value.getDeviceId());
        stmt.bindLong(8, value.getAccountSize());
        stmt.bindString(9, __converters.arrayStringToString(value.getCustomerServices()));
        stmt.bindLong(10, value.getRegion());
        stmt.bindString(11, value.getMultiRightVuid());
        // The id is bound at both 1 and 12, so the row with this id is rewritten and keeps its id;
        // if no row has that id, nothing changes and no error is raised.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM authModel";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 is the new profile id, 2 is its type, and 3 is the user name to match.
        final String _query = "UPDATE authModel SET selectedAccountId = ?, type = ? WHERE userName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccountSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every stored row gets the new accountSize.
        final String _query = "UPDATE authModel SET accountSize = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AuthModel[] authModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole array, so if any model fails, the rows already
          // written in this call are rolled back as well.
          __insertionAdapterOfAuthModel.insert(authModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AuthModel[] authModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple updates each model by its id in turn, inside the same transaction.
          __updateAdapterOfAuthModel.handleMultiple(authModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AuthModel authModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAuthModel.handle(authModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the shared slot even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // The table holds one session row; the first one is read.
  @Override
  public Object getAuth(final Continuation<? super AuthModel> $completion) {
    // There is no ORDER BY, so when several rows exist, SQLite decides which one comes first.
    final String _sql = "SELECT * FROM authModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthModel>() {
      @Override
      public AuthModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AuthModel _result;
          // An empty table gives the caller null, for example before any session is stored or
          // after deleteAll.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterAuthModel(_cursor);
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

  // The session of that user name gets the selected profile and its type.
  @Override
  public Object updateAccount(final String newAccountId, final String userName, final String type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Values are bound before the transaction opens. Every row whose userName matches is
        // updated, and a user name with no row changes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccount.acquire();
        _stmt.bindString(1, newAccountId);
        _stmt.bindString(2, type);
        _stmt.bindString(3, userName);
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
          __preparedStmtOfUpdateAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAccountSize(final int newAccountSize, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccountSize.acquire();
        // Example: updateAccountSize(3) sets accountSize to 3 on every stored row.
        _stmt.bindLong(1, newAccountSize);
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
          __preparedStmtOfUpdateAccountSize.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the current row of a `SELECT *` over `authModel`. Column indexes are looked up by name.
  private AuthModel __entityCursorConverterAuthModel(final Cursor _cursor) {
    // Indexes are looked up by name on every call, and a column missing from the cursor throws and
    // fails the read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfSelectedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedAccountId");
    final int _cursorIndexOfCacheToken = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheToken");
    final int _cursorIndexOfCacheTokenExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTokenExpiration");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
    final int _cursorIndexOfAccountSize = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSize");
    final int _cursorIndexOfCustomerServices = CursorUtil.getColumnIndexOrThrow(_cursor, "customerServices");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
    final int _cursorIndexOfMultiRightVuid = CursorUtil.getColumnIndexOrThrow(_cursor, "multiRightVuid");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
    final String _tmpSelectedAccountId = _cursor.isNull(_cursorIndexOfSelectedAccountId) ? null : _cursor.getString(_cursorIndexOfSelectedAccountId);
    final String _tmpCacheToken = _cursor.isNull(_cursorIndexOfCacheToken) ? null : _cursor.getString(_cursorIndexOfCacheToken);
    // This is read with getLong to match the bindLong used when writing.
    final long _tmpCacheTokenExpiration = _cursor.getLong(_cursorIndexOfCacheTokenExpiration);
    final String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
    final int _tmpAccountSize = _cursor.getInt(_cursorIndexOfAccountSize);
    final String _tmpCustomerServicesText = _cursor.isNull(_cursorIndexOfCustomerServices) ? null : _cursor.getString(_cursorIndexOfCustomerServices);
    // The customerServices text is parsed by the same Converters instance that produced it on
    // write.
    final ArrayList<String> _tmpCustomerServices = __converters.stringToArrayString(_tmpCustomerServicesText);
    final int _tmpRegion = _cursor.getInt(_cursorIndexOfRegion);
    final String _tmpMultiRightVuid = _cursor.isNull(_cursorIndexOfMultiRightVuid) ? null : _cursor.getString(_cursorIndexOfMultiRightVuid);
    // The arguments follow the same field order as the insert's column list.
    return new AuthModel(_tmpId,_tmpType,_tmpUserName,_tmpSelectedAccountId,_tmpCacheToken,_tmpCacheTokenExpiration,_tmpDeviceId,_tmpAccountSize,_tmpCustomerServices,_tmpRegion,_tmpMultiRightVuid);
  }

  // No converters have to be supplied by the database; this class builds its own Converters
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
