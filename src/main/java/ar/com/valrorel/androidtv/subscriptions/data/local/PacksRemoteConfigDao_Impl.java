/*
 * Stores one PacksRemoteConfig record in the packsRemoteConfig SQLite table through Room, turning
 * its pack list and nested objects into strings with Converters on write and back into objects on
 * read. Each DAO method is a suspending call run through CoroutinesRoom.execute. Insert, update
 * and delete each wrap their statement in an explicit transaction, while the read runs without one
 * and returns the first row or null. The SQL for the adapters and the delete statement is set up
 * once in the constructor and reused on every call.
 */
package ar.com.valrorel.androidtv.subscriptions.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PacksRemoteConfigDao_Impl implements PacksRemoteConfigDao {
  private final RoomDatabase __db;

  // Both adapters and the read path share this single converter instance, so the string form
  // written for config, disabledSubscriptionOpenFlexAR and subscriptionsAlerts is exactly the form
  // parsed back in getPacksRemoteConfig.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<PacksRemoteConfig> __insertionAdapterOfPacksRemoteConfig;

  private final EntityDeletionOrUpdateAdapter<PacksRemoteConfig> __updateAdapterOfPacksRemoteConfig;

  // This holds one prepared statement that is reused across calls, so each use must pair acquire
  // with release, as delete does.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PacksRemoteConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPacksRemoteConfig = new EntityInsertionAdapter<PacksRemoteConfig>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. With OR REPLACE, an entity with a
        // nonzero id such as 5 overwrites any existing row whose id is 5.
        return "INSERT OR REPLACE INTO `packsRemoteConfig` (`id`,`expiration`,`config`,`disabledSubscriptionOpenFlexAR`,`subscriptionsAlerts`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final PacksRemoteConfig value) {
        // Parameter indexes start at 1 and follow the column order in the query above. Reordering
        // the columns there means reordering these binds.
        stmt.bindLong(1, (long) value.getId());
        stmt.bindLong(2, value.getExpiration());
        final String _tmp;
        // Object-valued fields go into the table as converter-produced strings. Changing a
        // converter's format means changing its matching stringTo method in step.
        _tmp = __converters.packsToString(value.getConfig());
        stmt.bindString(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __converters.disabledSubscriptionToString(value.getDisabledSubscriptionOpenFlexAR());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __converters.subscriptionsAlertsToString(value.getSubscriptionsAlerts());
        stmt.bindString(5, _tmp_2);
      }
    };
    this.__updateAdapterOfPacksRemoteConfig = new EntityDeletionOrUpdateAdapter<PacksRemoteConfig>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement. A row whose id matches nothing
        // is simply left unchanged.
        return "UPDATE OR ABORT `packsRemoteConfig` SET `id` = ?,`expiration` = ?,`config` = ?,`disabledSubscriptionOpenFlexAR` = ?,`subscriptionsAlerts` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final PacksRemoteConfig value) {
        stmt.bindLong(1, (long) value.getId());
        stmt.bindLong(2, value.getExpiration());
        final String _tmp;
        _tmp = __converters.packsToString(value.getConfig());
        stmt.bindString(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __converters.disabledSubscriptionToString(value.getDisabledSubscriptionOpenFlexAR());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __converters.subscriptionsAlertsToString(value.getSubscriptionsAlerts());
        stmt.bindString(5, _tmp_2);
        // The sixth parameter fills the WHERE clause with the same id as parameter 1. The row is
        // found by its current id, and its key is rewritten to that same value.
        stmt.bindLong(6, (long) value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packsRemoteConfig";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PacksRemoteConfig packsRemoteConfig,
      final Continuation<? super Unit> $completion) {
    // Passing true marks the work as transactional, so Room runs it on its transaction executor
    // rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the transaction back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPacksRemoteConfig.insert(packsRemoteConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PacksRemoteConfig packsRemoteConfig,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of affected rows, but that count is discarded here. An update
          // for an absent id therefore finishes without any signal.
          __updateAdapterOfPacksRemoteConfig.handle(packsRemoteConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally gives the borrowed statement back even when the transaction fails or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // With no WHERE clause, every row in the table is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPacksRemoteConfig(
      final Continuation<? super PacksRemoteConfig> $completion) {
    // LIMIT 1 with no ORDER BY returns one arbitrary row if several exist. The table is expected
    // to hold a single config row.
    final String _sql = "SELECT * FROM packsRemoteConfig LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal ties the query to the coroutine, so cancelling the caller can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means no transaction is opened, and the read uses Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PacksRemoteConfig>() {
      @Override
      public PacksRemoteConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once before any row is read. A missing column throws
          // instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfDisabledSubscriptionOpenFlexAR = CursorUtil.getColumnIndexOrThrow(_cursor, "disabledSubscriptionOpenFlexAR");
          final int _cursorIndexOfSubscriptionsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionsAlerts");
          final PacksRemoteConfig _result;
          // On an empty table moveToFirst is false, so the method returns null instead of an
          // object built from default values.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpExpiration;
            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
            final List<PacksRemoteConfig.Pack> _tmpConfig;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConfig);
            _tmpConfig = __converters.stringToPacks(_tmp);
            final PacksRemoteConfig.DisabledSubscription _tmpDisabledSubscriptionOpenFlexAR;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDisabledSubscriptionOpenFlexAR);
            _tmpDisabledSubscriptionOpenFlexAR = __converters.stringToDisabledSubscription(_tmp_1);
            final PacksRemoteConfig.SubscriptionsAlerts _tmpSubscriptionsAlerts;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionsAlerts);
            _tmpSubscriptionsAlerts = __converters.stringToSubscriptionsAlerts(_tmp_2);
            _result = new PacksRemoteConfig(_tmpId,_tmpExpiration,_tmpConfig,_tmpDisabledSubscriptionOpenFlexAR,_tmpSubscriptionsAlerts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the acquired query here frees both on every path: a
          // row found, null, or an exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
