/*
 * Maps ConfigAccount objects to and from rows of config_account and runs every operation as a
 * suspending call through CoroutinesRoom. Writes use one of three entity adapters
 * (insert-or-replace, delete by accountId, update by accountId) or one of three reusable
 * statements. Each write runs inside a transaction that is marked successful only after its
 * statement returns. Reads take a pooled query, run it with a cancellation signal, pass each row
 * to the shared cursor converter, and release the query in a finally block. A single Converters
 * instance handles languageConfig in both directions.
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
import ar.com.valrorel.androidtv.core.utils.models.ConfigAccount;
import ar.com.valrorel.androidtv.core.utils.models.LanguageConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of ConfigAccountDao over the `config_account` table: per profile, the
 * last channel watched and the chosen languages. languageConfig always goes through its converters,
 * which turn a missing map into an empty one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigAccountDao_Impl implements ConfigAccountDao {
  // Database that every adapter and statement below is bound to, and whose transactions each write
  // method opens and closes.
  private final RoomDatabase __db;

  // Used by insert. Because the query is INSERT OR REPLACE, inserting a ConfigAccount whose key
  // already exists overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<ConfigAccount> __insertionAdapterOfConfigAccount;

  // Used by delete. Only the accountId of the passed object is bound, so its other fields do not
  // need to match the stored row.
  private final EntityDeletionOrUpdateAdapter<ConfigAccount> __deletionAdapterOfConfigAccount;

  // Used by update. It finds the row by accountId and rewrites all three columns from the passed
  // object.
  private final EntityDeletionOrUpdateAdapter<ConfigAccount> __updateAdapterOfConfigAccount;

  // Each of these statements is compiled once and reused. Every acquire must be paired with a
  // release, and each caller does this in a finally block so the statement is returned even when
  // execution throws.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLangConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfChangeLastChannel;

  // Turns languageConfig into text for the adapters and updateLangConfig, and turns it back into a
  // map in the cursor converter.
  private final Converters __converters = new Converters();

  public ConfigAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigAccount = new EntityInsertionAdapter<ConfigAccount>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 3 in bind below.
        return "INSERT OR REPLACE INTO `config_account` (`accountId`,`lastChannelID`,`languageConfig`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConfigAccount value) {
        stmt.bindString(1, value.getAccountId());
        stmt.bindString(2, value.getLastChannelID());
        // The map is stored as a single text column produced by the converter.
        stmt.bindString(3, __converters.langConfigToString(value.getLanguageConfig()));
      }
    };
    this.__deletionAdapterOfConfigAccount = new EntityDeletionOrUpdateAdapter<ConfigAccount>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `config_account` WHERE `accountId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConfigAccount value) {
        stmt.bindString(1, value.getAccountId());
      }
    };
    this.__updateAdapterOfConfigAccount = new EntityDeletionOrUpdateAdapter<ConfigAccount>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR ABORT, a constraint failure throws. The surrounding transaction then ends
        // without being marked successful and is rolled back.
        return "UPDATE OR ABORT `config_account` SET `accountId` = ?,`lastChannelID` = ?,`languageConfig` = ? WHERE `accountId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConfigAccount value) {
        stmt.bindString(1, value.getAccountId());
        stmt.bindString(2, value.getLastChannelID());
        stmt.bindString(3, __converters.langConfigToString(value.getLanguageConfig()));
        // Index 1 writes accountId and index 4 matches on the same value, so the row keeps its
        // key.
        stmt.bindString(4, value.getAccountId());
      }
    };
    this.__preparedStmtOfUpdateLangConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE config_account SET languageConfig = ? WHERE accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM config_account";
        return _query;
      }
    };
    this.__preparedStmtOfChangeLastChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE config_account SET lastChannelID = ? WHERE accountId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ConfigAccount configAccount, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write in Room's transaction context. The Continuation
    // resumes once the callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigAccount.insert(configAccount);
          // This line is reached only if the insert did not throw. If it is skipped,
          // endTransaction in the finally rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ConfigAccount configAccount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is ignored. Updating an accountId that has no row changes
          // nothing and raises no error.
          __updateAdapterOfConfigAccount.handle(configAccount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ConfigAccount configAccount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, deleting an accountId that has no row is silently a no-op.
          __deletionAdapterOfConfigAccount.handle(configAccount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final String accountId, final Continuation<? super ConfigAccount> $completion) {
    final String _sql = "SELECT * FROM config_account WHERE accountId = ? LIMIT 1";
    // Takes a pooled query with one argument slot. It is returned to the pool in the finally
    // below, after the cursor is read and closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    // Cancelling the calling coroutine triggers this signal, which can abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConfigAccount>() {
      @Override
      public ConfigAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ConfigAccount _result;
          // Only the first row is read; if there is no matching row, the result is null rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterConfigAccount(_cursor);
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
  public Object updateLangConfig(final Map<String, LanguageConfig> languageConfig, final String accountId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLangConfig.acquire();
        // A null map is bound as SQL NULL without calling the converter; any other map is stored
        // as converter text.
        final String _tmpLanguageConfig = languageConfig == null ? null : __converters.langConfigToString(languageConfig);
        if (_tmpLanguageConfig == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmpLanguageConfig);
        }
        // Arguments are bound before the transaction opens. The outer finally returns the
        // statement to its shared slot even if the update throws.
        _stmt.bindString(2, accountId);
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
          __preparedStmtOfUpdateLangConfig.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccounts(final Continuation<? super List<ConfigAccount>> $completion) {
    final String _sql = "SELECT * FROM config_account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConfigAccount>>() {
      @Override
      public List<ConfigAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count, so it fills without resizing; an empty table gives
          // an empty list.
          final List<ConfigAccount> _result = new ArrayList<ConfigAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterConfigAccount(_cursor));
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, because the statement removes every row of the table.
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

  @Override
  public Object changeLastChannel(final String channelId, final String customerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeLastChannel.acquire();
        // channelId is written into lastChannelID, and customerId is matched against the accountId
        // column. If no row has that id, nothing is written.
        _stmt.bindString(1, channelId);
        _stmt.bindString(2, customerId);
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
          __preparedStmtOfChangeLastChannel.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastChannelOf(final String accountId, final Continuation<? super String> $completion) {
    // The query has no LIMIT, but only the first row of the cursor is read.
    final String _sql = "SELECT lastChannelID FROM config_account WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Null is returned both when no row matches and when the stored lastChannelID is NULL.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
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

  // Reads the current row of a `SELECT *` over `config_account`. Column indexes are looked up by name.
  private ConfigAccount __entityCursorConverterConfigAccount(final Cursor _cursor) {
    // Column indexes are resolved by name for each row, so a query that returns fewer columns than
    // SELECT * makes this throw.
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfLastChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChannelID");
    final int _cursorIndexOfLanguageConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "languageConfig");
    final String _tmpAccountId = _cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId);
    final String _tmpLastChannelID = _cursor.isNull(_cursorIndexOfLastChannelID) ? null : _cursor.getString(_cursorIndexOfLastChannelID);
    final String _tmpLanguageConfigText = _cursor.isNull(_cursorIndexOfLanguageConfig) ? null : _cursor.getString(_cursorIndexOfLanguageConfig);
    // The nullable text column is passed through the converter to rebuild the map.
    final Map<String, LanguageConfig> _tmpLanguageConfig = __converters.stringToLangConfig(_tmpLanguageConfigText);
    return new ConfigAccount(_tmpAccountId,_tmpLastChannelID,_tmpLanguageConfig);
  }

  // Returns an empty list: this class builds its own Converters in the field above, so it needs no
  // converter instances from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
