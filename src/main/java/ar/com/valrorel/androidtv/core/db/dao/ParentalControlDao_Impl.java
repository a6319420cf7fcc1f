/*
 * Stores and reads ParentalControl records in the `parentalControl` table of a Room database, as
 * the implementation of ParentalControlDao. Each write is a suspend call that
 * CoroutinesRoom.execute runs inside an explicit transaction. Full-row inserts and updates go
 * through entity adapters, while two partial updates reuse shared prepared statements that always
 * target the row with id 1. Reads come as LiveData and Flow, which re-run their query whenever
 * Room's invalidation tracker reports a change to `parentalControl`, and as a one-shot suspend
 * list. Every read builds a ParentalControl from five columns, then sets id and temporalAccess
 * through setters.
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

import ar.com.valrorel.androidtv.core.utils.models.ParentalControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParentalControlDao_Impl implements ParentalControlDao {
  // The single database handle that every adapter, shared statement, transaction and query in this
  // class runs against.
  private final RoomDatabase __db;

  // Binds a whole ParentalControl into the insert statement below; it is used by insert() for
  // every element of the array.
  private final EntityInsertionAdapter<ParentalControl> __insertionAdapterOfParentalControl;

  // Binds a whole ParentalControl into the update statement below, matching the row by the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<ParentalControl> __updateAdapterOfParentalControl;

  // One compiled statement reused across setUpParentalData calls; each call must acquire it and
  // release it when done.
  private final SharedSQLiteStatement __preparedStmtOfSetUpParentalData;

  // Reused in the same acquire/release way by changeTemporalAccess.
  private final SharedSQLiteStatement __preparedStmtOfChangeTemporalAccess;

  public ParentalControlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParentalControl = new EntityInsertionAdapter<ParentalControl>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a conflicting row is replaced instead of raising an error. Because the
        // id is bound as a value, the caller's id decides which row is overwritten.
        return "INSERT OR REPLACE INTO `parentalControl` (`parentalControlEnable`,`parentalControlPurchase`,`movieRating`,`tvRating`,`pin`,`id`,`temporalAccess`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParentalControl value) {
        // Booleans are stored as 1 or 0. The readers turn them back with `!= 0`, so any nonzero
        // stored value reads as true.
        stmt.bindLong(1, value.getParentalControlEnable() ? 1L : 0L);
        stmt.bindLong(2, value.getParentalControlPurchase() ? 1L : 0L);
        stmt.bindLong(3, value.getMovieRating());
        stmt.bindLong(4, value.getTvRating());
        stmt.bindString(5, value.getPin());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getTemporalAccess() ? 1L : 0L);
      }
    };
    this.__updateAdapterOfParentalControl = new EntityDeletionOrUpdateAdapter<ParentalControl>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1–7 follow the SET order and 8 is the WHERE key. Since 6 and 8 both bind
        // the same getId(), an update never changes a row's id. OR ABORT makes a constraint
        // violation throw, and update() then rolls back.
        return "UPDATE OR ABORT `parentalControl` SET `parentalControlEnable` = ?,`parentalControlPurchase` = ?,`movieRating` = ?,`tvRating` = ?,`pin` = ?,`id` = ?,`temporalAccess` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParentalControl value) {
        stmt.bindLong(1, value.getParentalControlEnable() ? 1L : 0L);
        stmt.bindLong(2, value.getParentalControlPurchase() ? 1L : 0L);
        stmt.bindLong(3, value.getMovieRating());
        stmt.bindLong(4, value.getTvRating());
        stmt.bindString(5, value.getPin());
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getTemporalAccess() ? 1L : 0L);
        // If no row has this id, the statement changes nothing and reports no error.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfSetUpParentalData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the four listed columns change; pin and temporalAccess keep their stored values.
        // The row is fixed to id 1, so if that row does not exist the update affects zero rows
        // silently.
        final String _query = "UPDATE parentalControl SET parentalControlEnable = ?, parentalControlPurchase = ?, movieRating = ?, tvRating = ?   WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfChangeTemporalAccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the temporalAccess column of the id 1 row. If that row is absent, nothing
        // happens.
        final String _query = "UPDATE parentalControl SET temporalAccess= ?   WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ParentalControl[] parental,
      final Continuation<? super Unit> continuation) {
    // The `true` flag asks Room to run the callable in a transaction context. The returned Object
    // is the coroutine result, which resumes `continuation` with Unit once the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the whole array in one transaction makes the insert all-or-nothing: if any
        // element throws, endTransaction runs without the success mark and every row of this call
        // is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfParentalControl.insert(parental);
          // This must run before endTransaction in the finally block. Without it the transaction
          // ends as failed and the inserts are discarded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ParentalControl[] parental,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per array element inside this transaction. An
          // empty array changes nothing.
          __updateAdapterOfParentalControl.handleMultiple(parental);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setUpParentalData(final boolean parentalControlEnable,
      final boolean parentalControlPurchase, final int movieRatingId, final int tvRatingId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use.
        // The finally block further down returns it with release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUpParentalData.acquire();
        // Indexes follow the order of the `?` marks in the query. For example,
        // setUpParentalData(true, false, 3, 5) binds 1, 0, 3, 5 to enable, purchase, movieRating
        // and tvRating.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentalControlEnable ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, parentalControlPurchase ? 1L : 0L);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, movieRatingId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, tvRatingId);
        try {
          __db.beginTransaction();
          try {
            // The count of affected rows is discarded, so a missing id 1 row is not reported to
            // the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetUpParentalData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeTemporalAccess(final boolean access,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeTemporalAccess.acquire();
        int _argIndex = 1;
        // For example, access = true binds 1, so later reads see temporalAccess as true.
        _stmt.bindLong(_argIndex, access ? 1L : 0L);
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
          __preparedStmtOfChangeTemporalAccess.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ParentalControl>> getAll() {
    final String _sql = "SELECT * FROM parentalControl";
    // The query takes zero bind arguments. The same statement object is reused for every re-run of
    // the LiveData below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData becomes active and again each time `parentalControl` is
    // invalidated by a write. `false` means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"parentalControl"}, false, new Callable<List<ParentalControl>>() {
      @Override
      public List<ParentalControl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so the column
          // order of `SELECT *` does not matter. A missing column throws instead of returning
          // wrong data.
          final int _cursorIndexOfParentalControlEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlEnable");
          final int _cursorIndexOfParentalControlPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlPurchase");
          final int _cursorIndexOfMovieRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movieRating");
          final int _cursorIndexOfTvRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRating");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemporalAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "temporalAccess");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<ParentalControl> _result = new ArrayList<ParentalControl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParentalControl _item;
            final boolean _tmpParentalControlEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParentalControlEnable);
            _tmpParentalControlEnable = _tmp != 0;
            final boolean _tmpParentalControlPurchase;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControlPurchase);
            _tmpParentalControlPurchase = _tmp_1 != 0;
            final int _tmpMovieRating;
            _tmpMovieRating = _cursor.getInt(_cursorIndexOfMovieRating);
            final int _tmpTvRating;
            _tmpTvRating = _cursor.getInt(_cursorIndexOfTvRating);
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            // The constructor takes only five fields. id and temporalAccess are assigned right
            // after through setters, so whatever the constructor gives them is overwritten by the
            // stored values.
            _item = new ParentalControl(_tmpParentalControlEnable,_tmpParentalControlPurchase,_tmpMovieRating,_tmpTvRating,_tmpPin);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpTemporalAccess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTemporalAccess);
            _tmpTemporalAccess = _tmp_2 != 0;
            _item.setTemporalAccess(_tmpTemporalAccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is returned to Room's pool only when this callable is garbage collected. It
      // cannot be released after a single run because the LiveData may run it again on every
      // invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllAsync(final Continuation<? super List<ParentalControl>> continuation) {
    final String _sql = "SELECT * FROM parentalControl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs the read without a transaction. The list is delivered to `continuation` when
    // the query completes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ParentalControl>>() {
      @Override
      public List<ParentalControl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParentalControlEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlEnable");
          final int _cursorIndexOfParentalControlPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlPurchase");
          final int _cursorIndexOfMovieRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movieRating");
          final int _cursorIndexOfTvRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRating");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemporalAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "temporalAccess");
          final List<ParentalControl> _result = new ArrayList<ParentalControl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParentalControl _item;
            final boolean _tmpParentalControlEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParentalControlEnable);
            _tmpParentalControlEnable = _tmp != 0;
            final boolean _tmpParentalControlPurchase;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControlPurchase);
            _tmpParentalControlPurchase = _tmp_1 != 0;
            final int _tmpMovieRating;
            _tmpMovieRating = _cursor.getInt(_cursorIndexOfMovieRating);
            final int _tmpTvRating;
            _tmpTvRating = _cursor.getInt(_cursorIndexOfTvRating);
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            _item = new ParentalControl(_tmpParentalControlEnable,_tmpParentalControlPurchase,_tmpMovieRating,_tmpTvRating,_tmpPin);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpTemporalAccess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTemporalAccess);
            _tmpTemporalAccess = _tmp_2 != 0;
            _item.setTemporalAccess(_tmpTemporalAccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This read runs once, so the statement is released right after the cursor is closed,
          // unlike the observable reads that release it in finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<ParentalControl> getParentalControl() {
    // ORDER BY id with LIMIT 1 selects the row with the smallest id. That is the id 1 row only
    // when such a row exists and no smaller id does.
    final String _sql = "SELECT * FROM parentalControl ORDER BY id LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"parentalControl"}, false, new Callable<ParentalControl>() {
      @Override
      public ParentalControl call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParentalControlEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlEnable");
          final int _cursorIndexOfParentalControlPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlPurchase");
          final int _cursorIndexOfMovieRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movieRating");
          final int _cursorIndexOfTvRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRating");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemporalAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "temporalAccess");
          final ParentalControl _result;
          // moveToFirst returns false on an empty table, which leads to the null result below.
          if(_cursor.moveToFirst()) {
            final boolean _tmpParentalControlEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParentalControlEnable);
            _tmpParentalControlEnable = _tmp != 0;
            final boolean _tmpParentalControlPurchase;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControlPurchase);
            _tmpParentalControlPurchase = _tmp_1 != 0;
            final int _tmpMovieRating;
            _tmpMovieRating = _cursor.getInt(_cursorIndexOfMovieRating);
            final int _tmpTvRating;
            _tmpTvRating = _cursor.getInt(_cursorIndexOfTvRating);
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            _result = new ParentalControl(_tmpParentalControlEnable,_tmpParentalControlPurchase,_tmpMovieRating,_tmpTvRating,_tmpPin);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpTemporalAccess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTemporalAccess);
            _tmpTemporalAccess = _tmp_2 != 0;
            _result.setTemporalAccess(_tmpTemporalAccess);
          } else {
            // Observers of this LiveData receive null while the table has no rows and must handle
            // that case.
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
  public Flow<ParentalControl> getParentalControlAsync() {
    // Same single-row query as getParentalControl, exposed as a Flow for coroutine collectors.
    final String _sql = "SELECT * FROM parentalControl ORDER BY id LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the query when collection starts and again after every invalidation of
    // `parentalControl`. `false` means no transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"parentalControl"}, new Callable<ParentalControl>() {
      @Override
      public ParentalControl call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParentalControlEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlEnable");
          final int _cursorIndexOfParentalControlPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControlPurchase");
          final int _cursorIndexOfMovieRating = CursorUtil.getColumnIndexOrThrow(_cursor, "movieRating");
          final int _cursorIndexOfTvRating = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRating");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemporalAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "temporalAccess");
          final ParentalControl _result;
          if(_cursor.moveToFirst()) {
            final boolean _tmpParentalControlEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParentalControlEnable);
            _tmpParentalControlEnable = _tmp != 0;
            final boolean _tmpParentalControlPurchase;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControlPurchase);
            _tmpParentalControlPurchase = _tmp_1 != 0;
            final int _tmpMovieRating;
            _tmpMovieRating = _cursor.getInt(_cursorIndexOfMovieRating);
            final int _tmpTvRating;
            _tmpTvRating = _cursor.getInt(_cursorIndexOfTvRating);
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            _result = new ParentalControl(_tmpParentalControlEnable,_tmpParentalControlPurchase,_tmpMovieRating,_tmpTvRating,_tmpPin);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpTemporalAccess;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTemporalAccess);
            _tmpTemporalAccess = _tmp_2 != 0;
            _result.setTemporalAccess(_tmpTemporalAccess);
          } else {
            // An empty table makes the Flow emit null rather than skip the emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, for the same reason as the LiveData reads: every new
      // emission reuses this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here maps straight to an int, boolean or String, so
  // no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
