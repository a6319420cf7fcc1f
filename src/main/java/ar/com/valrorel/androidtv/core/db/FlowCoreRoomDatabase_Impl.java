/*
 * Opens this app's SQLite store through the Room library and exposes its data-access objects.
 * createOpenHelper hands Room a delegate that creates eleven data tables plus room_master_table on
 * a fresh file, drops them on a destructive migration, forwards create and open events to
 * registered callbacks, and checks the live columns of each table against the expected layout. The
 * same eleven table names also feed the invalidation tracker and clearAllTables, so a table added,
 * renamed or removed must be changed in all five places. Each DAO getter builds its implementation
 * on first call and caches it in a volatile field shared by every later caller.
 */
package ar.com.valrorel.androidtv.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ar.com.valrorel.androidtv.core.db.dao.AccountDao;
import ar.com.valrorel.androidtv.core.db.dao.AccountDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.AudioSubsModelDao;
import ar.com.valrorel.androidtv.core.db.dao.AudioSubsModelDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.AuthDao;
import ar.com.valrorel.androidtv.core.db.dao.AuthDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.ConfigAccountDao;
import ar.com.valrorel.androidtv.core.db.dao.ConfigAccountDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.ContentModelDao;
import ar.com.valrorel.androidtv.core.db.dao.ContentModelDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.DownloadDao;
import ar.com.valrorel.androidtv.core.db.dao.DownloadDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.ItemDao;
import ar.com.valrorel.androidtv.core.db.dao.ItemDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.ParentalControlDao;
import ar.com.valrorel.androidtv.core.db.dao.ParentalControlDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.RemoteConfigLocalDao;
import ar.com.valrorel.androidtv.core.db.dao.RemoteConfigLocalDao_Impl;
import ar.com.valrorel.androidtv.core.db.dao.SearchHistoryDao;
import ar.com.valrorel.androidtv.core.db.dao.SearchHistoryDao_Impl;
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksRemoteConfigDao;
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksRemoteConfigDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database subclass: it supplies the schema, the open helper, the change tracker and the
 * DAO instances that the abstract FlowCoreRoomDatabase declares. The unchecked and deprecation
 * warnings are silenced for the raw collections and the older Room APIs used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowCoreRoomDatabase_Impl extends FlowCoreRoomDatabase {
  // Holds the DownloadDao built by downloadDao(); it stays null until that first call. It is
  // volatile so that a thread reading it outside the lock sees a fully built object, which the
  // double-checked locking in the getter depends on.
  private volatile DownloadDao _downloadDao;

  // Cached ParentalControlDao, filled once by parentalControlDao() under the instance lock and
  // then read without locking.
  private volatile ParentalControlDao _parentalControlDao;

  // Cached SearchHistoryDao; null until searchHistoryDao() first runs, then never replaced.
  private volatile SearchHistoryDao _searchHistoryDao;

  // Cached AuthDao, set by authDao(); volatile for the same unlocked fast-path read as the other
  // DAO fields.
  private volatile AuthDao _authDao;

  // Cached AccountDao, set lazily by accountDao() and returned unchanged to every later caller.
  private volatile AccountDao _accountDao;

  // Cached ItemDao; the first itemDao() call creates it while holding the lock on this database.
  private volatile ItemDao _itemDao;

  // Cached ContentModelDao, filled once by contentModelDao() and shared by all threads afterwards.
  private volatile ContentModelDao _contentModelDao;

  // Cached ConfigAccountDao; null until configAccountDao() builds it.
  private volatile ConfigAccountDao _configAccountDao;

  // Cached RemoteConfigLocalDao, created on the first remoteConfigLocalDao() call.
  private volatile RemoteConfigLocalDao _remoteConfigLocalDao;

  // Cached PacksRemoteConfigDao; its interface lives in the subscriptions package, yet it is built
  // and stored here like the others.
  private volatile PacksRemoteConfigDao _packsRemoteConfigDao;

  // Cached AudioSubsModelDao, filled lazily by audioSubsModelDao().
  private volatile AudioSubsModelDao _audioSubsModelDao;

  // Builds the SupportSQLiteOpenHelper that Room uses to open the file. It wraps a RoomOpenHelper
  // whose delegate holds all schema knowledge, then asks the factory from the configuration to
  // create the helper. Nothing is opened here; the delegate methods only run once a readable or
  // writable database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate receives 102 as its version; the two strings passed after the delegate at the
    // end of this call go to RoomOpenHelper unchanged, and the first of them is the same literal
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(102) {
      // Runs on an empty database file and issues one CREATE per table. IF NOT EXISTS lets a rerun
      // on a file that already has some of these tables skip them instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // notificationId is the AUTOINCREMENT primary key, so rows get increasing ids from SQLite;
        // parentalLevel is the only column of the nineteen that may hold NULL, and the validation
        // map below marks only that column as nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadModel` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `bookmarkPosition` INTEGER NOT NULL, `url` TEXT NOT NULL, `imgUrlLand` TEXT NOT NULL, `path` TEXT NOT NULL, `dueDate` INTEGER NOT NULL, `price` REAL NOT NULL, `account` TEXT NOT NULL, `size` INTEGER NOT NULL, `serieData` TEXT NOT NULL, `parentalLevel` TEXT, `percent` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL)");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so the caller supplies the
        // value and a second insert with the same id collides with the first row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parentalControl` (`parentalControlEnable` INTEGER NOT NULL, `parentalControlPurchase` INTEGER NOT NULL, `movieRating` INTEGER NOT NULL, `tvRating` INTEGER NOT NULL, `pin` TEXT NOT NULL, `id` INTEGER NOT NULL, `temporalAccess` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the pair (value, owner): rows ("news", "a") and ("news", "b") may both exist,
        // while a second ("news", "a") hits the same key. No single column is unique on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`value` TEXT NOT NULL, `owner` TEXT NOT NULL, PRIMARY KEY(`value`, `owner`))");
        // id is AUTOINCREMENT, so SQLite assigns a new number per inserted row; every other column
        // is NOT NULL, so a row missing any of them is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `authModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `userName` TEXT NOT NULL, `selectedAccountId` TEXT NOT NULL, `cacheToken` TEXT NOT NULL, `cacheTokenExpiration` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `accountSize` INTEGER NOT NULL, `customerServices` TEXT NOT NULL, `region` INTEGER NOT NULL, `multiRightVuid` TEXT NOT NULL)");
        // Accounts are keyed by a text id supplied by the caller; all eighteen columns are NOT
        // NULL, including password and pin.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `customerId` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `hasVOD` INTEGER NOT NULL, `hasPPV` INTEGER NOT NULL, `requiresPin` INTEGER NOT NULL, `images` TEXT NOT NULL, `hasFocus` INTEGER NOT NULL, `parentalControl` INTEGER NOT NULL, `parentalData` TEXT NOT NULL, `pin` TEXT NOT NULL, `customerServices` TEXT NOT NULL, `region` INTEGER NOT NULL, `selectedAccountIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Items are keyed by their text id; date is stored as an INTEGER column and the two flag
        // columns are INTEGER as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`gridOfPosters` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAdvertisement` INTEGER NOT NULL, `isHome` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `name` TEXT NOT NULL, `stripe` TEXT NOT NULL, `page` TEXT NOT NULL, `svgId` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The widest table, with eighty-four columns keyed by a text id. dipImageM11 is the only
        // nullable column. Names are wrapped in backquotes, which matters for `order`, a reserved
        // SQL word that would otherwise break this statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contentModel` (`id` TEXT NOT NULL, `catchupTv` INTEGER NOT NULL, `catchupTvExpire` INTEGER NOT NULL, `episodes` TEXT NOT NULL, `ndvrAllowed` INTEGER NOT NULL, `ndvrExpire` INTEGER NOT NULL, `pauseTV` INTEGER NOT NULL, `programId` TEXT NOT NULL, `restartTV` INTEGER NOT NULL, `sources` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `channelId` TEXT NOT NULL, `tvChannel` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `channelUri` TEXT NOT NULL, `callSign` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `closedCaptioning` INTEGER NOT NULL, `description` TEXT NOT NULL, `reducedDescription` TEXT NOT NULL, `sap` INTEGER NOT NULL, `hd` INTEGER NOT NULL, `seriesId` TEXT NOT NULL, `seasonId` TEXT NOT NULL, `seasonUri` TEXT NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `episodeTitle` TEXT NOT NULL, `images` TEXT NOT NULL, `sdkImage` TEXT NOT NULL, `parentalLevel` TEXT NOT NULL, `relatedRatings` TEXT NOT NULL, `runtime` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `resources` TEXT NOT NULL, `credits` TEXT NOT NULL, `free` INTEGER NOT NULL, `price` REAL NOT NULL, `purchased` INTEGER NOT NULL, `_genre` TEXT NOT NULL, `releasedYear` INTEGER NOT NULL, `bookmarkPosition` INTEGER NOT NULL, `suggIdx` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `endCreditsDuration` INTEGER NOT NULL, `downloadAllowed` INTEGER NOT NULL, `trailerId` TEXT NOT NULL, `trailerUri` TEXT NOT NULL, `ndvr` TEXT NOT NULL, `endVodDate` INTEGER NOT NULL, `isSubscriptionPart` INTEGER NOT NULL, `rentTime` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `tvnProvider` TEXT NOT NULL, `distributor` TEXT NOT NULL, `sourceTypeId` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `stripeItems` TEXT NOT NULL, `jumpPoints` TEXT NOT NULL, `children` TEXT NOT NULL, `dipImageM11` TEXT, `order` INTEGER NOT NULL, `isRecording` INTEGER NOT NULL, `comesFromRecordings` INTEGER NOT NULL, `isVodSeries` INTEGER NOT NULL, `formattedSeriesTitle` TEXT NOT NULL, `isRestartedTv` INTEGER NOT NULL, `isLiveTV` INTEGER NOT NULL, `typeContentSource` TEXT NOT NULL, `imgCoverUrl` TEXT NOT NULL, `imgScenicUrl` TEXT NOT NULL, `imgScenicThumbnailUrl` TEXT NOT NULL, `isRestricted` INTEGER NOT NULL, `isShowMore` INTEGER NOT NULL, `isProgressBarVisible` INTEGER NOT NULL, `progressPercent` INTEGER NOT NULL, `isAdultContent` INTEGER NOT NULL, `bingeTitle` TEXT NOT NULL, `bingeSubtitle` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per accountId; languageConfig may be NULL while lastChannelID may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config_account` (`accountId` TEXT NOT NULL, `lastChannelID` TEXT NOT NULL, `languageConfig` TEXT, PRIMARY KEY(`accountId`))");
        // Sixty-nine columns with an AUTOINCREMENT id. Seven columns accept NULL: environment,
        // simultaneityError, packFutbol, searchSectionNavPanelId, logsConfig, preSearchPageId and
        // ffEasyLoginAdjust; the validation map below marks exactly these seven as not required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remoteConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sdkMinerva` TEXT NOT NULL, `drmConfig` TEXT NOT NULL, `dashULL` TEXT NOT NULL, `dynamicStripes` TEXT NOT NULL, `environment` TEXT, `ignoredChannelsId` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `bannersList` TEXT NOT NULL, `stripeItemApps` TEXT NOT NULL, `recordingsConfig` TEXT NOT NULL, `easyLogin` TEXT NOT NULL, `easyLoginDebugMode` TEXT NOT NULL, `drmChannelList` TEXT NOT NULL, `refreshStripe` TEXT NOT NULL, `logDrmFailFull` TEXT NOT NULL, `groupBySeries` TEXT NOT NULL, `otpLogin` TEXT NOT NULL, `accountActivate` TEXT NOT NULL, `continueWatching` TEXT NOT NULL, `simultaneityError` TEXT, `packFutbol` TEXT, `loginSdk` TEXT NOT NULL, `sections` TEXT NOT NULL, `refreshMyList` TEXT NOT NULL, `subscriptions` TEXT NOT NULL, `superheroLiveTv` TEXT NOT NULL, `audioAndSubs` TEXT NOT NULL, `gaScreenView` TEXT NOT NULL, `gaZapping` TEXT NOT NULL, `gaSeek` TEXT NOT NULL, `gaPopupShow` TEXT NOT NULL, `gaPopupButton` TEXT NOT NULL, `gaSkipAd` TEXT NOT NULL, `skipAd` TEXT NOT NULL, `sdkDip` TEXT NOT NULL, `subscriptionsInMainDrawerMenu` TEXT NOT NULL, `playerV2` TEXT NOT NULL, `downgradeValidationInterval` INTEGER NOT NULL, `playbackSdk` TEXT NOT NULL, `youboraInit` TEXT NOT NULL, `sdkGop` TEXT NOT NULL, `concurrencyState` TEXT NOT NULL, `settingsOption` TEXT NOT NULL, `refreshStripePack` TEXT NOT NULL, `sdkRec` TEXT NOT NULL, `stripesSuperTitle` TEXT NOT NULL, `stripesAttributes` TEXT NOT NULL, `sdkEpg` TEXT NOT NULL, `packsModeFlexAbono` TEXT NOT NULL, `continueWatchingEnhanced` TEXT NOT NULL, `searchSdk` TEXT NOT NULL, `retailSdk` TEXT NOT NULL, `accountNewActivation` TEXT NOT NULL, `searchWithSlotsActive` TEXT NOT NULL, `searchSectionNavPanelId` INTEGER, `multipleFlowId` TEXT NOT NULL, `ffMora` TEXT NOT NULL, `topMenu` TEXT NOT NULL, `ssoPgBundles` TEXT NOT NULL, `salesOnTvSubscriptionsLanding` TEXT NOT NULL, `skinny` TEXT NOT NULL, `bundlesQr` TEXT NOT NULL, `newSearchUi` TEXT NOT NULL, `newQrSubsToWebPg` TEXT NOT NULL, `logsConfig` TEXT, `preSearchPageId` TEXT, `newPreSearch` TEXT NOT NULL, `ffEasyLoginAdjust` TEXT)");
        // Five NOT NULL columns with an AUTOINCREMENT id; expiration is an INTEGER alongside three
        // TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `packsRemoteConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expiration` INTEGER NOT NULL, `config` TEXT NOT NULL, `disabledSubscriptionOpenFlexAR` TEXT NOT NULL, `subscriptionsAlerts` TEXT NOT NULL)");
        // Rows are keyed by the text id; defaultAudio and defaultVideo are INTEGER columns and the
        // other seven are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_subs` (`bandWidth` TEXT NOT NULL, `channels` TEXT NOT NULL, `defaultAudio` INTEGER NOT NULL, `defaultVideo` INTEGER NOT NULL, `id` TEXT NOT NULL, `primaryAudio` TEXT NOT NULL, `representationId` TEXT NOT NULL, `resolution` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that Room reads on later opens; it is not one of the eleven data
        // tables and is left out of the drop, clear and tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42: running this again overwrites that row
        // instead of adding a second one. The stored string matches the first string handed to
        // RoomOpenHelper at the end of the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b4c6111edaa3f397f4a182604280a69')");
      }

      // Drops the eleven data tables, in the same order as they were created, when Room decides on
      // a destructive migration. room_master_table is not dropped here. Callbacks hear about it
      // only after every DROP has run, so they see the emptied schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `downloadModel`");
        _db.execSQL("DROP TABLE IF EXISTS `parentalControl`");
        _db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `authModel`");
        _db.execSQL("DROP TABLE IF EXISTS `accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `items`");
        _db.execSQL("DROP TABLE IF EXISTS `contentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `config_account`");
        _db.execSQL("DROP TABLE IF EXISTS `remoteConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `packsRemoteConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_subs`");
        // mCallbacks comes from the base class and may be null when no callback was registered, so
        // the loop is skipped in that case.
        if (mCallbacks != null) {
          // Index loop with the size read once; callbacks run in list order and each receives the
          // same database handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Table creation already happened in createAllTables; this step only forwards the create
      // event to each registered callback, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after each successful open, whether the file was new, migrated or unchanged.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle on the base class before anything else, so the tracker setup and the
        // callbacks below work on the database that was just opened.
        mDatabase = _db;
        // Sets up change tracking on the live connection; it has to come before the callbacks so
        // that writes made inside a callback are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; the DBUtil call removes FTS sync triggers from the database
      // so that those steps can change tables without triggers firing on them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration: onPreMigrate only removes triggers and none of the
      // tables created here needs one set up again.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of each table with what TableInfo.read finds in the file, one
      // table at a time in creation order. The first mismatch returns a failed result naming the
      // table, the entity class, the expected info and the found info; later tables are not
      // checked. Only when all eleven match does it return a valid result with a null message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the nineteen columns below. Each Column takes its name, declared
        // type, whether NOT NULL is required, its position in the primary key (0 when it is not
        // part of the key), no default value, and a marker saying the column comes from the
        // entity.
        final HashMap<String, TableInfo.Column> _columnsDownloadModel = new HashMap<String, TableInfo.Column>(19);
        _columnsDownloadModel.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("bookmarkPosition", new TableInfo.Column("bookmarkPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("imgUrlLand", new TableInfo.Column("imgUrlLand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("serieData", new TableInfo.Column("serieData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches the missing NOT NULL in the CREATE statement; if the two disagree,
        // the comparison below fails and the open reports a schema mismatch.
        _columnsDownloadModel.put("parentalLevel", new TableInfo.Column("parentalLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks notificationId as the single primary-key column, matching the PRIMARY
        // KEY AUTOINCREMENT in the CREATE statement.
        _columnsDownloadModel.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadModel.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadModel = new TableInfo("downloadModel", _columnsDownloadModel, _foreignKeysDownloadModel, _indicesDownloadModel);
        // Reads the table as it actually exists in the opened file, so the check reflects the live
        // schema and not the CREATE text.
        final TableInfo _existingDownloadModel = TableInfo.read(_db, "downloadModel");
        // Any difference in columns, types, nullability or key positions makes the two TableInfo
        // values unequal and ends validation with a failure for this table.
        if (!_infoDownloadModel.equals(_existingDownloadModel)) {
          // The message begins with the table name and the entity class name, then prints both
          // layouts, so the differing column can be found by comparing the Expected and Found
          // blocks.
          return new RoomOpenHelper.ValidationResult(false, "downloadModel(ar.com.valrorel.androidtv.core.features.downloads.DownloadModel).\n"
                  + " Expected:\n" + _infoDownloadModel + "\n"
                  + " Found:\n" + _existingDownloadModel);
        }
        // Seven columns; only id has key position 1, matching the PRIMARY KEY(`id`) clause.
        final HashMap<String, TableInfo.Column> _columnsParentalControl = new HashMap<String, TableInfo.Column>(7);
        _columnsParentalControl.put("parentalControlEnable", new TableInfo.Column("parentalControlEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentalControl.put("parentalControlPurchase", new TableInfo.Column("parentalControlPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentalControl.put("movieRating", new TableInfo.Column("movieRating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentalControl.put("tvRating", new TableInfo.Column("tvRating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentalControl.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentalControl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentalControl.put("temporalAccess", new TableInfo.Column("temporalAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for parentalControl.
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentalControl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentalControl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentalControl = new TableInfo("parentalControl", _columnsParentalControl, _foreignKeysParentalControl, _indicesParentalControl);
        // Live layout of parentalControl, compared with the expected one on the next line.
        final TableInfo _existingParentalControl = TableInfo.read(_db, "parentalControl");
        if (!_infoParentalControl.equals(_existingParentalControl)) {
          return new RoomOpenHelper.ValidationResult(false, "parentalControl(ar.com.valrorel.androidtv.core.utils.models.ParentalControl).\n"
                  + " Expected:\n" + _infoParentalControl + "\n"
                  + " Found:\n" + _existingParentalControl);
        }
        // Two columns that together form the key.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        // Key position 1 for value and 2 for owner below encode the order of PRIMARY KEY(`value`,
        // `owner`); swapping the positions would describe a different key and fail the comparison.
        _columnsSearchHistory.put("value", new TableInfo.Column("value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("owner", new TableInfo.Column("owner", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        // A missing searchHistory table yields a TableInfo with no columns, which cannot equal the
        // expected two-column layout.
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "searchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "searchHistory(ar.com.valrorel.androidtv.core.features.search.models.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Eleven columns, with id as the sole key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsAuthModel = new HashMap<String, TableInfo.Column>(11);
        _columnsAuthModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("selectedAccountId", new TableInfo.Column("selectedAccountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("cacheToken", new TableInfo.Column("cacheToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("cacheTokenExpiration", new TableInfo.Column("cacheTokenExpiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("accountSize", new TableInfo.Column("accountSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("customerServices", new TableInfo.Column("customerServices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("region", new TableInfo.Column("region", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthModel.put("multiRightVuid", new TableInfo.Column("multiRightVuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthModel = new TableInfo("authModel", _columnsAuthModel, _foreignKeysAuthModel, _indicesAuthModel);
        // Reads authModel; a failure from this comparison returns before the accounts table is
        // looked at.
        final TableInfo _existingAuthModel = TableInfo.read(_db, "authModel");
        if (!_infoAuthModel.equals(_existingAuthModel)) {
          return new RoomOpenHelper.ValidationResult(false, "authModel(ar.com.valrorel.androidtv.core.features.auth.models.AuthModel).\n"
                  + " Expected:\n" + _infoAuthModel + "\n"
                  + " Found:\n" + _existingAuthModel);
        }
        // Eighteen columns, all required, with the text id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(18);
        _columnsAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hasVOD", new TableInfo.Column("hasVOD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hasPPV", new TableInfo.Column("hasPPV", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("requiresPin", new TableInfo.Column("requiresPin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hasFocus", new TableInfo.Column("hasFocus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("parentalControl", new TableInfo.Column("parentalControl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("parentalData", new TableInfo.Column("parentalData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customerServices", new TableInfo.Column("customerServices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("region", new TableInfo.Column("region", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("selectedAccountIndex", new TableInfo.Column("selectedAccountIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        // Live layout of accounts, checked against the eighteen expected columns.
        final TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(ar.com.valrorel.androidtv.core.features.auth.models.Account).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // Eleven columns; id is the key column even though it is not listed first.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(11);
        _columnsItems.put("gridOfPosters", new TableInfo.Column("gridOfPosters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("isAdvertisement", new TableInfo.Column("isAdvertisement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("isHome", new TableInfo.Column("isHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("stripe", new TableInfo.Column("stripe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("svgId", new TableInfo.Column("svgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItems = new TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        // Reads items; the comparison does not depend on the order in which columns were put into
        // the map.
        final TableInfo _existingItems = TableInfo.read(_db, "items");
        if (!_infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "items(ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item).\n"
                  + " Expected:\n" + _infoItems + "\n"
                  + " Found:\n" + _existingItems);
        }
        // Eighty-four entries, one per column in the contentModel CREATE statement; the map
        // capacity equals that count.
        final HashMap<String, TableInfo.Column> _columnsContentModel = new HashMap<String, TableInfo.Column>(84);
        _columnsContentModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("catchupTv", new TableInfo.Column("catchupTv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("catchupTvExpire", new TableInfo.Column("catchupTvExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("episodes", new TableInfo.Column("episodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("ndvrAllowed", new TableInfo.Column("ndvrAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("ndvrExpire", new TableInfo.Column("ndvrExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("pauseTV", new TableInfo.Column("pauseTV", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("programId", new TableInfo.Column("programId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("restartTV", new TableInfo.Column("restartTV", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("sources", new TableInfo.Column("sources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("tvChannel", new TableInfo.Column("tvChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("channelUri", new TableInfo.Column("channelUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("callSign", new TableInfo.Column("callSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("closedCaptioning", new TableInfo.Column("closedCaptioning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("reducedDescription", new TableInfo.Column("reducedDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("sap", new TableInfo.Column("sap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("hd", new TableInfo.Column("hd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("seasonId", new TableInfo.Column("seasonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("seasonUri", new TableInfo.Column("seasonUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("sdkImage", new TableInfo.Column("sdkImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("parentalLevel", new TableInfo.Column("parentalLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("relatedRatings", new TableInfo.Column("relatedRatings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("runtime", new TableInfo.Column("runtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("resources", new TableInfo.Column("resources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("credits", new TableInfo.Column("credits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("purchased", new TableInfo.Column("purchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("_genre", new TableInfo.Column("_genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("releasedYear", new TableInfo.Column("releasedYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("bookmarkPosition", new TableInfo.Column("bookmarkPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("suggIdx", new TableInfo.Column("suggIdx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("endCreditsDuration", new TableInfo.Column("endCreditsDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("downloadAllowed", new TableInfo.Column("downloadAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("trailerId", new TableInfo.Column("trailerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("trailerUri", new TableInfo.Column("trailerUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("ndvr", new TableInfo.Column("ndvr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("endVodDate", new TableInfo.Column("endVodDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isSubscriptionPart", new TableInfo.Column("isSubscriptionPart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("rentTime", new TableInfo.Column("rentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("tvnProvider", new TableInfo.Column("tvnProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("distributor", new TableInfo.Column("distributor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("sourceTypeId", new TableInfo.Column("sourceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("stripeItems", new TableInfo.Column("stripeItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("jumpPoints", new TableInfo.Column("jumpPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one optional column of contentModel; its false flag has to stay in step with the
        // missing NOT NULL in the CREATE statement.
        _columnsContentModel.put("dipImageM11", new TableInfo.Column("dipImageM11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the bare name order; backquotes are only needed in the SQL text.
        _columnsContentModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isRecording", new TableInfo.Column("isRecording", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("comesFromRecordings", new TableInfo.Column("comesFromRecordings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isVodSeries", new TableInfo.Column("isVodSeries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("formattedSeriesTitle", new TableInfo.Column("formattedSeriesTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isRestartedTv", new TableInfo.Column("isRestartedTv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isLiveTV", new TableInfo.Column("isLiveTV", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("typeContentSource", new TableInfo.Column("typeContentSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("imgCoverUrl", new TableInfo.Column("imgCoverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("imgScenicUrl", new TableInfo.Column("imgScenicUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("imgScenicThumbnailUrl", new TableInfo.Column("imgScenicThumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isRestricted", new TableInfo.Column("isRestricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isShowMore", new TableInfo.Column("isShowMore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isProgressBarVisible", new TableInfo.Column("isProgressBarVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("progressPercent", new TableInfo.Column("progressPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("isAdultContent", new TableInfo.Column("isAdultContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("bingeTitle", new TableInfo.Column("bingeTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModel.put("bingeSubtitle", new TableInfo.Column("bingeSubtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentModel = new TableInfo("contentModel", _columnsContentModel, _foreignKeysContentModel, _indicesContentModel);
        // Live layout of contentModel; a single differing column among the eighty-four is enough
        // to fail.
        final TableInfo _existingContentModel = TableInfo.read(_db, "contentModel");
        if (!_infoContentModel.equals(_existingContentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "contentModel(ar.com.valrorel.androidtv.core.features.content.models.ContentModel).\n"
                  + " Expected:\n" + _infoContentModel + "\n"
                  + " Found:\n" + _existingContentModel);
        }
        // Three columns keyed by accountId.
        final HashMap<String, TableInfo.Column> _columnsConfigAccount = new HashMap<String, TableInfo.Column>(3);
        _columnsConfigAccount.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigAccount.put("lastChannelID", new TableInfo.Column("lastChannelID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only nullable column of config_account, matching its CREATE statement.
        _columnsConfigAccount.put("languageConfig", new TableInfo.Column("languageConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigAccount = new TableInfo("config_account", _columnsConfigAccount, _foreignKeysConfigAccount, _indicesConfigAccount);
        final TableInfo _existingConfigAccount = TableInfo.read(_db, "config_account");
        if (!_infoConfigAccount.equals(_existingConfigAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "config_account(ar.com.valrorel.androidtv.core.utils.models.ConfigAccount).\n"
                  + " Expected:\n" + _infoConfigAccount + "\n"
                  + " Found:\n" + _existingConfigAccount);
        }
        // Sixty-nine entries matching the remoteConfig CREATE statement, sized exactly to that
        // count.
        final HashMap<String, TableInfo.Column> _columnsRemoteConfig = new HashMap<String, TableInfo.Column>(69);
        _columnsRemoteConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("sdkMinerva", new TableInfo.Column("sdkMinerva", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("drmConfig", new TableInfo.Column("drmConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("dashULL", new TableInfo.Column("dashULL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("dynamicStripes", new TableInfo.Column("dynamicStripes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // First of the seven columns in this map declared without NOT NULL; the others are
        // simultaneityError, packFutbol, searchSectionNavPanelId, logsConfig, preSearchPageId and
        // ffEasyLoginAdjust.
        _columnsRemoteConfig.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("ignoredChannelsId", new TableInfo.Column("ignoredChannelsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("bannersList", new TableInfo.Column("bannersList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("stripeItemApps", new TableInfo.Column("stripeItemApps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("recordingsConfig", new TableInfo.Column("recordingsConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("easyLogin", new TableInfo.Column("easyLogin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("easyLoginDebugMode", new TableInfo.Column("easyLoginDebugMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("drmChannelList", new TableInfo.Column("drmChannelList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("refreshStripe", new TableInfo.Column("refreshStripe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("logDrmFailFull", new TableInfo.Column("logDrmFailFull", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("groupBySeries", new TableInfo.Column("groupBySeries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("otpLogin", new TableInfo.Column("otpLogin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("accountActivate", new TableInfo.Column("accountActivate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("continueWatching", new TableInfo.Column("continueWatching", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("simultaneityError", new TableInfo.Column("simultaneityError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("packFutbol", new TableInfo.Column("packFutbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("loginSdk", new TableInfo.Column("loginSdk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("refreshMyList", new TableInfo.Column("refreshMyList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("superheroLiveTv", new TableInfo.Column("superheroLiveTv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("audioAndSubs", new TableInfo.Column("audioAndSubs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("gaScreenView", new TableInfo.Column("gaScreenView", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("gaZapping", new TableInfo.Column("gaZapping", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("gaSeek", new TableInfo.Column("gaSeek", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("gaPopupShow", new TableInfo.Column("gaPopupShow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("gaPopupButton", new TableInfo.Column("gaPopupButton", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("gaSkipAd", new TableInfo.Column("gaSkipAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("skipAd", new TableInfo.Column("skipAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("sdkDip", new TableInfo.Column("sdkDip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("subscriptionsInMainDrawerMenu", new TableInfo.Column("subscriptionsInMainDrawerMenu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("playerV2", new TableInfo.Column("playerV2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One of only three INTEGER columns in remoteConfig besides id; the others are expiration
        // and searchSectionNavPanelId.
        _columnsRemoteConfig.put("downgradeValidationInterval", new TableInfo.Column("downgradeValidationInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("playbackSdk", new TableInfo.Column("playbackSdk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("youboraInit", new TableInfo.Column("youboraInit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("sdkGop", new TableInfo.Column("sdkGop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("concurrencyState", new TableInfo.Column("concurrencyState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("settingsOption", new TableInfo.Column("settingsOption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("refreshStripePack", new TableInfo.Column("refreshStripePack", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("sdkRec", new TableInfo.Column("sdkRec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("stripesSuperTitle", new TableInfo.Column("stripesSuperTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("stripesAttributes", new TableInfo.Column("stripesAttributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("sdkEpg", new TableInfo.Column("sdkEpg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("packsModeFlexAbono", new TableInfo.Column("packsModeFlexAbono", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("continueWatchingEnhanced", new TableInfo.Column("continueWatchingEnhanced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("searchSdk", new TableInfo.Column("searchSdk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("retailSdk", new TableInfo.Column("retailSdk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("accountNewActivation", new TableInfo.Column("accountNewActivation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("searchWithSlotsActive", new TableInfo.Column("searchWithSlotsActive", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER, unlike the other INTEGER columns of this table, which are all
        // required.
        _columnsRemoteConfig.put("searchSectionNavPanelId", new TableInfo.Column("searchSectionNavPanelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("multipleFlowId", new TableInfo.Column("multipleFlowId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("ffMora", new TableInfo.Column("ffMora", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("topMenu", new TableInfo.Column("topMenu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("ssoPgBundles", new TableInfo.Column("ssoPgBundles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("salesOnTvSubscriptionsLanding", new TableInfo.Column("salesOnTvSubscriptionsLanding", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("skinny", new TableInfo.Column("skinny", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("bundlesQr", new TableInfo.Column("bundlesQr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("newSearchUi", new TableInfo.Column("newSearchUi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("newQrSubsToWebPg", new TableInfo.Column("newQrSubsToWebPg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("logsConfig", new TableInfo.Column("logsConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("preSearchPageId", new TableInfo.Column("preSearchPageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("newPreSearch", new TableInfo.Column("newPreSearch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfig.put("ffEasyLoginAdjust", new TableInfo.Column("ffEasyLoginAdjust", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteConfig = new TableInfo("remoteConfig", _columnsRemoteConfig, _foreignKeysRemoteConfig, _indicesRemoteConfig);
        // Live layout of remoteConfig, checked against all sixty-nine expected columns.
        final TableInfo _existingRemoteConfig = TableInfo.read(_db, "remoteConfig");
        if (!_infoRemoteConfig.equals(_existingRemoteConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "remoteConfig(ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig).\n"
                  + " Expected:\n" + _infoRemoteConfig + "\n"
                  + " Found:\n" + _existingRemoteConfig);
        }
        // Five required columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsPacksRemoteConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsPacksRemoteConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacksRemoteConfig.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacksRemoteConfig.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacksRemoteConfig.put("disabledSubscriptionOpenFlexAR", new TableInfo.Column("disabledSubscriptionOpenFlexAR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPacksRemoteConfig.put("subscriptionsAlerts", new TableInfo.Column("subscriptionsAlerts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPacksRemoteConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPacksRemoteConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPacksRemoteConfig = new TableInfo("packsRemoteConfig", _columnsPacksRemoteConfig, _foreignKeysPacksRemoteConfig, _indicesPacksRemoteConfig);
        // Reads packsRemoteConfig; the message on failure names its entity in the subscriptions
        // package.
        final TableInfo _existingPacksRemoteConfig = TableInfo.read(_db, "packsRemoteConfig");
        if (!_infoPacksRemoteConfig.equals(_existingPacksRemoteConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "packsRemoteConfig(ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig).\n"
                  + " Expected:\n" + _infoPacksRemoteConfig + "\n"
                  + " Found:\n" + _existingPacksRemoteConfig);
        }
        // Nine required columns; the text id is the key.
        final HashMap<String, TableInfo.Column> _columnsAudioSubs = new HashMap<String, TableInfo.Column>(9);
        _columnsAudioSubs.put("bandWidth", new TableInfo.Column("bandWidth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("channels", new TableInfo.Column("channels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("defaultAudio", new TableInfo.Column("defaultAudio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("defaultVideo", new TableInfo.Column("defaultVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is listed fifth but still carries key position 1, since position comes from the
        // PRIMARY KEY clause and not from column order.
        _columnsAudioSubs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("primaryAudio", new TableInfo.Column("primaryAudio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("representationId", new TableInfo.Column("representationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioSubs.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioSubs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioSubs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioSubs = new TableInfo("audio_subs", _columnsAudioSubs, _foreignKeysAudioSubs, _indicesAudioSubs);
        // Last table checked; reaching past this comparison means every table matched.
        final TableInfo _existingAudioSubs = TableInfo.read(_db, "audio_subs");
        if (!_infoAudioSubs.equals(_existingAudioSubs)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_subs(ar.com.valrorel.androidtv.core.utils.models.audiosubs.AudioSubsModel).\n"
                  + " Expected:\n" + _infoAudioSubs + "\n"
                  + " Found:\n" + _existingAudioSubs);
        }
        // Success carries no message; a failure above has already returned with its own.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b4c6111edaa3f397f4a182604280a69", "1c1b58fc47e274dc9fe20c6f5237d412");
    // name comes from the Room configuration; the open helper treats a null name as an in-memory
    // database rather than a file. The callback built above is what turns opening into create,
    // migrate, validate and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper is used; the helper is
    // returned as-is for the base class to keep.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the eleven data tables whose writes the tracker watches; queries that observe any of
  // them are told when they change. Empty maps mean no shadow tables and no views take part.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadModel","parentalControl","searchHistory","authModel","accounts","items","contentModel","config_account","remoteConfig","packsRemoteConfig","audio_subs");
  }

  // Deletes every row from the eleven data tables inside one transaction while keeping the tables
  // themselves, then shrinks the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if it was not open yet, which runs the
    // delegate's open steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the eleven deletes one unit: if one fails, none of them is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloadModel`");
      _db.execSQL("DELETE FROM `parentalControl`");
      _db.execSQL("DELETE FROM `searchHistory`");
      _db.execSQL("DELETE FROM `authModel`");
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `contentModel`");
      _db.execSQL("DELETE FROM `config_account`");
      _db.execSQL("DELETE FROM `remoteConfig`");
      _db.execSQL("DELETE FROM `packsRemoteConfig`");
      _db.execSQL("DELETE FROM `audio_subs`");
      // Reached only when every delete succeeded; without this call endTransaction rolls the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in all cases, committing or rolling back as decided above.
      super.endTransaction();
      // Runs even after a failed delete; the cursor is closed at once because only the
      // checkpoint's side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller already holds an outer
      // transaction, still open after the nested end above, the VACUUM is skipped and the file
      // keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; the base class
  // uses this map to match those classes against the converters supplied in the configuration.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Eleven entries, one per DAO interface exposed below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParentalControlDao.class, ParentalControlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthDao.class, AuthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentModelDao.class, ContentModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigAccountDao.class, ConfigAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteConfigLocalDao.class, RemoteConfigLocalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PacksRemoteConfigDao.class, PacksRemoteConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AudioSubsModelDao.class, AudioSubsModelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no auto-migrations of its own; any upgrade path has to come from migrations given
  // in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the first read skips the lock once the field is set. On the first
  // call, or when two threads race, the lock is taken and the null check is repeated, so for
  // example threads A and B both find null, A builds the DAO, and B, entering second, finds it set
  // and returns the same instance.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        // The second check inside the lock is what stops a thread that waited for the lock from
        // building a second instance.
        if(_downloadDao == null) {
          // The implementation receives this database, so every DAO shares the one open helper and
          // invalidation tracker.
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as downloadDao(), for the parental control DAO.
  @Override
  public ParentalControlDao parentalControlDao() {
    if (_parentalControlDao != null) {
      return _parentalControlDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so that only one ParentalControlDao_Impl is ever stored.
        if(_parentalControlDao == null) {
          _parentalControlDao = new ParentalControlDao_Impl(this);
        }
        return _parentalControlDao;
      }
    }
  }

  // Returns the single SearchHistoryDao, creating it on first use under the lock on this database.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        // Second null check inside the lock, so a thread that lost the race reuses the stored
        // instance.
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Lazily builds and caches the AuthDao; later calls return the cached field without locking.
  @Override
  public AuthDao authDao() {
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        // Only the first thread to reach this point under the lock creates AuthDao_Impl.
        if(_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }

  // Returns the shared AccountDao, built once with the same double-checked pattern.
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock; a concurrent caller that arrived second gets the instance
        // stored here.
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  // Returns the shared ItemDao, creating it once behind the lock on this database.
  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        // The null test inside the lock keeps a single ItemDao_Impl for the life of this database.
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  // Returns the shared ContentModelDao, creating it under the lock on first call.
  @Override
  public ContentModelDao contentModelDao() {
    if (_contentModelDao != null) {
      return _contentModelDao;
    } else {
      synchronized(this) {
        // Guarded second check; once set, the field is never reassigned.
        if(_contentModelDao == null) {
          _contentModelDao = new ContentModelDao_Impl(this);
        }
        return _contentModelDao;
      }
    }
  }

  // Returns the shared ConfigAccountDao, built on first call and cached in its volatile field.
  @Override
  public ConfigAccountDao configAccountDao() {
    if (_configAccountDao != null) {
      return _configAccountDao;
    } else {
      synchronized(this) {
        // Repeated null check under the lock, so racing first calls still produce one instance.
        if(_configAccountDao == null) {
          _configAccountDao = new ConfigAccountDao_Impl(this);
        }
        return _configAccountDao;
      }
    }
  }

  // Returns the shared RemoteConfigLocalDao, created lazily under the lock.
  @Override
  public RemoteConfigLocalDao remoteConfigLocalDao() {
    if (_remoteConfigLocalDao != null) {
      return _remoteConfigLocalDao;
    } else {
      synchronized(this) {
        // Only one RemoteConfigLocalDao_Impl is stored even when several threads call at once.
        if(_remoteConfigLocalDao == null) {
          _remoteConfigLocalDao = new RemoteConfigLocalDao_Impl(this);
        }
        return _remoteConfigLocalDao;
      }
    }
  }

  // Returns the shared PacksRemoteConfigDao, built on first use like the other DAOs.
  @Override
  public PacksRemoteConfigDao packsRemoteConfigDao() {
    if (_packsRemoteConfigDao != null) {
      return _packsRemoteConfigDao;
    } else {
      synchronized(this) {
        // Second check under the lock; the first thread in creates the instance and later ones
        // reuse it.
        if(_packsRemoteConfigDao == null) {
          _packsRemoteConfigDao = new PacksRemoteConfigDao_Impl(this);
        }
        return _packsRemoteConfigDao;
      }
    }
  }

  // Returns the shared AudioSubsModelDao, built once under the lock on this database.
  @Override
  public AudioSubsModelDao audioSubsModelDao() {
    if (_audioSubsModelDao != null) {
      return _audioSubsModelDao;
    } else {
      synchronized(this) {
        // Null test repeated inside the lock, so a waiting thread returns the instance stored by
        // the thread before it.
        if(_audioSubsModelDao == null) {
          _audioSubsModelDao = new AudioSubsModelDao_Impl(this);
        }
        return _audioSubsModelDao;
      }
    }
  }
}
