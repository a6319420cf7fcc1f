/*
 * Maps Item objects to rows of the `items` table and back, running every operation through Room on
 * a coroutine. Write methods wrap an adapter or the shared delete statement in a transaction. Read
 * methods acquire a pooled query, walk the cursor and build each Item through the private row
 * converter. The name, stripe and page fields are stored as text made by the shared Converters
 * instance, and the same instance turns that text back into objects when rows are read. Booleans
 * go in as 1 or 0 and the date as a long.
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
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item;
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name;
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Page;
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of ItemDao over the `items` table, the navigation items of the menu.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  // Database that every adapter, shared statement and query below runs against.
  private final RoomDatabase __db;

  // Writes all eleven columns; it is built once in the constructor and reused by insert.
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  // Deletes by id alone, so only the id of the passed Item matters.
  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  // Rewrites every column of the row whose id matches the Item's id.
  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  // Compiled once and shared between calls; deleteAll must acquire it before use and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns name lists, stripes and pages into the text stored in their columns, and back again.
  private final Converters __converters = new Converters();

  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: on a key conflict the old row is replaced instead of the insert failing, so
        // saving the same Item twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `items` (`gridOfPosters`,`id`,`isAdvertisement`,`isHome`,`itemType`,`name`,`stripe`,`page`,`svgId`,`type`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Item value) {
        // Placeholders are 1-based and follow the column order of the query; booleans become 1L or
        // 0L, so a true gridOfPosters binds 1.
        stmt.bindLong(1, value.getGridOfPosters() ? 1L : 0L);
        stmt.bindString(2, value.getId());
        stmt.bindLong(3, value.isAdvertisement() ? 1L : 0L);
        stmt.bindLong(4, value.isHome() ? 1L : 0L);
        stmt.bindString(5, value.getItemType());
        // name, stripe and page are serialized to strings here; the row converter parses them back
        // with the matching string-to methods.
        stmt.bindString(6, __converters.namesToString(value.getName()));
        stmt.bindString(7, __converters.stripeToString(value.getStripe()));
        stmt.bindString(8, __converters.pageToString(value.getPage()));
        stmt.bindString(9, value.getSvgId());
        stmt.bindString(10, value.getType());
        stmt.bindLong(11, value.getDate());
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most the row with that id; an id that is not stored changes nothing.
        return "DELETE FROM `items` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Item value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint failure; the WHERE value is bound at
        // position 12, after the eleven SET values.
        return "UPDATE OR ABORT `items` SET `gridOfPosters` = ?,`id` = ?,`isAdvertisement` = ?,`isHome` = ?,`itemType` = ?,`name` = ?,`stripe` = ?,`page` = ?,`svgId` = ?,`type` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Item value) {
        stmt.bindLong(1, value.getGridOfPosters() ? 1L : 0L);
        stmt.bindString(2, value.getId());
        stmt.bindLong(3, value.isAdvertisement() ? 1L : 0L);
        stmt.bindLong(4, value.isHome() ? 1L : 0L);
        stmt.bindString(5, value.getItemType());
        stmt.bindString(6, __converters.namesToString(value.getName()));
        stmt.bindString(7, __converters.stripeToString(value.getStripe()));
        stmt.bindString(8, __converters.pageToString(value.getPage()));
        stmt.bindString(9, value.getSvgId());
        stmt.bindString(10, value.getType());
        stmt.bindLong(11, value.getDate());
        // Same id as position 2, so the row is found by its current id and keeps it.
        stmt.bindString(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is cleared.
        final String _query = "DELETE FROM items";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Item[] item, final Continuation<? super Unit> $completion) {
    // The true flag marks a write, so Room runs the callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array goes in one transaction; if one insert throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
          // written.
          __insertionAdapterOfItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike; without it the transaction would stay open on
          // this connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Item item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the item's id and runs the DELETE once.
          __deletionAdapterOfItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllItems(final Continuation<? super List<Item>> $completion) {
    final String _sql = "SELECT * FROM items";
    // Pooled query with zero arguments; it must be released after use, which the finally below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, so no transaction is opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first and the statement released second, and both happen even
          // when a row fails to convert.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHomeItem(final Continuation<? super Item> $completion) {
    // Matches the 1 that the insert binds for a true isHome.
    final String _sql = "SELECT * FROM items WHERE isHome = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Item>() {
      @Override
      public Item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Item _result;
          // Only the first matching row is read; with several home rows and no ORDER BY, which one
          // comes back is up to SQLite, and no match gives null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterItem(_cursor);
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
  public Object findById(final String id, final Continuation<? super Item> $completion) {
    // LIMIT 1 stops after the first row whose id equals the value bound at position 1.
    final String _sql = "SELECT * FROM items WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Item>() {
      @Override
      public Item call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Item _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterItem(_cursor);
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and handed back in the outer
        // finally, so it returns to Room even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, which is discarded here.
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

  // Reads the current row of a `SELECT *` over `items`. Column indexes are looked up by name.
  private Item __entityCursorConverterItem(final Cursor _cursor) {
    // getColumnIndexOrThrow throws if a column is absent from the cursor; these eleven lookups are
    // repeated for every row read.
    final int _cursorIndexOfGridOfPosters = CursorUtil.getColumnIndexOrThrow(_cursor, "gridOfPosters");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIsAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvertisement");
    final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfStripe = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe");
    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
    final int _cursorIndexOfSvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "svgId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    // Any nonzero integer reads as true, so a stored 1 gives true and a stored 0 gives false.
    final boolean _tmpGridOfPosters = _cursor.getInt(_cursorIndexOfGridOfPosters) != 0;
    // Text columns turn SQL NULL into Java null instead of calling getString on it.
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final boolean _tmpIsAdvertisement = _cursor.getInt(_cursorIndexOfIsAdvertisement) != 0;
    final boolean _tmpIsHome = _cursor.getInt(_cursorIndexOfIsHome) != 0;
    final String _tmpItemType = _cursor.isNull(_cursorIndexOfItemType) ? null : _cursor.getString(_cursorIndexOfItemType);
    final String _tmpNameText = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // The converter receives null when the column holds NULL.
    final List<Name> _tmpName = __converters.stringToNames(_tmpNameText);
    final String _tmpStripeText = _cursor.isNull(_cursorIndexOfStripe) ? null : _cursor.getString(_cursorIndexOfStripe);
    final Stripe _tmpStripe = __converters.stringToStripe(_tmpStripeText);
    final String _tmpPageText = _cursor.isNull(_cursorIndexOfPage) ? null : _cursor.getString(_cursorIndexOfPage);
    final Page _tmpPage = __converters.stringToPage(_tmpPageText);
    final String _tmpSvgId = _cursor.isNull(_cursorIndexOfSvgId) ? null : _cursor.getString(_cursorIndexOfSvgId);
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
    // Arguments follow the same order as the INSERT column list.
    return new Item(_tmpGridOfPosters,_tmpId,_tmpIsAdvertisement,_tmpIsHome,_tmpItemType,_tmpName,_tmpStripe,_tmpPage,_tmpSvgId,_tmpType,_tmpDate);
  }

  // Returns no converter classes; the Converters used here comes from the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
