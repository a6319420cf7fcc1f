/*
 * Stores and loads AudioSubsModel records in the audio_subs table of a RoomDatabase, mapping each
 * model's nine properties to columns of the same names. The channel list and the subtitle pass
 * through one shared Converters instance as strings, and booleans are stored as 1 or 0. The
 * constructor prepares reusable statement adapters, which the write methods (insert, delete,
 * update, deleteAll) then run as suspending calls inside a transaction that commits only if the
 * statement finishes without throwing. The two read methods bind their SQL up front, run it on a
 * cursor inside a cancellable suspending call, and rebuild models row by row in the same column
 * order.
 */
package ar.com.valrorel.androidtv.core.db.dao;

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

import ar.com.valrorel.androidtv.core.db.Converters;
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.AudioSubsModel;
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.Channel;
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.Subtitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioSubsModelDao_Impl implements AudioSubsModelDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against.
  private final RoomDatabase __db;

  // Reused for every insert; its statement and bindings are defined in the constructor.
  private final EntityInsertionAdapter<AudioSubsModel> __insertionAdapterOfAudioSubsModel;

  private final EntityDeletionOrUpdateAdapter<AudioSubsModel> __deletionAdapterOfAudioSubsModel;

  private final EntityDeletionOrUpdateAdapter<AudioSubsModel> __updateAdapterOfAudioSubsModel;

  // Compiled once and lent out per call through acquire and release, so deleteAll must always hand
  // it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Single converter used for both writing and reading channels and subtitle, so the string it
  // produces must turn back into an equal value.
  private final Converters __converters = new Converters();

  public AudioSubsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioSubsModel = new EntityInsertionAdapter<AudioSubsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new one
        // inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `audio_subs` (`bandWidth`,`channels`,`defaultAudio`,`defaultVideo`,`id`,`primaryAudio`,`representationId`,`resolution`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull AudioSubsModel value) {
        // Placeholder indexes are 1-based and must follow the column order in the SQL above;
        // changing one without the other shifts every value into the wrong column.
        statement.bindString(1, value.getBandWidth());
        final String _tmp = __converters.channelsToString(value.getChannels());
        statement.bindString(2, _tmp);
        // Booleans become 1 or 0; the readers turn any nonzero value back into true.
        final int _tmp_1 = value.getDefaultAudio() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getDefaultVideo() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        statement.bindString(5, value.getId());
        statement.bindString(6, value.getPrimaryAudio());
        statement.bindString(7, value.getRepresentationId());
        statement.bindString(8, value.getResolution());
        final String _tmp_3 = __converters.subtitleToString(value.getSubtitle());
        statement.bindString(9, _tmp_3);
      }
    };
    this.__deletionAdapterOfAudioSubsModel = new EntityDeletionOrUpdateAdapter<AudioSubsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row; every other property of the passed model is ignored.
        return "DELETE FROM `audio_subs` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull AudioSubsModel value) {
        statement.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfAudioSubsModel = new EntityDeletionOrUpdateAdapter<AudioSubsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error. The id appears
        // twice: once in SET and once in WHERE.
        return "UPDATE OR ABORT `audio_subs` SET `bandWidth` = ?,`channels` = ?,`defaultAudio` = ?,`defaultVideo` = ?,`id` = ?,`primaryAudio` = ?,`representationId` = ?,`resolution` = ?,`subtitle` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull AudioSubsModel value) {
        statement.bindString(1, value.getBandWidth());
        final String _tmp = __converters.channelsToString(value.getChannels());
        statement.bindString(2, _tmp);
        final int _tmp_1 = value.getDefaultAudio() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getDefaultVideo() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        statement.bindString(5, value.getId());
        statement.bindString(6, value.getPrimaryAudio());
        statement.bindString(7, value.getRepresentationId());
        statement.bindString(8, value.getResolution());
        final String _tmp_3 = __converters.subtitleToString(value.getSubtitle());
        statement.bindString(9, _tmp_3);
        // Both id placeholders take the same getId value, so this path never renames a row; for id
        // "a1" it runs SET id = 'a1' ... WHERE id = 'a1'.
        statement.bindString(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM audio_subs";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AudioSubsModel entity, final Continuation<? super Long> $completion) {
    // The true flag tells Room the work needs a transaction, so the callable runs on its
    // transaction executor while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row; under REPLACE this is the rowid of the new row,
          // not the one it displaced.
          final Long _result = __insertionAdapterOfAudioSubsModel.insertAndReturnId(entity);
          // Marks the work for commit; if insertAndReturnId throws, this is skipped and
          // endTransaction rolls the transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AudioSubsModel audioSubsModel,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were deleted, which is 0 when no row has this id.
          final int _total = __deletionAdapterOfAudioSubsModel.handle(audioSubsModel);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AudioSubsModel audioSubsModel,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns how many rows were updated; 0 when no row matches the model's id.
          final int _total = __updateAdapterOfAudioSubsModel.handle(audioSubsModel);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is taken before the transaction and returned in the outer finally, so it
        // goes back to the shared pool even if begin or execute throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Count of deleted rows; 0 when the table was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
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
  public Object getAudioSubsModels(final Continuation<? super List<AudioSubsModel>> $completion) {
    final String _sql = "SELECT * FROM audio_subs";
    // Acquired with zero arguments because this SQL has no placeholders; it is released in the
    // callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AudioSubsModel>>() {
      @Override
      @NonNull
      public List<AudioSubsModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfBandWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bandWidth");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          final int _cursorIndexOfDefaultAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAudio");
          final int _cursorIndexOfDefaultVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVideo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrimaryAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAudio");
          final int _cursorIndexOfRepresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "representationId");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          // Sized to the row count, so an empty table yields an empty list, never null.
          final List<AudioSubsModel> _result = new ArrayList<AudioSubsModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AudioSubsModel _item;
            final String _tmpBandWidth;
            _tmpBandWidth = _cursor.getString(_cursorIndexOfBandWidth);
            final List<Channel> _tmpChannels;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChannels);
            // The stored string is converted back into the channel list, reversing
            // channelsToString from the write path.
            _tmpChannels = __converters.stringToChannels(_tmp);
            final boolean _tmpDefaultAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultAudio);
            // Any nonzero value reads as true, matching the 1 or 0 written by the adapters.
            _tmpDefaultAudio = _tmp_1 != 0;
            final boolean _tmpDefaultVideo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDefaultVideo);
            _tmpDefaultVideo = _tmp_2 != 0;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPrimaryAudio;
            _tmpPrimaryAudio = _cursor.getString(_cursorIndexOfPrimaryAudio);
            final String _tmpRepresentationId;
            _tmpRepresentationId = _cursor.getString(_cursorIndexOfRepresentationId);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Subtitle _tmpSubtitle;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSubtitle);
            // Rebuilds the Subtitle from its stored string, reversing subtitleToString.
            _tmpSubtitle = __converters.stringToSubtitle(_tmp_3);
            // Constructor argument order must match the model's declared property order; values
            // are placed by position, not by name.
            _item = new AudioSubsModel(_tmpBandWidth,_tmpChannels,_tmpDefaultAudio,_tmpDefaultVideo,_tmpId,_tmpPrimaryAudio,_tmpRepresentationId,_tmpResolution,_tmpSubtitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally ensures both happen even
          // if a converter throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAudioSubsModel(final String audioSubsId,
      final Continuation<? super AudioSubsModel> $completion) {
    // LIMIT 1 caps the result at one row even if several rows share the id.
    final String _sql = "SELECT * FROM audio_subs WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound here, on the calling thread, before the query is dispatched; index 1 is its
    // only placeholder.
    _statement.bindString(_argIndex, audioSubsId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AudioSubsModel>() {
      @Override
      @Nullable
      public AudioSubsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBandWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bandWidth");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          final int _cursorIndexOfDefaultAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAudio");
          final int _cursorIndexOfDefaultVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVideo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrimaryAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAudio");
          final int _cursorIndexOfRepresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "representationId");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final AudioSubsModel _result;
          // moveToFirst returns false when no row matches, which takes the null branch below.
          if (_cursor.moveToFirst()) {
            final String _tmpBandWidth;
            _tmpBandWidth = _cursor.getString(_cursorIndexOfBandWidth);
            final List<Channel> _tmpChannels;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChannels);
            _tmpChannels = __converters.stringToChannels(_tmp);
            final boolean _tmpDefaultAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultAudio);
            _tmpDefaultAudio = _tmp_1 != 0;
            final boolean _tmpDefaultVideo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDefaultVideo);
            _tmpDefaultVideo = _tmp_2 != 0;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPrimaryAudio;
            _tmpPrimaryAudio = _cursor.getString(_cursorIndexOfPrimaryAudio);
            final String _tmpRepresentationId;
            _tmpRepresentationId = _cursor.getString(_cursorIndexOfRepresentationId);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final Subtitle _tmpSubtitle;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSubtitle);
            _tmpSubtitle = __converters.stringToSubtitle(_tmp_3);
            _result = new AudioSubsModel(_tmpBandWidth,_tmpChannels,_tmpDefaultAudio,_tmpDefaultVideo,_tmpId,_tmpPrimaryAudio,_tmpRepresentationId,_tmpResolution,_tmpSubtitle);
          } else {
            // A missing id is reported to the caller as null, not as an exception.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: no converter classes are required from outside, since this class
    // builds its own Converters in a field.
    return Collections.emptyList();
  }
}
