/*
 * Stores and reads Account profiles for AccountDao callers. The constructor builds the insert,
 * update and delete adapters and the shared delete-all statement once, and every write reuses
 * them. Reads take a pooled query, walk a cursor and map each row through
 * __entityCursorConverterAccount. images, parentalData and customerServices are written as text by
 * one Converters instance and parsed back by that same instance. Each suspend method hands its
 * work to CoroutinesRoom.execute, so the caller resumes with the Callable's result or its
 * exception.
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
import ar.com.valrorel.androidtv.core.features.auth.models.ParentalData;
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of AccountDao over the `accounts` table, one row a profile keyed by
 * its id. Writes are suspend functions run through CoroutinesRoom, each in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // Every adapter, shared statement and query in this class runs against this database, and each
  // write opens its transaction on it.
  private final RoomDatabase __db;

  // With OR IGNORE, inserting an account whose id already has a row changes nothing and raises no
  // error, so an existing profile can only be changed through update.
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  // Rows are matched on id alone; no other field of the passed Account affects which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  // With OR ABORT, new values that break a table constraint make the statement fail, and the error
  // reaches the caller through the transaction below.
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  // One compiled DELETE, lent out by acquire and returned by release, so repeated deleteAll calls
  // reuse it instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns list and nested fields into text for binding and back into objects when reading; the
  // adapters and the row mapper share this instance.
  private final Converters __converters = new Converters();

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes placeholder positions 1 to 18, which bind fills below; a
        // column added to one must be added to the other at the same position.
        return "INSERT OR IGNORE INTO `accounts` (`id`,`type`,`customerId`,`userName`,`password`,`firstName`,`lastName`,`hasVOD`,`hasPPV`,`requiresPin`,`images`,`hasFocus`,`parentalControl`,`parentalData`,`pin`,`customerServices`,`region`,`selectedAccountIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getCustomerId());
        stmt.bindString(4, value.getUserName());
        stmt.bindString(5, value.getPassword());
        stmt.bindString(6, value.getFirstName());
        stmt.bindString(7, value.getLastName());
        // Booleans are stored as 1 or 0, and the row mapper reads any non-zero value back as true,
        // so hasVOD true is written as 1 and comes back as true.
        stmt.bindLong(8, value.getHasVOD() ? 1L : 0L);
        stmt.bindLong(9, value.getHasPPV() ? 1L : 0L);
        stmt.bindLong(10, value.getRequiresPin() ? 1L : 0L);
        // The images list is bound as the text Converters makes from it, and stringToImages parses
        // that text on read.
        stmt.bindString(11, __converters.imagesToString(value.getImages()));
        stmt.bindLong(12, value.getHasFocus() ? 1L : 0L);
        stmt.bindLong(13, value.getParentalControl() ? 1L : 0L);
        stmt.bindString(14, __converters.parentalDataToString(value.getParentalData()));
        stmt.bindString(15, value.getPin());
        stmt.bindString(16, __converters.arrayStringToString(value.getCustomerServices()));
        stmt.bindLong(17, value.getRegion());
        stmt.bindLong(18, value.getSelectedAccountIndex());
      }
    };
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `accounts` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        // Example: deleting an Account with id "a1" runs DELETE ... WHERE id = 'a1'; if no row has
        // that id, nothing is removed and no error follows.
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // There are nineteen placeholders: 1 to 18 set the columns in the insert's order, and 19
        // picks the row.
        return "UPDATE OR ABORT `accounts` SET `id` = ?,`type` = ?,`customerId` = ?,`userName` = ?,`password` = ?,`firstName` = ?,`lastName` = ?,`hasVOD` = ?,`hasPPV` = ?,`requiresPin` = ?,`images` = ?,`hasFocus` = ?,`parentalControl` = ?,`parentalData` = ?,`pin` = ?,`customerServices` = ?,`region` = ?,`selectedAccountIndex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getCustomerId());
        stmt.bindString(4, value.getUserName());
        stmt.bindString(5, value.getPassword());
        stmt.bindString(6, value.getFirstName());
        stmt.bindString(7, value.getLastName());
        stmt.bindLong(8, value.getHasVOD() ? 1L : 0L);
        stmt.bindLong(9, value.getHasPPV() ? 1L : 0L);
        stmt.bindLong(10, value.getRequiresPin() ? 1L : 0L);
        stmt.bindString(11, __converters.imagesToString(value.getImages()));
        stmt.bindLong(12, value.getHasFocus() ? 1L : 0L);
        stmt.bindLong(13, value.getParentalControl() ? 1L : 0L);
        stmt.bindString(14, __converters.parentalDataToString(value.getParentalData()));
        stmt.bindString(15, value.getPin());
        stmt.bindString(16, __converters.arrayStringToString(value.getCustomerServices()));
        stmt.bindLong(17, value.getRegion());
        stmt.bindLong(18, value.getSelectedAccountIndex());
        // The entity's id is bound both as the new id and in WHERE, so the row is found by its id
        // and keeps it. For an id "a1" with no stored row, zero rows change and no error is
        // raised.
        stmt.bindString(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the whole accounts table.
        final String _query = "DELETE FROM accounts";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Account account, final Continuation<? super Unit> $completion) {
    // With true, CoroutinesRoom.execute runs the Callable as a write on the database's transaction
    // dispatcher, and the suspended caller resumes with Unit or the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and the finally block ends the
          // transaction without committing, so nothing is inserted and the exception propagates.
          __insertionAdapterOfAccount.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Account account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The same commit pattern as insert applies: the change is kept only if handle returns
          // without throwing.
          __updateAdapterOfAccount.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Account account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id, so a stale Account with the right id still deletes the
          // stored row.
          __deletionAdapterOfAccount.handle(account);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared slot even when the delete or the commit fails.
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
  public Object findById(final String accountId, final Continuation<? super Account> $completion) {
    // LIMIT 1 stops at the first matching row, so findById yields one Account or null.
    final String _sql = "SELECT * FROM accounts WHERE id = ? LIMIT 1";
    // acquire takes a query object from Room's pool, sized for one argument. It must be released,
    // which the finally block does after closing the cursor, whether the read succeeds or fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    // This is passed to execute so that cancelling the calling coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Account _result;
          // When no row matches, moveToFirst returns false and the caller gets null;
          // findById("missing") is one example.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterAccount(_cursor);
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
  public Object getAccountsByCustomer(final String customerId, final Continuation<? super List<Account>> $completion) {
    final String _sql = "SELECT * FROM accounts WHERE customerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, customerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front; a customerId with no rows gives an
          // empty list, never null.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterAccount(_cursor));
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
  public Object getAccounts(final Continuation<? super List<Account>> $completion) {
    final String _sql = "SELECT * FROM accounts";
    // No arguments are bound; every row of the table is read, in whatever order SQLite returns
    // them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterAccount(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the current row of a `SELECT *` over `accounts`. Column indexes are looked up by name.
  private Account __entityCursorConverterAccount(final Cursor _cursor) {
    // Indexes are resolved again on every call, once per row. If a column is missing from the
    // cursor, getColumnIndexOrThrow throws and the whole read fails.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfHasVOD = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVOD");
    final int _cursorIndexOfHasPPV = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPPV");
    final int _cursorIndexOfRequiresPin = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresPin");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
    final int _cursorIndexOfHasFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFocus");
    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControl");
    final int _cursorIndexOfParentalData = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalData");
    final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
    final int _cursorIndexOfCustomerServices = CursorUtil.getColumnIndexOrThrow(_cursor, "customerServices");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
    final int _cursorIndexOfSelectedAccountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedAccountIndex");
    // A text column holding NULL comes back as null instead of throwing.
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final String _tmpCustomerId = _cursor.isNull(_cursorIndexOfCustomerId) ? null : _cursor.getString(_cursorIndexOfCustomerId);
    final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
    final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
    final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
    final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
    // Any non-zero stored integer maps to true, and 0 maps to false.
    final boolean _tmpHasVOD = _cursor.getInt(_cursorIndexOfHasVOD) != 0;
    final boolean _tmpHasPPV = _cursor.getInt(_cursorIndexOfHasPPV) != 0;
    final boolean _tmpRequiresPin = _cursor.getInt(_cursorIndexOfRequiresPin) != 0;
    final String _tmpImagesText = _cursor.isNull(_cursorIndexOfImages) ? null : _cursor.getString(_cursorIndexOfImages);
    // The stored text, possibly null, goes to the same Converters instance used for writing; what
    // null parses to is decided by stringToImages.
    final ArrayList<ContentModel.Image> _tmpImages = __converters.stringToImages(_tmpImagesText);
    final boolean _tmpHasFocus = _cursor.getInt(_cursorIndexOfHasFocus) != 0;
    final boolean _tmpParentalControl = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
    final String _tmpParentalDataText = _cursor.isNull(_cursorIndexOfParentalData) ? null : _cursor.getString(_cursorIndexOfParentalData);
    final ParentalData _tmpParentalData = __converters.stringToParentalData(_tmpParentalDataText);
    final String _tmpPin = _cursor.isNull(_cursorIndexOfPin) ? null : _cursor.getString(_cursorIndexOfPin);
    final String _tmpCustomerServicesText = _cursor.isNull(_cursorIndexOfCustomerServices) ? null : _cursor.getString(_cursorIndexOfCustomerServices);
    final ArrayList<String> _tmpCustomerServices = __converters.stringToArrayString(_tmpCustomerServicesText);
    final int _tmpRegion = _cursor.getInt(_cursorIndexOfRegion);
    final int _tmpSelectedAccountIndex = _cursor.getInt(_cursorIndexOfSelectedAccountIndex);
    // The arguments follow the same field order as the insert's column list.
    return new Account(_tmpId,_tmpType,_tmpCustomerId,_tmpUserName,_tmpPassword,_tmpFirstName,_tmpLastName,_tmpHasVOD,_tmpHasPPV,_tmpRequiresPin,_tmpImages,_tmpHasFocus,_tmpParentalControl,_tmpParentalData,_tmpPin,_tmpCustomerServices,_tmpRegion,_tmpSelectedAccountIndex);
  }

  // No converters have to be supplied by the database; this class makes its own Converters
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
