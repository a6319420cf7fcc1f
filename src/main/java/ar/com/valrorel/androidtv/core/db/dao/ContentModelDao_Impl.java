/*
 * Stores ContentModel rows in the contentModel table of a Room database and reads them back as a
 * reactive stream. Writes use two statements built once in the constructor: an insert-or-replace
 * and an update-by-id. Each binds the 84 model values by position, turning booleans into 1/0 and
 * nested objects into text through one shared Converters instance. Two shared delete statements
 * remove either the rows of one seasonId or every row. Each write runs in its own transaction on
 * Room's coroutine executor, and getSeason returns a Flow that rebuilds every matching row into a
 * ContentModel whenever the table changes.
 */
package ar.com.valrorel.androidtv.core.db.dao;

import android.database.Cursor;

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
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel;
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ContentModelDao over the RoomDatabase passed to the constructor. The adapters and
 * shared statements are created once there and reused by every call on this instance. The
 * suppressed warnings cover unchecked generic casts and deprecated API use in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentModelDao_Impl implements ContentModelDao {
  // Database that every adapter, shared statement and query here is bound to; the write methods
  // also open and close their transactions on it.
  private final RoomDatabase __db;

  // Insert-or-replace adapter built once in the constructor; insertAll hands it the whole list and
  // it writes each element with the same statement.
  private final EntityInsertionAdapter<ContentModel> __insertionAdapterOfContentModel;

  // Update adapter used by update; its statement matches rows on id, so a model whose id has no
  // row changes nothing.
  private final EntityDeletionOrUpdateAdapter<ContentModel> __updateAdapterOfContentModel;

  // Deletes every row whose seasonId equals the bound value; deleteById is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Statement with no parameters and no filter that empties the whole table; used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One Converters instance shared by both bind methods and by getSeason's row reader, so each
  // nested field is written and read with the same pair of conversion methods.
  private final Converters __converters = new Converters();

  // Builds the four write statements against the given database before any DAO method can run;
  // each supplies its SQL through createQuery and keeps the database it will run against.
  public ContentModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentModel = new EntityInsertionAdapter<ContentModel>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique
        // constraint makes SQLite delete the old row and insert this one, so re-inserting a model
        // overwrites all of its columns instead of failing. The column list fixes the placeholder
        // indices used in bind: 84 names and 84 question marks, so a new column needs a name, a
        // placeholder and a bind call at the matching position.
        return "INSERT OR REPLACE INTO `contentModel` (`id`,`catchupTv`,`catchupTvExpire`,`episodes`,`ndvrAllowed`,`ndvrExpire`,`pauseTV`,`programId`,`restartTV`,`sources`,`uri`,`title`,`type`,`channelId`,`tvChannel`,`resourceId`,`channelUri`,`callSign`,`startTime`,`endTime`,`duration`,`closedCaptioning`,`description`,`reducedDescription`,`sap`,`hd`,`seriesId`,`seasonId`,`seasonUri`,`seasonNumber`,`episodeNumber`,`episodeTitle`,`images`,`sdkImage`,`parentalLevel`,`relatedRatings`,`runtime`,`contentType`,`resources`,`credits`,`free`,`price`,`purchased`,`_genre`,`releasedYear`,`bookmarkPosition`,`suggIdx`,`isFavorite`,`dueDate`,`endCreditsDuration`,`downloadAllowed`,`trailerId`,`trailerUri`,`ndvr`,`endVodDate`,`isSubscriptionPart`,`rentTime`,`thumbnail`,`tvnProvider`,`distributor`,`sourceTypeId`,`sourceType`,`stripeItems`,`jumpPoints`,`children`,`dipImageM11`,`order`,`isRecording`,`comesFromRecordings`,`isVodSeries`,`formattedSeriesTitle`,`isRestartedTv`,`isLiveTV`,`typeContentSource`,`imgCoverUrl`,`imgScenicUrl`,`imgScenicThumbnailUrl`,`isRestricted`,`isShowMore`,`isProgressBarVisible`,`progressPercent`,`isAdultContent`,`bingeTitle`,`bingeSubtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the insert statement for one model. The index in each bind call is the 1-based
      // position of the column in the query, e.g. index 1 is `id` and index 44 is `_genre`, filled
      // from getGenre.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentModel value) {
        // id and the other plain text fields are bound with bindString and no null check; the only
        // column given an explicit null path is dipImageM11 at index 66.
        stmt.bindString(1, value.getId());
        // SQLite has no boolean type, so every boolean field is stored as an integer, 1 for true
        // and 0 for false; getSeason reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.getCatchupTv() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Long values such as catchupTvExpire go in unchanged as 64-bit integers and are read back
        // with getLong, so they keep their full range.
        stmt.bindLong(3, value.getCatchupTvExpire());
        final String _tmp_1;
        // Nested and list-valued fields are flattened to one TEXT value by the matching Converters
        // method. getSeason applies the inverse method, e.g. stringToEpisodes for this column, so
        // each pair must keep the same text format.
        _tmp_1 = __converters.episodesToString(value.getEpisodes());
        stmt.bindString(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getNdvrAllowed() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getNdvrExpire());
        final int _tmp_3;
        _tmp_3 = value.getPauseTV() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindString(8, value.getProgramId());
        final int _tmp_4;
        _tmp_4 = value.getRestartTV() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5;
        // sources is encoded with resourcesToString, the converter also used for resources at
        // index 39, so both columns share one text format and both are read back with
        // stringToResources.
        _tmp_5 = __converters.resourcesToString(value.getSources());
        stmt.bindString(10, _tmp_5);
        stmt.bindString(11, value.getUri());
        stmt.bindString(12, value.getTitle());
        stmt.bindString(13, value.getType());
        stmt.bindString(14, value.getChannelId());
        final String _tmp_6;
        // The tvChannel object becomes one text column through tvChannelToString; the reader
        // restores it with stringToTvChannel.
        _tmp_6 = __converters.tvChannelToString(value.getTvChannel());
        stmt.bindString(15, _tmp_6);
        stmt.bindString(16, value.getResourceId());
        stmt.bindString(17, value.getChannelUri());
        stmt.bindString(18, value.getCallSign());
        // startTime and endTime are stored as 64-bit integers exactly as the model returns them;
        // nothing here checks that the end comes after the start.
        stmt.bindLong(19, value.getStartTime());
        stmt.bindLong(20, value.getEndTime());
        stmt.bindLong(21, value.getDuration());
        final int _tmp_7;
        _tmp_7 = value.getClosedCaptioning() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        stmt.bindString(23, value.getDescription());
        stmt.bindString(24, value.getReducedDescription());
        final int _tmp_8;
        _tmp_8 = value.getSap() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getHd() ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        stmt.bindString(27, value.getSeriesId());
        stmt.bindString(28, value.getSeasonId());
        stmt.bindString(29, value.getSeasonUri());
        // Season and episode numbers are stored as plain integers; the reader takes them back with
        // getInt.
        stmt.bindLong(30, value.getSeasonNumber());
        stmt.bindLong(31, value.getEpisodeNumber());
        stmt.bindString(32, value.getEpisodeTitle());
        final String _tmp_10;
        // The image list is encoded with imageListToString, and the reader decodes it with
        // stringToImagesList, so both names must be changed together.
        _tmp_10 = __converters.imageListToString(value.getImages());
        stmt.bindString(33, _tmp_10);
        stmt.bindString(34, value.getSdkImage());
        final String _tmp_11;
        // parentalLevel and relatedRatings each become one text column; the reader decodes them
        // with stringToParentalLevel and stringToRelatedRating.
        _tmp_11 = __converters.parentalLevelToString(value.getParentalLevel());
        stmt.bindString(35, _tmp_11);
        final String _tmp_12;
        _tmp_12 = __converters.relatedRatingsToString(value.getRelatedRatings());
        stmt.bindString(36, _tmp_12);
        stmt.bindLong(37, value.getRuntime());
        stmt.bindString(38, value.getContentType());
        final String _tmp_13;
        _tmp_13 = __converters.resourcesToString(value.getResources());
        stmt.bindString(39, _tmp_13);
        final String _tmp_14;
        _tmp_14 = __converters.creditsToString(value.getCredits());
        stmt.bindString(40, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getFree() ? 1 : 0;
        stmt.bindLong(41, _tmp_15);
        // price is bound with bindDouble, and getSeason reads it back with getFloat, so a stored
        // value with more precision than a float is rounded to the nearest float on read.
        stmt.bindDouble(42, value.getPrice());
        final int _tmp_16;
        _tmp_16 = value.getPurchased() ? 1 : 0;
        stmt.bindLong(43, _tmp_16);
        // The genre value goes into the column named `_genre`, and the reader looks it up under
        // the same underscored name.
        stmt.bindString(44, value.getGenre());
        stmt.bindLong(45, value.getReleasedYear());
        stmt.bindLong(46, value.getBookmarkPosition());
        stmt.bindLong(47, value.getSuggIdx());
        final int _tmp_17;
        _tmp_17 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(48, _tmp_17);
        stmt.bindLong(49, value.getDueDate());
        stmt.bindLong(50, value.getEndCreditsDuration());
        final int _tmp_18;
        _tmp_18 = value.getDownloadAllowed() ? 1 : 0;
        stmt.bindLong(51, _tmp_18);
        stmt.bindString(52, value.getTrailerId());
        stmt.bindString(53, value.getTrailerUri());
        final String _tmp_19;
        // ndvr is written as text by ndvrToString and restored by stringToNdvr.
        _tmp_19 = __converters.ndvrToString(value.getNdvr());
        stmt.bindString(54, _tmp_19);
        stmt.bindLong(55, value.getEndVodDate());
        final int _tmp_20;
        _tmp_20 = value.isSubscriptionPart() ? 1 : 0;
        stmt.bindLong(56, _tmp_20);
        stmt.bindLong(57, value.getRentTime());
        stmt.bindString(58, value.getThumbnail());
        stmt.bindString(59, value.getTvnProvider());
        stmt.bindString(60, value.getDistributor());
        stmt.bindLong(61, value.getSourceTypeId());
        stmt.bindString(62, value.getSourceType());
        final String _tmp_21;
        // Stripe items and jump points are lists flattened to text; the reader decodes them with
        // stringToStripeItems and stringToJumpPoints.
        _tmp_21 = __converters.stripeItemsToString(value.getStripeItems());
        stmt.bindString(63, _tmp_21);
        final String _tmp_22;
        _tmp_22 = __converters.jumpPointsToString(value.getJumpPoints());
        stmt.bindString(64, _tmp_22);
        // children is already a String in the model, so it is stored as-is without a converter.
        stmt.bindString(65, value.getChildren());
        final String _tmp_23;
        // dipImageM11 is the one nested field handled as nullable. The converter runs only for a
        // non-null value, and a null model value becomes SQL NULL through bindNull. getSeason
        // turns that NULL back into null without calling the converter.
        _tmp_23 = value.getDipImageM11() == null ? null : __converters.dipImageM11ToString(value.getDipImageM11());
        if (_tmp_23 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp_23);
        }
        // The column `order` has the same name as an SQL keyword. It works because the query text
        // backquotes every column name, so those quotes must stay when the SQL is edited.
        stmt.bindLong(67, value.getOrder());
        final int _tmp_24;
        _tmp_24 = value.isRecording() ? 1 : 0;
        stmt.bindLong(68, _tmp_24);
        final int _tmp_25;
        _tmp_25 = value.getComesFromRecordings() ? 1 : 0;
        stmt.bindLong(69, _tmp_25);
        final int _tmp_26;
        _tmp_26 = value.isVodSeries() ? 1 : 0;
        stmt.bindLong(70, _tmp_26);
        stmt.bindString(71, value.getFormattedSeriesTitle());
        final int _tmp_27;
        _tmp_27 = value.isRestartedTv() ? 1 : 0;
        stmt.bindLong(72, _tmp_27);
        final int _tmp_28;
        _tmp_28 = value.isLiveTV() ? 1 : 0;
        stmt.bindLong(73, _tmp_28);
        stmt.bindString(74, value.getTypeContentSource());
        stmt.bindString(75, value.getImgCoverUrl());
        stmt.bindString(76, value.getImgScenicUrl());
        stmt.bindString(77, value.getImgScenicThumbnailUrl());
        final int _tmp_29;
        _tmp_29 = value.isRestricted() ? 1 : 0;
        stmt.bindLong(78, _tmp_29);
        final int _tmp_30;
        _tmp_30 = value.isShowMore() ? 1 : 0;
        stmt.bindLong(79, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.isProgressBarVisible() ? 1 : 0;
        stmt.bindLong(80, _tmp_31);
        // progressPercent is stored as an integer, so any fraction is lost before it reaches this
        // statement.
        stmt.bindLong(81, value.getProgressPercent());
        final int _tmp_32;
        _tmp_32 = value.isAdultContent() ? 1 : 0;
        stmt.bindLong(82, _tmp_32);
        stmt.bindString(83, value.getBingeTitle());
        // Index 84 is the last column in the insert list; a column added to the query needs its
        // own bind call after this one.
        stmt.bindString(84, value.getBingeSubtitle());
      }
    };
    // The update adapter uses the same 84 assignments in the same order as the insert, plus one
    // more placeholder for the WHERE clause.
    this.__updateAdapterOfContentModel = new EntityDeletionOrUpdateAdapter<ContentModel>(__db) {
      @Override
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint violation undoes the statement and throws. Because
        // update runs inside a transaction, that exception skips setTransactionSuccessful, and the
        // whole batch is rolled back. The row is chosen by WHERE `id` = ?, the 85th placeholder;
        // `id` is also rewritten, with the same value.
        return "UPDATE OR ABORT `contentModel` SET `id` = ?,`catchupTv` = ?,`catchupTvExpire` = ?,`episodes` = ?,`ndvrAllowed` = ?,`ndvrExpire` = ?,`pauseTV` = ?,`programId` = ?,`restartTV` = ?,`sources` = ?,`uri` = ?,`title` = ?,`type` = ?,`channelId` = ?,`tvChannel` = ?,`resourceId` = ?,`channelUri` = ?,`callSign` = ?,`startTime` = ?,`endTime` = ?,`duration` = ?,`closedCaptioning` = ?,`description` = ?,`reducedDescription` = ?,`sap` = ?,`hd` = ?,`seriesId` = ?,`seasonId` = ?,`seasonUri` = ?,`seasonNumber` = ?,`episodeNumber` = ?,`episodeTitle` = ?,`images` = ?,`sdkImage` = ?,`parentalLevel` = ?,`relatedRatings` = ?,`runtime` = ?,`contentType` = ?,`resources` = ?,`credits` = ?,`free` = ?,`price` = ?,`purchased` = ?,`_genre` = ?,`releasedYear` = ?,`bookmarkPosition` = ?,`suggIdx` = ?,`isFavorite` = ?,`dueDate` = ?,`endCreditsDuration` = ?,`downloadAllowed` = ?,`trailerId` = ?,`trailerUri` = ?,`ndvr` = ?,`endVodDate` = ?,`isSubscriptionPart` = ?,`rentTime` = ?,`thumbnail` = ?,`tvnProvider` = ?,`distributor` = ?,`sourceTypeId` = ?,`sourceType` = ?,`stripeItems` = ?,`jumpPoints` = ?,`children` = ?,`dipImageM11` = ?,`order` = ?,`isRecording` = ?,`comesFromRecordings` = ?,`isVodSeries` = ?,`formattedSeriesTitle` = ?,`isRestartedTv` = ?,`isLiveTV` = ?,`typeContentSource` = ?,`imgCoverUrl` = ?,`imgScenicUrl` = ?,`imgScenicThumbnailUrl` = ?,`isRestricted` = ?,`isShowMore` = ?,`isProgressBarVisible` = ?,`progressPercent` = ?,`isAdultContent` = ?,`bingeTitle` = ?,`bingeSubtitle` = ? WHERE `id` = ?";
      }

      // Binds indices 1 to 84 exactly as the insert adapter does, then index 85 with the id for
      // the WHERE clause; the two bind methods must be changed together when a column is added.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentModel value) {
        // id appears twice in this statement: here as the new value of `id`, and at index 85 as
        // the match key. A model therefore always updates the row that already holds its own id.
        stmt.bindString(1, value.getId());
        final int _tmp;
        _tmp = value.getCatchupTv() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCatchupTvExpire());
        final String _tmp_1;
        _tmp_1 = __converters.episodesToString(value.getEpisodes());
        stmt.bindString(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getNdvrAllowed() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getNdvrExpire());
        final int _tmp_3;
        _tmp_3 = value.getPauseTV() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindString(8, value.getProgramId());
        final int _tmp_4;
        _tmp_4 = value.getRestartTV() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5;
        _tmp_5 = __converters.resourcesToString(value.getSources());
        stmt.bindString(10, _tmp_5);
        stmt.bindString(11, value.getUri());
        stmt.bindString(12, value.getTitle());
        stmt.bindString(13, value.getType());
        stmt.bindString(14, value.getChannelId());
        final String _tmp_6;
        _tmp_6 = __converters.tvChannelToString(value.getTvChannel());
        stmt.bindString(15, _tmp_6);
        stmt.bindString(16, value.getResourceId());
        stmt.bindString(17, value.getChannelUri());
        stmt.bindString(18, value.getCallSign());
        stmt.bindLong(19, value.getStartTime());
        stmt.bindLong(20, value.getEndTime());
        stmt.bindLong(21, value.getDuration());
        final int _tmp_7;
        _tmp_7 = value.getClosedCaptioning() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        stmt.bindString(23, value.getDescription());
        stmt.bindString(24, value.getReducedDescription());
        final int _tmp_8;
        _tmp_8 = value.getSap() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getHd() ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        stmt.bindString(27, value.getSeriesId());
        stmt.bindString(28, value.getSeasonId());
        stmt.bindString(29, value.getSeasonUri());
        stmt.bindLong(30, value.getSeasonNumber());
        stmt.bindLong(31, value.getEpisodeNumber());
        stmt.bindString(32, value.getEpisodeTitle());
        final String _tmp_10;
        _tmp_10 = __converters.imageListToString(value.getImages());
        stmt.bindString(33, _tmp_10);
        stmt.bindString(34, value.getSdkImage());
        final String _tmp_11;
        _tmp_11 = __converters.parentalLevelToString(value.getParentalLevel());
        stmt.bindString(35, _tmp_11);
        final String _tmp_12;
        _tmp_12 = __converters.relatedRatingsToString(value.getRelatedRatings());
        stmt.bindString(36, _tmp_12);
        stmt.bindLong(37, value.getRuntime());
        stmt.bindString(38, value.getContentType());
        final String _tmp_13;
        _tmp_13 = __converters.resourcesToString(value.getResources());
        stmt.bindString(39, _tmp_13);
        final String _tmp_14;
        _tmp_14 = __converters.creditsToString(value.getCredits());
        stmt.bindString(40, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getFree() ? 1 : 0;
        stmt.bindLong(41, _tmp_15);
        stmt.bindDouble(42, value.getPrice());
        final int _tmp_16;
        _tmp_16 = value.getPurchased() ? 1 : 0;
        stmt.bindLong(43, _tmp_16);
        stmt.bindString(44, value.getGenre());
        stmt.bindLong(45, value.getReleasedYear());
        stmt.bindLong(46, value.getBookmarkPosition());
        stmt.bindLong(47, value.getSuggIdx());
        final int _tmp_17;
        _tmp_17 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(48, _tmp_17);
        stmt.bindLong(49, value.getDueDate());
        stmt.bindLong(50, value.getEndCreditsDuration());
        final int _tmp_18;
        _tmp_18 = value.getDownloadAllowed() ? 1 : 0;
        stmt.bindLong(51, _tmp_18);
        stmt.bindString(52, value.getTrailerId());
        stmt.bindString(53, value.getTrailerUri());
        final String _tmp_19;
        _tmp_19 = __converters.ndvrToString(value.getNdvr());
        stmt.bindString(54, _tmp_19);
        stmt.bindLong(55, value.getEndVodDate());
        final int _tmp_20;
        _tmp_20 = value.isSubscriptionPart() ? 1 : 0;
        stmt.bindLong(56, _tmp_20);
        stmt.bindLong(57, value.getRentTime());
        stmt.bindString(58, value.getThumbnail());
        stmt.bindString(59, value.getTvnProvider());
        stmt.bindString(60, value.getDistributor());
        stmt.bindLong(61, value.getSourceTypeId());
        stmt.bindString(62, value.getSourceType());
        final String _tmp_21;
        _tmp_21 = __converters.stripeItemsToString(value.getStripeItems());
        stmt.bindString(63, _tmp_21);
        final String _tmp_22;
        _tmp_22 = __converters.jumpPointsToString(value.getJumpPoints());
        stmt.bindString(64, _tmp_22);
        stmt.bindString(65, value.getChildren());
        final String _tmp_23;
        // Same null handling as on insert: a null dipImageM11 becomes SQL NULL, and the converter
        // runs only for a non-null value.
        _tmp_23 = value.getDipImageM11() == null ? null : __converters.dipImageM11ToString(value.getDipImageM11());
        if (_tmp_23 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmp_23);
        }
        stmt.bindLong(67, value.getOrder());
        final int _tmp_24;
        _tmp_24 = value.isRecording() ? 1 : 0;
        stmt.bindLong(68, _tmp_24);
        final int _tmp_25;
        _tmp_25 = value.getComesFromRecordings() ? 1 : 0;
        stmt.bindLong(69, _tmp_25);
        final int _tmp_26;
        _tmp_26 = value.isVodSeries() ? 1 : 0;
        stmt.bindLong(70, _tmp_26);
        stmt.bindString(71, value.getFormattedSeriesTitle());
        final int _tmp_27;
        _tmp_27 = value.isRestartedTv() ? 1 : 0;
        stmt.bindLong(72, _tmp_27);
        final int _tmp_28;
        _tmp_28 = value.isLiveTV() ? 1 : 0;
        stmt.bindLong(73, _tmp_28);
        stmt.bindString(74, value.getTypeContentSource());
        stmt.bindString(75, value.getImgCoverUrl());
        stmt.bindString(76, value.getImgScenicUrl());
        stmt.bindString(77, value.getImgScenicThumbnailUrl());
        final int _tmp_29;
        _tmp_29 = value.isRestricted() ? 1 : 0;
        stmt.bindLong(78, _tmp_29);
        final int _tmp_30;
        _tmp_30 = value.isShowMore() ? 1 : 0;
        stmt.bindLong(79, _tmp_30);
        final int _tmp_31;
        _tmp_31 = value.isProgressBarVisible() ? 1 : 0;
        stmt.bindLong(80, _tmp_31);
        stmt.bindLong(81, value.getProgressPercent());
        final int _tmp_32;
        _tmp_32 = value.isAdultContent() ? 1 : 0;
        stmt.bindLong(82, _tmp_32);
        stmt.bindString(83, value.getBingeTitle());
        stmt.bindString(84, value.getBingeSubtitle());
        // Index 85 fills WHERE `id` = ?; a model whose id matches no row updates nothing and
        // raises no error.
        stmt.bindString(85, value.getId());
      }
    };
    // Holds the filtered delete statement; deleteById binds its argument at position 1, the only
    // placeholder.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row of the given season matches, so one call can remove many rows; a seasonId that
        // matches no row deletes nothing.
        final String _query = "DELETE FROM contentModel WHERE seasonId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in contentModel is removed.
        final String _query = "DELETE FROM contentModel";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction on Room's coroutine executor and suspends until it
  // finishes. If any row fails, the exception skips setTransactionSuccessful and endTransaction
  // rolls back all rows of this call, so the list is stored completely or not at all. An empty
  // list commits an empty transaction.
  @Override
  public Object insertAll(final List<ContentModel> contentModel,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context; the returned Object
    // is the suspend result the Kotlin caller expects, Unit on success.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert binds and runs the statement once per element in list order. If two elements
          // collide on a unique key, INSERT OR REPLACE lets the later one overwrite the earlier.
          __insertionAdapterOfContentModel.insert(contentModel);
          // Marks the transaction for commit; this line runs only if every insert succeeded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure: it commits if the transaction was marked successful
          // and rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each listed model by id in one transaction; models with no matching row are skipped
  // without error. The count of changed rows from handleMultiple is not kept, so callers cannot
  // tell whether anything matched.
  @Override
  public Object update(final List<ContentModel> contentModel,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the update statement once per element in list order; a constraint
          // failure aborts it and rolls back the whole batch.
          __updateAdapterOfContentModel.handleMultiple(contentModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row whose seasonId equals the argument, in its own transaction. The shared
  // statement is taken before the transaction and released in the outer finally, after the
  // transaction ends, so it goes back for reuse even when the delete throws.
  @Override
  public Object deleteById(final String seasonId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The argument is bound before the transaction starts; the statement has one placeholder,
        // so position 1 is the only one to fill.
        _stmt.bindString(1, seasonId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded; deleting
            // a season with no rows succeeds and changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back to the shared holder so the next call can reuse it instead of
          // preparing a new one.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table in one transaction, in the same take, transaction, release order as
  // deleteById but with nothing to bind. Any Flow from getSeason sees the table change, runs its
  // query again and emits an empty list.
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Returns a Flow of every row with the given seasonId, each decoded into a ContentModel. The
  // argument is bound once, here, before the Flow is built. Room runs the Callable when the Flow
  // is first collected and again each time a write changes the contentModel table, so collectors
  // get a fresh full list after inserts, updates and deletes. Nothing is read until the Flow is
  // collected.
  @Override
  public Flow<List<ContentModel>> getSeason(final String seasonId) {
    final String _sql = "SELECT * FROM contentModel WHERE seasonId = ?";
    // Takes a pooled query object sized for one argument; every run of the Flow reuses it, and it
    // goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null seasonId is bound as SQL NULL. Since `seasonId = NULL` is never true in SQL, that
    // call yields a Flow of empty lists, not the rows whose seasonId is null.
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    // The false flag runs the read outside a transaction; the table name array lists the tables
    // whose changes start another run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contentModel"}, new Callable<List<ContentModel>>() {
      @Override
      public List<ContentModel> call() throws Exception {
        // Opens a cursor over the bound query; the false argument skips copying the cursor into
        // memory, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. Each lookup
          // throws if the column is missing, so a table without any of these 84 columns fails the
          // whole emission instead of returning partial models.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatchupTv = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupTv");
          final int _cursorIndexOfCatchupTvExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupTvExpire");
          final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
          final int _cursorIndexOfNdvrAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "ndvrAllowed");
          final int _cursorIndexOfNdvrExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "ndvrExpire");
          final int _cursorIndexOfPauseTV = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTV");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfRestartTV = CursorUtil.getColumnIndexOrThrow(_cursor, "restartTV");
          final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTvChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "tvChannel");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfChannelUri = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUri");
          final int _cursorIndexOfCallSign = CursorUtil.getColumnIndexOrThrow(_cursor, "callSign");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfClosedCaptioning = CursorUtil.getColumnIndexOrThrow(_cursor, "closedCaptioning");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReducedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reducedDescription");
          final int _cursorIndexOfSap = CursorUtil.getColumnIndexOrThrow(_cursor, "sap");
          final int _cursorIndexOfHd = CursorUtil.getColumnIndexOrThrow(_cursor, "hd");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfSeasonUri = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonUri");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfSdkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkImage");
          final int _cursorIndexOfParentalLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalLevel");
          final int _cursorIndexOfRelatedRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedRatings");
          final int _cursorIndexOfRuntime = CursorUtil.getColumnIndexOrThrow(_cursor, "runtime");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
          // `_genre` is the underscored column name that the genre value was written to.
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "_genre");
          final int _cursorIndexOfReleasedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedYear");
          final int _cursorIndexOfBookmarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkPosition");
          final int _cursorIndexOfSuggIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "suggIdx");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfEndCreditsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "endCreditsDuration");
          final int _cursorIndexOfDownloadAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadAllowed");
          final int _cursorIndexOfTrailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId");
          final int _cursorIndexOfTrailerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerUri");
          final int _cursorIndexOfNdvr = CursorUtil.getColumnIndexOrThrow(_cursor, "ndvr");
          final int _cursorIndexOfEndVodDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endVodDate");
          final int _cursorIndexOfIsSubscriptionPart = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionPart");
          final int _cursorIndexOfRentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rentTime");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfTvnProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "tvnProvider");
          final int _cursorIndexOfDistributor = CursorUtil.getColumnIndexOrThrow(_cursor, "distributor");
          final int _cursorIndexOfSourceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTypeId");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfStripeItems = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeItems");
          final int _cursorIndexOfJumpPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpPoints");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfDipImageM11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dipImageM11");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfComesFromRecordings = CursorUtil.getColumnIndexOrThrow(_cursor, "comesFromRecordings");
          final int _cursorIndexOfIsVodSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "isVodSeries");
          final int _cursorIndexOfFormattedSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedSeriesTitle");
          final int _cursorIndexOfIsRestartedTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestartedTv");
          final int _cursorIndexOfIsLiveTV = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveTV");
          final int _cursorIndexOfTypeContentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "typeContentSource");
          final int _cursorIndexOfImgCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgCoverUrl");
          final int _cursorIndexOfImgScenicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgScenicUrl");
          final int _cursorIndexOfImgScenicThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgScenicThumbnailUrl");
          final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestricted");
          final int _cursorIndexOfIsShowMore = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowMore");
          final int _cursorIndexOfIsProgressBarVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressBarVisible");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
          final int _cursorIndexOfIsAdultContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdultContent");
          final int _cursorIndexOfBingeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bingeTitle");
          final int _cursorIndexOfBingeSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bingeSubtitle");
          // The list is sized to the cursor's row count; zero rows give an empty list, and that
          // empty list is still emitted.
          final List<ContentModel> _result = new ArrayList<ContentModel>(_cursor.getCount());
          // Each pass of the loop reads one row into local values, then builds one ContentModel
          // from them.
          while (_cursor.moveToNext()) {
            final ContentModel _item;
            final String _tmpId;
            // Text columns turn SQL NULL into a Java null explicitly; the same pattern repeats for
            // every String column below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpCatchupTv;
            final int _tmp;
            // Booleans come back from the 1/0 integers the adapters wrote: any nonzero value is
            // true, e.g. 1 or 2 give true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfCatchupTv);
            _tmpCatchupTv = _tmp != 0;
            final long _tmpCatchupTvExpire;
            _tmpCatchupTvExpire = _cursor.getLong(_cursorIndexOfCatchupTvExpire);
            final List<ContentModel> _tmpEpisodes;
            final String _tmp_1;
            // Nested fields are read as raw text, null when the column is NULL, and passed to the
            // inverse Converters method. The converter gets that null unchanged, so the converter
            // decides what a NULL column becomes.
            if (_cursor.isNull(_cursorIndexOfEpisodes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEpisodes);
            }
            _tmpEpisodes = __converters.stringToEpisodes(_tmp_1);
            final boolean _tmpNdvrAllowed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNdvrAllowed);
            _tmpNdvrAllowed = _tmp_2 != 0;
            final long _tmpNdvrExpire;
            _tmpNdvrExpire = _cursor.getLong(_cursorIndexOfNdvrExpire);
            final boolean _tmpPauseTV;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPauseTV);
            _tmpPauseTV = _tmp_3 != 0;
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final boolean _tmpRestartTV;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRestartTV);
            _tmpRestartTV = _tmp_4 != 0;
            final List<ContentModel.Resource> _tmpSources;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSources)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSources);
            }
            // sources and resources both decode through stringToResources, matching the shared
            // resourcesToString used on write.
            _tmpSources = __converters.stringToResources(_tmp_5);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final ContentModel.TvChannel _tmpTvChannel;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTvChannel)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTvChannel);
            }
            _tmpTvChannel = __converters.stringToTvChannel(_tmp_6);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpChannelUri;
            if (_cursor.isNull(_cursorIndexOfChannelUri)) {
              _tmpChannelUri = null;
            } else {
              _tmpChannelUri = _cursor.getString(_cursorIndexOfChannelUri);
            }
            final String _tmpCallSign;
            if (_cursor.isNull(_cursorIndexOfCallSign)) {
              _tmpCallSign = null;
            } else {
              _tmpCallSign = _cursor.getString(_cursorIndexOfCallSign);
            }
            final long _tmpStartTime;
            // Numeric columns are read with no null check, straight into primitive values.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final boolean _tmpClosedCaptioning;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfClosedCaptioning);
            _tmpClosedCaptioning = _tmp_7 != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpReducedDescription;
            if (_cursor.isNull(_cursorIndexOfReducedDescription)) {
              _tmpReducedDescription = null;
            } else {
              _tmpReducedDescription = _cursor.getString(_cursorIndexOfReducedDescription);
            }
            final boolean _tmpSap;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSap);
            _tmpSap = _tmp_8 != 0;
            final boolean _tmpHd;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHd);
            _tmpHd = _tmp_9 != 0;
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final String _tmpSeasonUri;
            if (_cursor.isNull(_cursorIndexOfSeasonUri)) {
              _tmpSeasonUri = null;
            } else {
              _tmpSeasonUri = _cursor.getString(_cursorIndexOfSeasonUri);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final List<ContentModel.Image> _tmpImages;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfImages);
            }
            // images decodes with stringToImagesList, the inverse of imageListToString at bind
            // index 33.
            _tmpImages = __converters.stringToImagesList(_tmp_10);
            final String _tmpSdkImage;
            if (_cursor.isNull(_cursorIndexOfSdkImage)) {
              _tmpSdkImage = null;
            } else {
              _tmpSdkImage = _cursor.getString(_cursorIndexOfSdkImage);
            }
            final ContentModel.ParentalLevel _tmpParentalLevel;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfParentalLevel)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfParentalLevel);
            }
            _tmpParentalLevel = __converters.stringToParentalLevel(_tmp_11);
            final ContentModel.RelatedRatings _tmpRelatedRatings;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfRelatedRatings)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfRelatedRatings);
            }
            // relatedRatings decodes with stringToRelatedRating, the inverse of
            // relatedRatingsToString at bind index 36.
            _tmpRelatedRatings = __converters.stringToRelatedRating(_tmp_12);
            final int _tmpRuntime;
            _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final List<ContentModel.Resource> _tmpResources;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfResources);
            }
            _tmpResources = __converters.stringToResources(_tmp_13);
            final ContentModel.Credits _tmpCredits;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCredits);
            }
            _tmpCredits = __converters.stringToCredits(_tmp_14);
            final boolean _tmpFree;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp_15 != 0;
            final float _tmpPrice;
            // getFloat narrows the stored double; a value written from a float comes back as that
            // same float.
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final boolean _tmpPurchased;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfPurchased);
            _tmpPurchased = _tmp_16 != 0;
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final int _tmpReleasedYear;
            _tmpReleasedYear = _cursor.getInt(_cursorIndexOfReleasedYear);
            final int _tmpBookmarkPosition;
            _tmpBookmarkPosition = _cursor.getInt(_cursorIndexOfBookmarkPosition);
            final int _tmpSuggIdx;
            _tmpSuggIdx = _cursor.getInt(_cursorIndexOfSuggIdx);
            final boolean _tmpIsFavorite;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_17 != 0;
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            final int _tmpEndCreditsDuration;
            _tmpEndCreditsDuration = _cursor.getInt(_cursorIndexOfEndCreditsDuration);
            final boolean _tmpDownloadAllowed;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfDownloadAllowed);
            _tmpDownloadAllowed = _tmp_18 != 0;
            final String _tmpTrailerId;
            if (_cursor.isNull(_cursorIndexOfTrailerId)) {
              _tmpTrailerId = null;
            } else {
              _tmpTrailerId = _cursor.getString(_cursorIndexOfTrailerId);
            }
            final String _tmpTrailerUri;
            if (_cursor.isNull(_cursorIndexOfTrailerUri)) {
              _tmpTrailerUri = null;
            } else {
              _tmpTrailerUri = _cursor.getString(_cursorIndexOfTrailerUri);
            }
            final ContentModel.Ndvr _tmpNdvr;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfNdvr)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfNdvr);
            }
            _tmpNdvr = __converters.stringToNdvr(_tmp_19);
            final long _tmpEndVodDate;
            _tmpEndVodDate = _cursor.getLong(_cursorIndexOfEndVodDate);
            final boolean _tmpIsSubscriptionPart;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsSubscriptionPart);
            _tmpIsSubscriptionPart = _tmp_20 != 0;
            final int _tmpRentTime;
            _tmpRentTime = _cursor.getInt(_cursorIndexOfRentTime);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpTvnProvider;
            if (_cursor.isNull(_cursorIndexOfTvnProvider)) {
              _tmpTvnProvider = null;
            } else {
              _tmpTvnProvider = _cursor.getString(_cursorIndexOfTvnProvider);
            }
            final String _tmpDistributor;
            if (_cursor.isNull(_cursorIndexOfDistributor)) {
              _tmpDistributor = null;
            } else {
              _tmpDistributor = _cursor.getString(_cursorIndexOfDistributor);
            }
            final long _tmpSourceTypeId;
            // sourceTypeId is read as a long, matching the bindLong used on write.
            _tmpSourceTypeId = _cursor.getLong(_cursorIndexOfSourceTypeId);
            final String _tmpSourceType;
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmpSourceType = null;
            } else {
              _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            }
            final List<StripeItem> _tmpStripeItems;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfStripeItems)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfStripeItems);
            }
            _tmpStripeItems = __converters.stringToStripeItems(_tmp_21);
            final List<ContentModel.JumpPoints> _tmpJumpPoints;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfJumpPoints)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfJumpPoints);
            }
            _tmpJumpPoints = __converters.stringToJumpPoints(_tmp_22);
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final ContentModel.DipImageM11 _tmpDipImageM11;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfDipImageM11)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfDipImageM11);
            }
            // Only dipImageM11 checks for null before converting: a NULL column gives a null field
            // without calling the converter, matching the null branch in both bind methods.
            _tmpDipImageM11 = _tmp_23 == null ? null : __converters.stringToDipImageM11(_tmp_23);
            final int _tmpOrder;
            // `order` is read as a plain int; the backquoted name in the SQL is needed only when
            // writing, since here the column is found by name in the cursor.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsRecording;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfIsRecording);
            _tmpIsRecording = _tmp_24 != 0;
            final boolean _tmpComesFromRecordings;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfComesFromRecordings);
            _tmpComesFromRecordings = _tmp_25 != 0;
            final boolean _tmpIsVodSeries;
            final int _tmp_26;
            _tmp_26 = _cursor.getInt(_cursorIndexOfIsVodSeries);
            _tmpIsVodSeries = _tmp_26 != 0;
            final String _tmpFormattedSeriesTitle;
            if (_cursor.isNull(_cursorIndexOfFormattedSeriesTitle)) {
              _tmpFormattedSeriesTitle = null;
            } else {
              _tmpFormattedSeriesTitle = _cursor.getString(_cursorIndexOfFormattedSeriesTitle);
            }
            final boolean _tmpIsRestartedTv;
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfIsRestartedTv);
            _tmpIsRestartedTv = _tmp_27 != 0;
            final boolean _tmpIsLiveTV;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfIsLiveTV);
            _tmpIsLiveTV = _tmp_28 != 0;
            final String _tmpTypeContentSource;
            if (_cursor.isNull(_cursorIndexOfTypeContentSource)) {
              _tmpTypeContentSource = null;
            } else {
              _tmpTypeContentSource = _cursor.getString(_cursorIndexOfTypeContentSource);
            }
            final String _tmpImgCoverUrl;
            if (_cursor.isNull(_cursorIndexOfImgCoverUrl)) {
              _tmpImgCoverUrl = null;
            } else {
              _tmpImgCoverUrl = _cursor.getString(_cursorIndexOfImgCoverUrl);
            }
            final String _tmpImgScenicUrl;
            if (_cursor.isNull(_cursorIndexOfImgScenicUrl)) {
              _tmpImgScenicUrl = null;
            } else {
              _tmpImgScenicUrl = _cursor.getString(_cursorIndexOfImgScenicUrl);
            }
            final String _tmpImgScenicThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfImgScenicThumbnailUrl)) {
              _tmpImgScenicThumbnailUrl = null;
            } else {
              _tmpImgScenicThumbnailUrl = _cursor.getString(_cursorIndexOfImgScenicThumbnailUrl);
            }
            final boolean _tmpIsRestricted;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfIsRestricted);
            _tmpIsRestricted = _tmp_29 != 0;
            final boolean _tmpIsShowMore;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfIsShowMore);
            _tmpIsShowMore = _tmp_30 != 0;
            final boolean _tmpIsProgressBarVisible;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfIsProgressBarVisible);
            _tmpIsProgressBarVisible = _tmp_31 != 0;
            final int _tmpProgressPercent;
            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
            final boolean _tmpIsAdultContent;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfIsAdultContent);
            _tmpIsAdultContent = _tmp_32 != 0;
            final String _tmpBingeTitle;
            if (_cursor.isNull(_cursorIndexOfBingeTitle)) {
              _tmpBingeTitle = null;
            } else {
              _tmpBingeTitle = _cursor.getString(_cursorIndexOfBingeTitle);
            }
            final String _tmpBingeSubtitle;
            if (_cursor.isNull(_cursorIndexOfBingeSubtitle)) {
              _tmpBingeSubtitle = null;
            } else {
              _tmpBingeSubtitle = _cursor.getString(_cursorIndexOfBingeSubtitle);
            }
            // The arguments follow the constructor's parameter order, which here equals the column
            // order of the insert statement. Swapping two values of the same type, such as two
            // Strings, would still compile but would put data in the wrong field.
            _item = new ContentModel(_tmpId,_tmpCatchupTv,_tmpCatchupTvExpire,_tmpEpisodes,_tmpNdvrAllowed,_tmpNdvrExpire,_tmpPauseTV,_tmpProgramId,_tmpRestartTV,_tmpSources,_tmpUri,_tmpTitle,_tmpType,_tmpChannelId,_tmpTvChannel,_tmpResourceId,_tmpChannelUri,_tmpCallSign,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpClosedCaptioning,_tmpDescription,_tmpReducedDescription,_tmpSap,_tmpHd,_tmpSeriesId,_tmpSeasonId,_tmpSeasonUri,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpEpisodeTitle,_tmpImages,_tmpSdkImage,_tmpParentalLevel,_tmpRelatedRatings,_tmpRuntime,_tmpContentType,_tmpResources,_tmpCredits,_tmpFree,_tmpPrice,_tmpPurchased,_tmpGenre,_tmpReleasedYear,_tmpBookmarkPosition,_tmpSuggIdx,_tmpIsFavorite,_tmpDueDate,_tmpEndCreditsDuration,_tmpDownloadAllowed,_tmpTrailerId,_tmpTrailerUri,_tmpNdvr,_tmpEndVodDate,_tmpIsSubscriptionPart,_tmpRentTime,_tmpThumbnail,_tmpTvnProvider,_tmpDistributor,_tmpSourceTypeId,_tmpSourceType,_tmpStripeItems,_tmpJumpPoints,_tmpChildren,_tmpDipImageM11,_tmpOrder,_tmpIsRecording,_tmpComesFromRecordings,_tmpIsVodSeries,_tmpFormattedSeriesTitle,_tmpIsRestartedTv,_tmpIsLiveTV,_tmpTypeContentSource,_tmpImgCoverUrl,_tmpImgScenicUrl,_tmpImgScenicThumbnailUrl,_tmpIsRestricted,_tmpIsShowMore,_tmpIsProgressBarVisible,_tmpProgressPercent,_tmpIsAdultContent,_tmpBingeTitle,_tmpBingeSubtitle);
            // Rows are added in cursor order; the query has no ORDER BY, so the sequence is
            // whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, also when decoding a row throws; the query object
          // stays alive for the next run.
          _cursor.close();
        }
      }

      // The pooled query is released when this Callable is garbage-collected, not after each run,
      // because the Flow may call it again on every table change; releasing it earlier would
      // return a query that is still in use to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no converter instances must be supplied from outside; the Converters used above
  // is created directly in the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
