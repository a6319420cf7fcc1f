/*
 * Persists a single remote configuration record in the SQLite table remoteConfig through Room and
 * reads it back. The constructor prepares three reusable statements: an insert-or-replace adapter,
 * an update adapter keyed by id, and a delete-all statement. insert, update and delete each run
 * one of them inside a transaction, while getRemoteConfig reads the first row with its own pooled
 * query. Nested config objects become string columns through the shared Converters instance on
 * write and are parsed back by the matching Converters method on read. Every public method hands
 * its work to CoroutinesRoom.execute, so Kotlin callers suspend until the database work finishes.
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
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.DrmConfig;
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.DynamicStripes;
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.Environment;
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RecordingsConfig;
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RemoteConfigLocalDao against the RoomDatabase given to the constructor. All five
 * fields are final and assigned once, in the field initializer or the constructor, before any DAO
 * method can run, so the methods below only read them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteConfigLocalDao_Impl implements RemoteConfigLocalDao {
  // Database that owns the remoteConfig table; it is used for transactions, for the statement
  // holders built in the constructor and for the read query.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement; insert binds each RemoteConfig into it and executes it
  // once per array element.
  private final EntityInsertionAdapter<RemoteConfig> __insertionAdapterOfRemoteConfig;

  // Reusable UPDATE statement matched on id; only update uses it, through handleMultiple.
  private final EntityDeletionOrUpdateAdapter<RemoteConfig> __updateAdapterOfRemoteConfig;

  // Reusable statement that empties the whole table; each delete call acquires it and releases it
  // afterwards so that its compiled form can be shared.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Converts each nested config object to and from its string column. It is created here by the
  // field initializer rather than obtained from the database, which is why getRequiredConverters
  // returns an empty list. Both bind methods and getRemoteConfig use this same instance, so
  // changing one converter pair changes both the write path and the read path.
  private final Converters __converters = new Converters();

  // Only creates the statement holders; the SQL text returned by each createQuery is compiled
  // later, when a statement is first acquired.
  public RemoteConfigLocalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose bind fills the 69 placeholders in exactly the column order of
    // createQuery. Adding or moving a column means changing the column list, the placeholder count
    // and every bind index together, and doing the same in the update adapter.
    this.__insertionAdapterOfRemoteConfig = new EntityInsertionAdapter<RemoteConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides on the primary key or another unique constraint is
        // deleted and replaced by the new one, so inserting a config with an existing id
        // overwrites it instead of failing. nullif(?, 0) stores NULL when the bound id is 0; if id
        // is the integer primary key, SQLite then assigns a fresh rowid, so an entity with id 0 is
        // treated as new.
        return "INSERT OR REPLACE INTO `remoteConfig` (`id`,`sdkMinerva`,`drmConfig`,`dashULL`,`dynamicStripes`,`environment`,`ignoredChannelsId`,`expiration`,`bannersList`,`stripeItemApps`,`recordingsConfig`,`easyLogin`,`easyLoginDebugMode`,`drmChannelList`,`refreshStripe`,`logDrmFailFull`,`groupBySeries`,`otpLogin`,`accountActivate`,`continueWatching`,`simultaneityError`,`packFutbol`,`loginSdk`,`sections`,`refreshMyList`,`subscriptions`,`superheroLiveTv`,`audioAndSubs`,`gaScreenView`,`gaZapping`,`gaSeek`,`gaPopupShow`,`gaPopupButton`,`gaSkipAd`,`skipAd`,`sdkDip`,`subscriptionsInMainDrawerMenu`,`playerV2`,`downgradeValidationInterval`,`playbackSdk`,`youboraInit`,`sdkGop`,`concurrencyState`,`settingsOption`,`refreshStripePack`,`sdkRec`,`stripesSuperTitle`,`stripesAttributes`,`sdkEpg`,`packsModeFlexAbono`,`continueWatchingEnhanced`,`searchSdk`,`retailSdk`,`accountNewActivation`,`searchWithSlotsActive`,`searchSectionNavPanelId`,`multipleFlowId`,`ffMora`,`topMenu`,`ssoPgBundles`,`salesOnTvSubscriptionsLanding`,`skinny`,`bundlesQr`,`newSearchUi`,`newQrSubsToWebPg`,`logsConfig`,`preSearchPageId`,`newPreSearch`,`ffEasyLoginAdjust`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the insertion adapter, right before each execution; every
      // parameter from 1 to 69 is bound on each call, so no value from a previous entity can
      // linger.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteConfig entity) {
        // Parameter 1 feeds nullif. For example, an entity with id 0 binds 0 and the row gets an
        // id chosen by SQLite, while an entity with id 7 binds 7 and replaces any row already
        // stored with id 7.
        statement.bindLong(1, entity.getId());
        // Columns 2 to 5 and most later ones pass the converter result straight to bindString with
        // no null check, so these converters must return a non-null string; Android's statement
        // binding rejects a null given to bindString.
        statement.bindString(2, __converters.sdkMinervaConfigToString(entity.getSdkMinerva()));
        statement.bindString(3, __converters.drmConfigToString(entity.getDrmConfig()));
        statement.bindString(4, __converters.dashULLToString(entity.getDashULL()));
        statement.bindString(5, __converters.dynamicStripesToString(entity.getDynamicStripes()));
        // Environment is one of the nullable columns. A null getter result skips the converter
        // entirely and binds SQL NULL to parameter 6; the converted string is checked again, so a
        // converter that returns null also yields NULL instead of an exception.
        final String _tmp;
        if (entity.getEnvironment() == null) {
          _tmp = null;
        } else {
          _tmp = __converters.environmentToString(entity.getEnvironment());
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The list of ignored channel ids is flattened to one string; getRemoteConfig rebuilds it
        // with stringToArrayInt, so the two converter methods must agree on the format.
        statement.bindString(7, __converters.arrayIntToString(entity.getIgnoredChannelsId()));
        // Expiration is bound as the raw long with no conversion and read back with getLong, so
        // the value round-trips unchanged.
        statement.bindLong(8, entity.getExpiration());
        statement.bindString(9, __converters.bannersToString(entity.getBannersList()));
        statement.bindString(10, __converters.stripeItemAppsToString(entity.getStripeItemApps()));
        statement.bindString(11, __converters.recordingsConfigToString(entity.getRecordingsConfig()));
        statement.bindString(12, __converters.easyLoginToString(entity.getEasyLogin()));
        statement.bindString(13, __converters.easyLoginDebugModeToString(entity.getEasyLoginDebugMode()));
        statement.bindString(14, __converters.arrayStringToString(entity.getDrmChannelList()));
        statement.bindString(15, __converters.refreshStripeToString(entity.getRefreshStripe()));
        statement.bindString(16, __converters.logDrmFailFullToString(entity.getLogDrmFailFull()));
        statement.bindString(17, __converters.groupBySeriesConfigToString(entity.getGroupBySeries()));
        statement.bindString(18, __converters.otpLoginToString(entity.getOtpLogin()));
        statement.bindString(19, __converters.accountActivateToString(entity.getAccountActivate()));
        statement.bindString(20, __converters.continueWatchingConfigToString(entity.getContinueWatching()));
        // Parameter 21 follows the same two-step null handling as environment: no converter call
        // for a null value, and NULL is bound if either the value or the converted string is null.
        final String _tmp_1;
        if (entity.getSimultaneityError() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __converters.simultaneityErrorToString(entity.getSimultaneityError());
        }
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_1);
        }
        // Parameter 22, packFutbol, uses the same nullable pattern, matching the isNull check on
        // the read side.
        final String _tmp_2;
        if (entity.getPackFutbol() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __converters.packFutbolToString(entity.getPackFutbol());
        }
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_2);
        }
        statement.bindString(23, __converters.loginSdkToString(entity.getLoginSdk()));
        statement.bindString(24, __converters.sectionsToString(entity.getSections()));
        statement.bindString(25, __converters.refreshMyListConfigToString(entity.getRefreshMyList()));
        statement.bindString(26, __converters.subscriptionsToString(entity.getSubscriptions()));
        statement.bindString(27, __converters.shLiveTvToString(entity.getSuperheroLiveTv()));
        statement.bindString(28, __converters.audioAndSubsToString(entity.getAudioAndSubs()));
        statement.bindString(29, __converters.gaScreenViewToString(entity.getGaScreenView()));
        statement.bindString(30, __converters.gaZappingToString(entity.getGaZapping()));
        statement.bindString(31, __converters.gaSeekToString(entity.getGaSeek()));
        statement.bindString(32, __converters.gaPopupShowToString(entity.getGaPopupShow()));
        statement.bindString(33, __converters.gaPopupButtonToString(entity.getGaPopupButton()));
        statement.bindString(34, __converters.gaSkipAdToString(entity.getGaSkipAd()));
        statement.bindString(35, __converters.skipAdToString(entity.getSkipAd()));
        statement.bindString(36, __converters.sdkDipConfigToString(entity.getSdkDip()));
        statement.bindString(37, __converters.subscriptionsInMainDrawerMenuConfigToString(entity.getSubscriptionsInMainDrawerMenu()));
        statement.bindString(38, __converters.playerv2ToString(entity.getPlayerV2()));
        // downgradeValidationInterval is a primitive long bound with bindLong, so a row written
        // here always holds a number in that column.
        statement.bindLong(39, entity.getDowngradeValidationInterval());
        statement.bindString(40, __converters.playbackSdkConfigToString(entity.getPlaybackSdk()));
        statement.bindString(41, __converters.youboraInitConfigToString(entity.getYouboraInit()));
        statement.bindString(42, __converters.sdkGoPConfigToString(entity.getSdkGop()));
        statement.bindString(43, __converters.concurrencyStateToString(entity.getConcurrencyState()));
        statement.bindString(44, __converters.settingsOptionToString(entity.getSettingsOption()));
        statement.bindString(45, __converters.refreshStripePackToString(entity.getRefreshStripePack()));
        statement.bindString(46, __converters.sdkRecConfigToString(entity.getSdkRec()));
        statement.bindString(47, __converters.stripesSuperTitleConfigToString(entity.getStripesSuperTitle()));
        statement.bindString(48, __converters.stripeAttributesToString(entity.getStripesAttributes()));
        statement.bindString(49, __converters.sdkEpgConfigToString(entity.getSdkEpg()));
        statement.bindString(50, __converters.packsModeFlexAbonoToString(entity.getPacksModeFlexAbono()));
        statement.bindString(51, __converters.continueWatchingEnhancedToString(entity.getContinueWatchingEnhanced()));
        statement.bindString(52, __converters.searchSdkToString(entity.getSearchSdk()));
        statement.bindString(53, __converters.retailSdkConfigToString(entity.getRetailSdk()));
        statement.bindString(54, __converters.accountNewActivationToString(entity.getAccountNewActivation()));
        statement.bindString(55, __converters.searchWithSlotsToString(entity.getSearchWithSlotsActive()));
        // searchSectionNavPanelId is a boxed Integer. The null check must come first because
        // bindLong takes a primitive long and unboxing null would throw NullPointerException. A
        // value such as 12 is widened to the long 12; null becomes SQL NULL in parameter 56.
        if (entity.getSearchSectionNavPanelId() == null) {
          statement.bindNull(56);
        } else {
          statement.bindLong(56, entity.getSearchSectionNavPanelId());
        }
        statement.bindString(57, __converters.multipleFlowIdConfigToString(entity.getMultipleFlowId()));
        statement.bindString(58, __converters.ffMoraToString(entity.getFfMora()));
        statement.bindString(59, __converters.topMenuFeatureFlagToString(entity.getTopMenu()));
        statement.bindString(60, __converters.ssoPgBundlesToString(entity.getSsoPgBundles()));
        statement.bindString(61, __converters.salesOnTvSubscriptionsLandingToString(entity.getSalesOnTvSubscriptionsLanding()));
        statement.bindString(62, __converters.skinnyToString(entity.getSkinny()));
        statement.bindString(63, __converters.bundlesQrToString(entity.getBundlesQr()));
        statement.bindString(64, __converters.newSearchUiToString(entity.getNewSearchUi()));
        statement.bindString(65, __converters.newQrSubsToWebPgToString(entity.getNewQrSubsToWebPg()));
        // logsConfig, parameter 66, uses the nullable pattern, so an absent logs setting is stored
        // as NULL rather than passed to the converter.
        final String _tmp_3;
        if (entity.getLogsConfig() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __converters.logsConfigToString(entity.getLogsConfig());
        }
        if (_tmp_3 == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmp_3);
        }
        // preSearchPageId is already a String, so it is bound as is with no converter; null goes
        // through bindNull(67) because bindString would reject it.
        if (entity.getPreSearchPageId() == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, entity.getPreSearchPageId());
        }
        statement.bindString(68, __converters.newPresearchToString(entity.getNewPreSearch()));
        // The test is written the other way round from the earlier nullable columns but reaches
        // the same result: the converter runs only for a non-null value, and parameter 69 gets
        // NULL otherwise.
        final String _tmp_4;
        if (entity.getFfEasyLoginAdjust() != null) {
          _tmp_4 = __converters.ffEasyLoginAdjustToString(entity.getFfEasyLoginAdjust());
        } else {
          _tmp_4 = null;
        }
        if (_tmp_4 == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, _tmp_4);
        }
      }
    };
    // Update adapter. Its bind repeats the insert binding for parameters 1 to 69 and adds
    // parameter 70 for the WHERE clause, so both bind methods must change together whenever a
    // column is added or reordered.
    this.__updateAdapterOfRemoteConfig = new EntityDeletionOrUpdateAdapter<RemoteConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the current statement on a constraint violation and throws; the
        // exception leaves update before setTransactionSuccessful, so the whole batch rolls back.
        // A row changes only when an existing id matches; an entity whose id is not stored updates
        // nothing, and nothing is inserted for it.
        return "UPDATE OR ABORT `remoteConfig` SET `id` = ?,`sdkMinerva` = ?,`drmConfig` = ?,`dashULL` = ?,`dynamicStripes` = ?,`environment` = ?,`ignoredChannelsId` = ?,`expiration` = ?,`bannersList` = ?,`stripeItemApps` = ?,`recordingsConfig` = ?,`easyLogin` = ?,`easyLoginDebugMode` = ?,`drmChannelList` = ?,`refreshStripe` = ?,`logDrmFailFull` = ?,`groupBySeries` = ?,`otpLogin` = ?,`accountActivate` = ?,`continueWatching` = ?,`simultaneityError` = ?,`packFutbol` = ?,`loginSdk` = ?,`sections` = ?,`refreshMyList` = ?,`subscriptions` = ?,`superheroLiveTv` = ?,`audioAndSubs` = ?,`gaScreenView` = ?,`gaZapping` = ?,`gaSeek` = ?,`gaPopupShow` = ?,`gaPopupButton` = ?,`gaSkipAd` = ?,`skipAd` = ?,`sdkDip` = ?,`subscriptionsInMainDrawerMenu` = ?,`playerV2` = ?,`downgradeValidationInterval` = ?,`playbackSdk` = ?,`youboraInit` = ?,`sdkGop` = ?,`concurrencyState` = ?,`settingsOption` = ?,`refreshStripePack` = ?,`sdkRec` = ?,`stripesSuperTitle` = ?,`stripesAttributes` = ?,`sdkEpg` = ?,`packsModeFlexAbono` = ?,`continueWatchingEnhanced` = ?,`searchSdk` = ?,`retailSdk` = ?,`accountNewActivation` = ?,`searchWithSlotsActive` = ?,`searchSectionNavPanelId` = ?,`multipleFlowId` = ?,`ffMora` = ?,`topMenu` = ?,`ssoPgBundles` = ?,`salesOnTvSubscriptionsLanding` = ?,`skinny` = ?,`bundlesQr` = ?,`newSearchUi` = ?,`newQrSubsToWebPg` = ?,`logsConfig` = ?,`preSearchPageId` = ?,`newPreSearch` = ?,`ffEasyLoginAdjust` = ? WHERE `id` = ?";
      }

      // Called once per entity by handleMultiple; the parameter numbering is the insert numbering
      // shifted by nothing, plus one extra trailing id.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteConfig entity) {
        // id is also written into the SET clause; it is the same value used in WHERE, so the
        // stored id stays as it was.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, __converters.sdkMinervaConfigToString(entity.getSdkMinerva()));
        statement.bindString(3, __converters.drmConfigToString(entity.getDrmConfig()));
        statement.bindString(4, __converters.dashULLToString(entity.getDashULL()));
        statement.bindString(5, __converters.dynamicStripesToString(entity.getDynamicStripes()));
        // Parameters 6, 21, 22, 56, 66, 67 and 69 use the same null handling as in the insertion
        // adapter; the two adapters must stay in step so that insert and update store a given
        // entity identically.
        final String _tmp;
        if (entity.getEnvironment() == null) {
          _tmp = null;
        } else {
          _tmp = __converters.environmentToString(entity.getEnvironment());
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        statement.bindString(7, __converters.arrayIntToString(entity.getIgnoredChannelsId()));
        statement.bindLong(8, entity.getExpiration());
        statement.bindString(9, __converters.bannersToString(entity.getBannersList()));
        statement.bindString(10, __converters.stripeItemAppsToString(entity.getStripeItemApps()));
        statement.bindString(11, __converters.recordingsConfigToString(entity.getRecordingsConfig()));
        statement.bindString(12, __converters.easyLoginToString(entity.getEasyLogin()));
        statement.bindString(13, __converters.easyLoginDebugModeToString(entity.getEasyLoginDebugMode()));
        statement.bindString(14, __converters.arrayStringToString(entity.getDrmChannelList()));
        statement.bindString(15, __converters.refreshStripeToString(entity.getRefreshStripe()));
        statement.bindString(16, __converters.logDrmFailFullToString(entity.getLogDrmFailFull()));
        statement.bindString(17, __converters.groupBySeriesConfigToString(entity.getGroupBySeries()));
        statement.bindString(18, __converters.otpLoginToString(entity.getOtpLogin()));
        statement.bindString(19, __converters.accountActivateToString(entity.getAccountActivate()));
        statement.bindString(20, __converters.continueWatchingConfigToString(entity.getContinueWatching()));
        final String _tmp_1;
        if (entity.getSimultaneityError() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __converters.simultaneityErrorToString(entity.getSimultaneityError());
        }
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_1);
        }
        final String _tmp_2;
        if (entity.getPackFutbol() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __converters.packFutbolToString(entity.getPackFutbol());
        }
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_2);
        }
        statement.bindString(23, __converters.loginSdkToString(entity.getLoginSdk()));
        statement.bindString(24, __converters.sectionsToString(entity.getSections()));
        statement.bindString(25, __converters.refreshMyListConfigToString(entity.getRefreshMyList()));
        statement.bindString(26, __converters.subscriptionsToString(entity.getSubscriptions()));
        statement.bindString(27, __converters.shLiveTvToString(entity.getSuperheroLiveTv()));
        statement.bindString(28, __converters.audioAndSubsToString(entity.getAudioAndSubs()));
        statement.bindString(29, __converters.gaScreenViewToString(entity.getGaScreenView()));
        statement.bindString(30, __converters.gaZappingToString(entity.getGaZapping()));
        statement.bindString(31, __converters.gaSeekToString(entity.getGaSeek()));
        statement.bindString(32, __converters.gaPopupShowToString(entity.getGaPopupShow()));
        statement.bindString(33, __converters.gaPopupButtonToString(entity.getGaPopupButton()));
        statement.bindString(34, __converters.gaSkipAdToString(entity.getGaSkipAd()));
        statement.bindString(35, __converters.skipAdToString(entity.getSkipAd()));
        statement.bindString(36, __converters.sdkDipConfigToString(entity.getSdkDip()));
        statement.bindString(37, __converters.subscriptionsInMainDrawerMenuConfigToString(entity.getSubscriptionsInMainDrawerMenu()));
        statement.bindString(38, __converters.playerv2ToString(entity.getPlayerV2()));
        statement.bindLong(39, entity.getDowngradeValidationInterval());
        statement.bindString(40, __converters.playbackSdkConfigToString(entity.getPlaybackSdk()));
        statement.bindString(41, __converters.youboraInitConfigToString(entity.getYouboraInit()));
        statement.bindString(42, __converters.sdkGoPConfigToString(entity.getSdkGop()));
        statement.bindString(43, __converters.concurrencyStateToString(entity.getConcurrencyState()));
        statement.bindString(44, __converters.settingsOptionToString(entity.getSettingsOption()));
        statement.bindString(45, __converters.refreshStripePackToString(entity.getRefreshStripePack()));
        statement.bindString(46, __converters.sdkRecConfigToString(entity.getSdkRec()));
        statement.bindString(47, __converters.stripesSuperTitleConfigToString(entity.getStripesSuperTitle()));
        statement.bindString(48, __converters.stripeAttributesToString(entity.getStripesAttributes()));
        statement.bindString(49, __converters.sdkEpgConfigToString(entity.getSdkEpg()));
        statement.bindString(50, __converters.packsModeFlexAbonoToString(entity.getPacksModeFlexAbono()));
        statement.bindString(51, __converters.continueWatchingEnhancedToString(entity.getContinueWatchingEnhanced()));
        statement.bindString(52, __converters.searchSdkToString(entity.getSearchSdk()));
        statement.bindString(53, __converters.retailSdkConfigToString(entity.getRetailSdk()));
        statement.bindString(54, __converters.accountNewActivationToString(entity.getAccountNewActivation()));
        statement.bindString(55, __converters.searchWithSlotsToString(entity.getSearchWithSlotsActive()));
        if (entity.getSearchSectionNavPanelId() == null) {
          statement.bindNull(56);
        } else {
          statement.bindLong(56, entity.getSearchSectionNavPanelId());
        }
        statement.bindString(57, __converters.multipleFlowIdConfigToString(entity.getMultipleFlowId()));
        statement.bindString(58, __converters.ffMoraToString(entity.getFfMora()));
        statement.bindString(59, __converters.topMenuFeatureFlagToString(entity.getTopMenu()));
        statement.bindString(60, __converters.ssoPgBundlesToString(entity.getSsoPgBundles()));
        statement.bindString(61, __converters.salesOnTvSubscriptionsLandingToString(entity.getSalesOnTvSubscriptionsLanding()));
        statement.bindString(62, __converters.skinnyToString(entity.getSkinny()));
        statement.bindString(63, __converters.bundlesQrToString(entity.getBundlesQr()));
        statement.bindString(64, __converters.newSearchUiToString(entity.getNewSearchUi()));
        statement.bindString(65, __converters.newQrSubsToWebPgToString(entity.getNewQrSubsToWebPg()));
        final String _tmp_3;
        if (entity.getLogsConfig() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __converters.logsConfigToString(entity.getLogsConfig());
        }
        if (_tmp_3 == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmp_3);
        }
        if (entity.getPreSearchPageId() == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, entity.getPreSearchPageId());
        }
        statement.bindString(68, __converters.newPresearchToString(entity.getNewPreSearch()));
        final String _tmp_4;
        if (entity.getFfEasyLoginAdjust() != null) {
          _tmp_4 = __converters.ffEasyLoginAdjustToString(entity.getFfEasyLoginAdjust());
        } else {
          _tmp_4 = null;
        }
        if (_tmp_4 == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, _tmp_4);
        }
        // Parameter 70 fills WHERE `id` = ?. For an entity with id 3, the statement sets id to 3
        // and every other column to the entity's values on the row whose id is 3.
        statement.bindLong(70, entity.getId());
      }
    };
    // Shared DELETE statement. SharedSQLiteStatement hands out its one compiled statement to a
    // single user at a time and compiles another if it is still in use, so every acquire must be
    // paired with release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, not only the one getRemoteConfig
        // would return.
        final String _query = "DELETE FROM remoteConfig";
        return _query;
      }
    };
  }

  // Stores each given config with INSERT OR REPLACE, all inside one transaction, and completes
  // with Unit; the new row ids are not returned to the caller.
  @Override
  public Object insert(final RemoteConfig[] remoteTvConfig,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom.execute that this work runs in a transaction, so Room
    // dispatches it on its transaction dispatcher rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction makes the whole array atomic: if the third of five entities fails to
        // bind or insert, the first two are rolled back too.
        __db.beginTransaction();
        try {
          // Binds and executes the insert once per array element, in order. An empty array runs no
          // insert but still opens and commits an empty transaction; two elements with the same id
          // leave only the later one, because of OR REPLACE.
          __insertionAdapterOfRemoteConfig.insert(remoteTvConfig);
          // Marks the transaction successful only after every insert has returned; if an exception
          // skips this line, endTransaction rolls back instead of committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on exception alike, so the transaction is always closed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each given config by id in one transaction and completes with Unit; configs without a
  // stored row are skipped silently.
  @Override
  public Object update(final RemoteConfig[] remoteTvConfig,
      final Continuation<? super Unit> continuation) {
    // Same transaction flag and dispatcher choice as insert, so updates and inserts go through the
    // same transaction path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the UPDATE once per element and counts the affected
          // rows, but the count is dropped here, so the caller cannot tell whether any row
          // matched.
          __updateAdapterOfRemoteConfig.handleMultiple(remoteTvConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes all stored configs; after it completes, getRemoteConfig yields null until something is
  // inserted again.
  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so this compiled statement is not handed to another delete while this one is running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          // The delete runs inside an explicit transaction like insert and update, committing only
          // if executeUpdateDelete returns normally.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally returns the statement to its holder even when the transaction
          // throws, so the next delete call can reuse it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads one row of remoteConfig and rebuilds a RemoteConfig from all 69 columns, or completes
  // with null when the table is empty.
  @Override
  public Object getRemoteConfig(final Continuation<? super RemoteConfig> continuation) {
    // LIMIT 1 comes with no ORDER BY, so when insert has stored several ids, which row comes back
    // follows SQLite's scan order; keeping a single row is what makes the result predictable.
    final String _sql = "SELECT * FROM remoteConfig LIMIT 1";
    // Takes a pooled query object with zero bind arguments, since the SQL has no placeholders; the
    // finally block gives it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to CoroutinesRoom.execute, which cancels it when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this plain read needs no transaction, so Room runs it on its regular query
    // dispatcher rather than the transaction one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteConfig>() {
      @Override
      @Nullable
      public RemoteConfig call() throws Exception {
        // The false argument tells DBUtil.query not to copy the cursor into memory, so the cursor
        // stays backed by the database and must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before any row is read, so the column order
          // returned by SELECT * does not matter. A missing column throws
          // IllegalArgumentException, which surfaces when the table lacks a field the entity
          // expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSdkMinerva = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkMinerva");
          final int _cursorIndexOfDrmConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "drmConfig");
          final int _cursorIndexOfDashULL = CursorUtil.getColumnIndexOrThrow(_cursor, "dashULL");
          final int _cursorIndexOfDynamicStripes = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicStripes");
          final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
          final int _cursorIndexOfIgnoredChannelsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredChannelsId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfBannersList = CursorUtil.getColumnIndexOrThrow(_cursor, "bannersList");
          final int _cursorIndexOfStripeItemApps = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeItemApps");
          final int _cursorIndexOfRecordingsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingsConfig");
          final int _cursorIndexOfEasyLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "easyLogin");
          final int _cursorIndexOfEasyLoginDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "easyLoginDebugMode");
          final int _cursorIndexOfDrmChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "drmChannelList");
          final int _cursorIndexOfRefreshStripe = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshStripe");
          final int _cursorIndexOfLogDrmFailFull = CursorUtil.getColumnIndexOrThrow(_cursor, "logDrmFailFull");
          final int _cursorIndexOfGroupBySeries = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBySeries");
          final int _cursorIndexOfOtpLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "otpLogin");
          final int _cursorIndexOfAccountActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "accountActivate");
          final int _cursorIndexOfContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWatching");
          final int _cursorIndexOfSimultaneityError = CursorUtil.getColumnIndexOrThrow(_cursor, "simultaneityError");
          final int _cursorIndexOfPackFutbol = CursorUtil.getColumnIndexOrThrow(_cursor, "packFutbol");
          final int _cursorIndexOfLoginSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSdk");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfRefreshMyList = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshMyList");
          final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
          final int _cursorIndexOfSuperheroLiveTv = CursorUtil.getColumnIndexOrThrow(_cursor, "superheroLiveTv");
          final int _cursorIndexOfAudioAndSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "audioAndSubs");
          final int _cursorIndexOfGaScreenView = CursorUtil.getColumnIndexOrThrow(_cursor, "gaScreenView");
          final int _cursorIndexOfGaZapping = CursorUtil.getColumnIndexOrThrow(_cursor, "gaZapping");
          final int _cursorIndexOfGaSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSeek");
          final int _cursorIndexOfGaPopupShow = CursorUtil.getColumnIndexOrThrow(_cursor, "gaPopupShow");
          final int _cursorIndexOfGaPopupButton = CursorUtil.getColumnIndexOrThrow(_cursor, "gaPopupButton");
          final int _cursorIndexOfGaSkipAd = CursorUtil.getColumnIndexOrThrow(_cursor, "gaSkipAd");
          final int _cursorIndexOfSkipAd = CursorUtil.getColumnIndexOrThrow(_cursor, "skipAd");
          final int _cursorIndexOfSdkDip = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkDip");
          final int _cursorIndexOfSubscriptionsInMainDrawerMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionsInMainDrawerMenu");
          final int _cursorIndexOfPlayerV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "playerV2");
          final int _cursorIndexOfDowngradeValidationInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "downgradeValidationInterval");
          final int _cursorIndexOfPlaybackSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackSdk");
          final int _cursorIndexOfYouboraInit = CursorUtil.getColumnIndexOrThrow(_cursor, "youboraInit");
          final int _cursorIndexOfSdkGop = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkGop");
          final int _cursorIndexOfConcurrencyState = CursorUtil.getColumnIndexOrThrow(_cursor, "concurrencyState");
          final int _cursorIndexOfSettingsOption = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsOption");
          final int _cursorIndexOfRefreshStripePack = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshStripePack");
          final int _cursorIndexOfSdkRec = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkRec");
          final int _cursorIndexOfStripesSuperTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stripesSuperTitle");
          final int _cursorIndexOfStripesAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "stripesAttributes");
          final int _cursorIndexOfSdkEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkEpg");
          final int _cursorIndexOfPacksModeFlexAbono = CursorUtil.getColumnIndexOrThrow(_cursor, "packsModeFlexAbono");
          final int _cursorIndexOfContinueWatchingEnhanced = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWatchingEnhanced");
          final int _cursorIndexOfSearchSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "searchSdk");
          final int _cursorIndexOfRetailSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "retailSdk");
          final int _cursorIndexOfAccountNewActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNewActivation");
          final int _cursorIndexOfSearchWithSlotsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWithSlotsActive");
          final int _cursorIndexOfSearchSectionNavPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchSectionNavPanelId");
          final int _cursorIndexOfMultipleFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "multipleFlowId");
          final int _cursorIndexOfFfMora = CursorUtil.getColumnIndexOrThrow(_cursor, "ffMora");
          final int _cursorIndexOfTopMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "topMenu");
          final int _cursorIndexOfSsoPgBundles = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoPgBundles");
          final int _cursorIndexOfSalesOnTvSubscriptionsLanding = CursorUtil.getColumnIndexOrThrow(_cursor, "salesOnTvSubscriptionsLanding");
          final int _cursorIndexOfSkinny = CursorUtil.getColumnIndexOrThrow(_cursor, "skinny");
          final int _cursorIndexOfBundlesQr = CursorUtil.getColumnIndexOrThrow(_cursor, "bundlesQr");
          final int _cursorIndexOfNewSearchUi = CursorUtil.getColumnIndexOrThrow(_cursor, "newSearchUi");
          final int _cursorIndexOfNewQrSubsToWebPg = CursorUtil.getColumnIndexOrThrow(_cursor, "newQrSubsToWebPg");
          final int _cursorIndexOfLogsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "logsConfig");
          final int _cursorIndexOfPreSearchPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "preSearchPageId");
          final int _cursorIndexOfNewPreSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "newPreSearch");
          final int _cursorIndexOfFfEasyLoginAdjust = CursorUtil.getColumnIndexOrThrow(_cursor, "ffEasyLoginAdjust");
          // Assigned exactly once on each branch below: the rebuilt entity when a row exists, null
          // otherwise.
          final RemoteConfig _result;
          // moveToFirst returns false on an empty table, which leads to the null result; when rows
          // exist, only the first one is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id was bound with bindLong but is read with getInt, matching the int parameter of
            // the RemoteConfig constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final RemoteConfig.SdkMinerva _tmpSdkMinerva;
            final String _tmp;
            // Non-nullable columns are fetched with getString and passed straight to the converter
            // with no isNull check; only the seven nullable columns below are guarded that way, so
            // these converters see whatever getString returns for a NULL cell.
            _tmp = _cursor.getString(_cursorIndexOfSdkMinerva);
            _tmpSdkMinerva = __converters.stringToSdkMinervaConfig(_tmp);
            final DrmConfig _tmpDrmConfig;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDrmConfig);
            _tmpDrmConfig = __converters.stringToDrmConfig(_tmp_1);
            final RemoteConfig.DashULL _tmpDashULL;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDashULL);
            _tmpDashULL = __converters.stringToDashULL(_tmp_2);
            final DynamicStripes _tmpDynamicStripes;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDynamicStripes);
            _tmpDynamicStripes = __converters.stringToDynamicStripes(_tmp_3);
            final Environment _tmpEnvironment;
            final String _tmp_4;
            // Nullable column: isNull is checked first, and a NULL environment becomes a null
            // field without calling stringToEnvironment; only a stored string is parsed.
            if (_cursor.isNull(_cursorIndexOfEnvironment)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEnvironment);
            }
            if (_tmp_4 == null) {
              _tmpEnvironment = null;
            } else {
              _tmpEnvironment = __converters.stringToEnvironment(_tmp_4);
            }
            final ArrayList<Integer> _tmpIgnoredChannelsId;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfIgnoredChannelsId);
            _tmpIgnoredChannelsId = __converters.stringToArrayInt(_tmp_5);
            final long _tmpExpiration;
            // expiration round-trips as a long: the value bound with bindLong comes back unchanged
            // from getLong.
            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
            final List<RemoteConfig.Banner> _tmpBannersList;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfBannersList);
            _tmpBannersList = __converters.stringToBanners(_tmp_6);
            final List<RemoteConfig.StripeItemApp> _tmpStripeItemApps;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfStripeItemApps);
            _tmpStripeItemApps = __converters.stringToStripeItemApps(_tmp_7);
            final RecordingsConfig _tmpRecordingsConfig;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfRecordingsConfig);
            _tmpRecordingsConfig = __converters.stringToRecordingsConfig(_tmp_8);
            final RemoteConfig.EasyLogin _tmpEasyLogin;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfEasyLogin);
            _tmpEasyLogin = __converters.stringToEasyLogin(_tmp_9);
            final RemoteConfig.EasyLoginDebugMode _tmpEasyLoginDebugMode;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfEasyLoginDebugMode);
            _tmpEasyLoginDebugMode = __converters.stringToEasyLoginDebugMode(_tmp_10);
            final ArrayList<String> _tmpDrmChannelList;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfDrmChannelList);
            _tmpDrmChannelList = __converters.stringToArrayString(_tmp_11);
            final RemoteConfig.RefreshStripe _tmpRefreshStripe;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfRefreshStripe);
            _tmpRefreshStripe = __converters.stringToRefreshStripe(_tmp_12);
            final RemoteConfig.LogDrmFailFull _tmpLogDrmFailFull;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfLogDrmFailFull);
            _tmpLogDrmFailFull = __converters.stringToLogDrmFailFull(_tmp_13);
            final RemoteConfig.GroupBySeries _tmpGroupBySeries;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfGroupBySeries);
            _tmpGroupBySeries = __converters.stringToGroupBySeriesConfig(_tmp_14);
            final RemoteConfig.OtpLogin _tmpOtpLogin;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfOtpLogin);
            _tmpOtpLogin = __converters.stringToOtpLogin(_tmp_15);
            final RemoteConfig.AccountActivate _tmpAccountActivate;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfAccountActivate);
            _tmpAccountActivate = __converters.stringToAccountActivate(_tmp_16);
            final RemoteConfig.ContinueWatching _tmpContinueWatching;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfContinueWatching);
            _tmpContinueWatching = __converters.stringToContinueWatchingConfig(_tmp_17);
            final RemoteConfig.SimultaneityError _tmpSimultaneityError;
            final String _tmp_18;
            // simultaneityError and packFutbol use the same nullable read pattern as environment,
            // matching the bindNull branches in both write adapters.
            if (_cursor.isNull(_cursorIndexOfSimultaneityError)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfSimultaneityError);
            }
            if (_tmp_18 == null) {
              _tmpSimultaneityError = null;
            } else {
              _tmpSimultaneityError = __converters.stringToSimultaneityError(_tmp_18);
            }
            final RemoteConfig.PackFutbol _tmpPackFutbol;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfPackFutbol)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfPackFutbol);
            }
            if (_tmp_19 == null) {
              _tmpPackFutbol = null;
            } else {
              _tmpPackFutbol = __converters.stringToPackFutbol(_tmp_19);
            }
            final RemoteConfig.LoginSdk _tmpLoginSdk;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfLoginSdk);
            _tmpLoginSdk = __converters.stringToLoginSdk(_tmp_20);
            final RemoteConfig.Sections _tmpSections;
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfSections);
            _tmpSections = __converters.stringToSections(_tmp_21);
            final RemoteConfig.RefreshMyList _tmpRefreshMyList;
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfRefreshMyList);
            _tmpRefreshMyList = __converters.stringToRefreshMyListConfig(_tmp_22);
            final RemoteConfig.Subscriptions _tmpSubscriptions;
            final String _tmp_23;
            _tmp_23 = _cursor.getString(_cursorIndexOfSubscriptions);
            _tmpSubscriptions = __converters.stringToSubscriptions(_tmp_23);
            final RemoteConfig.ShLiveTv _tmpSuperheroLiveTv;
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfSuperheroLiveTv);
            _tmpSuperheroLiveTv = __converters.stringToShLiveTv(_tmp_24);
            final RemoteConfig.AudioAndSubs _tmpAudioAndSubs;
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfAudioAndSubs);
            _tmpAudioAndSubs = __converters.stringToAudioAndSubs(_tmp_25);
            final RemoteConfig.GaScreenView _tmpGaScreenView;
            final String _tmp_26;
            _tmp_26 = _cursor.getString(_cursorIndexOfGaScreenView);
            _tmpGaScreenView = __converters.stringToGaScreenView(_tmp_26);
            final RemoteConfig.GaZapping _tmpGaZapping;
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfGaZapping);
            _tmpGaZapping = __converters.stringToGaZapping(_tmp_27);
            final RemoteConfig.GaSeek _tmpGaSeek;
            final String _tmp_28;
            _tmp_28 = _cursor.getString(_cursorIndexOfGaSeek);
            _tmpGaSeek = __converters.stringToGaSeek(_tmp_28);
            final RemoteConfig.GaPopupShow _tmpGaPopupShow;
            final String _tmp_29;
            _tmp_29 = _cursor.getString(_cursorIndexOfGaPopupShow);
            _tmpGaPopupShow = __converters.stringToGaPopupShow(_tmp_29);
            final RemoteConfig.GaPopupButton _tmpGaPopupButton;
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfGaPopupButton);
            _tmpGaPopupButton = __converters.stringToGaPopupButton(_tmp_30);
            final RemoteConfig.GaSkipAd _tmpGaSkipAd;
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfGaSkipAd);
            _tmpGaSkipAd = __converters.stringToGaSkipAd(_tmp_31);
            final RemoteConfig.SkipAd _tmpSkipAd;
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfSkipAd);
            _tmpSkipAd = __converters.stringToSkipAd(_tmp_32);
            final RemoteConfig.SdkDip _tmpSdkDip;
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfSdkDip);
            _tmpSdkDip = __converters.stringToSdkDipConfig(_tmp_33);
            final RemoteConfig.SubscriptionsInMainDrawerMenu _tmpSubscriptionsInMainDrawerMenu;
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfSubscriptionsInMainDrawerMenu);
            _tmpSubscriptionsInMainDrawerMenu = __converters.stringToSubscriptionsInMainDrawerMenuConfig(_tmp_34);
            final RemoteConfig.Playerv2 _tmpPlayerV2;
            final String _tmp_35;
            _tmp_35 = _cursor.getString(_cursorIndexOfPlayerV2);
            _tmpPlayerV2 = __converters.stringToPlayerv2(_tmp_35);
            final long _tmpDowngradeValidationInterval;
            // downgradeValidationInterval is read with getLong; the write side always binds a
            // long, so a row stored by insert or update always holds a number here.
            _tmpDowngradeValidationInterval = _cursor.getLong(_cursorIndexOfDowngradeValidationInterval);
            final RemoteConfig.PlaybackSdk _tmpPlaybackSdk;
            final String _tmp_36;
            _tmp_36 = _cursor.getString(_cursorIndexOfPlaybackSdk);
            // stringToPlaybackConfigSdk is the read counterpart of playbackSdkConfigToString at
            // parameter 40; the names differ, but both must handle the same string format.
            _tmpPlaybackSdk = __converters.stringToPlaybackConfigSdk(_tmp_36);
            final RemoteConfig.YouboraInit _tmpYouboraInit;
            final String _tmp_37;
            _tmp_37 = _cursor.getString(_cursorIndexOfYouboraInit);
            _tmpYouboraInit = __converters.stringToYouboraInit(_tmp_37);
            final RemoteConfig.SdkGop _tmpSdkGop;
            final String _tmp_38;
            _tmp_38 = _cursor.getString(_cursorIndexOfSdkGop);
            _tmpSdkGop = __converters.stringToSdkGoPConfig(_tmp_38);
            final RemoteConfig.ConcurrencyState _tmpConcurrencyState;
            final String _tmp_39;
            _tmp_39 = _cursor.getString(_cursorIndexOfConcurrencyState);
            _tmpConcurrencyState = __converters.stringToConcurrencyState(_tmp_39);
            final RemoteConfig.SettingsOption _tmpSettingsOption;
            final String _tmp_40;
            _tmp_40 = _cursor.getString(_cursorIndexOfSettingsOption);
            _tmpSettingsOption = __converters.stringToSettingsOption(_tmp_40);
            final RemoteConfig.RefreshStripePack _tmpRefreshStripePack;
            final String _tmp_41;
            _tmp_41 = _cursor.getString(_cursorIndexOfRefreshStripePack);
            _tmpRefreshStripePack = __converters.stringToRefreshStripePackConfig(_tmp_41);
            final RemoteConfig.SdkRec _tmpSdkRec;
            final String _tmp_42;
            _tmp_42 = _cursor.getString(_cursorIndexOfSdkRec);
            _tmpSdkRec = __converters.stringToSdkRecConfig(_tmp_42);
            final RemoteConfig.StripesSuperTitle _tmpStripesSuperTitle;
            final String _tmp_43;
            _tmp_43 = _cursor.getString(_cursorIndexOfStripesSuperTitle);
            _tmpStripesSuperTitle = __converters.stringToStripesSuperTitle(_tmp_43);
            final List<RemoteConfig.StripeAttributes> _tmpStripesAttributes;
            final String _tmp_44;
            _tmp_44 = _cursor.getString(_cursorIndexOfStripesAttributes);
            _tmpStripesAttributes = __converters.stringToStripeAttributes(_tmp_44);
            final RemoteConfig.SdkEpg _tmpSdkEpg;
            final String _tmp_45;
            _tmp_45 = _cursor.getString(_cursorIndexOfSdkEpg);
            _tmpSdkEpg = __converters.stringToSdkEpgConfig(_tmp_45);
            final RemoteConfig.PacksModeFlexAbono _tmpPacksModeFlexAbono;
            final String _tmp_46;
            _tmp_46 = _cursor.getString(_cursorIndexOfPacksModeFlexAbono);
            _tmpPacksModeFlexAbono = __converters.stringToPacksModeFlexAbono(_tmp_46);
            final RemoteConfig.ContinueWatchingEnhanced _tmpContinueWatchingEnhanced;
            final String _tmp_47;
            _tmp_47 = _cursor.getString(_cursorIndexOfContinueWatchingEnhanced);
            _tmpContinueWatchingEnhanced = __converters.stringToContinueWatchingEnhanced(_tmp_47);
            final RemoteConfig.SearchSdk _tmpSearchSdk;
            final String _tmp_48;
            _tmp_48 = _cursor.getString(_cursorIndexOfSearchSdk);
            _tmpSearchSdk = __converters.stringToSearchSdk(_tmp_48);
            final RemoteConfig.RetailSdk _tmpRetailSdk;
            final String _tmp_49;
            _tmp_49 = _cursor.getString(_cursorIndexOfRetailSdk);
            _tmpRetailSdk = __converters.stringToRetailSdkConfig(_tmp_49);
            final RemoteConfig.AccountNewActivation _tmpAccountNewActivation;
            final String _tmp_50;
            _tmp_50 = _cursor.getString(_cursorIndexOfAccountNewActivation);
            _tmpAccountNewActivation = __converters.stringToAccountNewActivation(_tmp_50);
            final RemoteConfig.SearchWithSlots _tmpSearchWithSlotsActive;
            final String _tmp_51;
            _tmp_51 = _cursor.getString(_cursorIndexOfSearchWithSlotsActive);
            _tmpSearchWithSlotsActive = __converters.stringToSearchWithSlots(_tmp_51);
            final Integer _tmpSearchSectionNavPanelId;
            // searchSectionNavPanelId is boxed: NULL stays null; otherwise getInt returns the
            // stored number, such as 12 when the long 12 was bound earlier.
            if (_cursor.isNull(_cursorIndexOfSearchSectionNavPanelId)) {
              _tmpSearchSectionNavPanelId = null;
            } else {
              _tmpSearchSectionNavPanelId = _cursor.getInt(_cursorIndexOfSearchSectionNavPanelId);
            }
            final RemoteConfig.MultipleFlowId _tmpMultipleFlowId;
            final String _tmp_52;
            _tmp_52 = _cursor.getString(_cursorIndexOfMultipleFlowId);
            _tmpMultipleFlowId = __converters.stringToMultipleFlowIdConfig(_tmp_52);
            final RemoteConfig.FfMora _tmpFfMora;
            final String _tmp_53;
            _tmp_53 = _cursor.getString(_cursorIndexOfFfMora);
            _tmpFfMora = __converters.stringToFfMora(_tmp_53);
            final RemoteConfig.TopMenu _tmpTopMenu;
            final String _tmp_54;
            _tmp_54 = _cursor.getString(_cursorIndexOfTopMenu);
            // stringToTopMenuFeatureFlag pairs with topMenuFeatureFlagToString at parameter 59;
            // changing the string form of topMenu means changing both.
            _tmpTopMenu = __converters.stringToTopMenuFeatureFlag(_tmp_54);
            final RemoteConfig.SsoPgBundles _tmpSsoPgBundles;
            final String _tmp_55;
            _tmp_55 = _cursor.getString(_cursorIndexOfSsoPgBundles);
            _tmpSsoPgBundles = __converters.stringToSsoPgBundles(_tmp_55);
            final RemoteConfig.SalesOnTvSubscriptionsLanding _tmpSalesOnTvSubscriptionsLanding;
            final String _tmp_56;
            _tmp_56 = _cursor.getString(_cursorIndexOfSalesOnTvSubscriptionsLanding);
            _tmpSalesOnTvSubscriptionsLanding = __converters.stringToSalesOnTvSubscriptionsLanding(_tmp_56);
            final RemoteConfig.Skinny _tmpSkinny;
            final String _tmp_57;
            _tmp_57 = _cursor.getString(_cursorIndexOfSkinny);
            _tmpSkinny = __converters.stringToSkinny(_tmp_57);
            final RemoteConfig.BundlesQr _tmpBundlesQr;
            final String _tmp_58;
            _tmp_58 = _cursor.getString(_cursorIndexOfBundlesQr);
            _tmpBundlesQr = __converters.stringToBundlesQr(_tmp_58);
            final RemoteConfig.NewSearchUi _tmpNewSearchUi;
            final String _tmp_59;
            _tmp_59 = _cursor.getString(_cursorIndexOfNewSearchUi);
            _tmpNewSearchUi = __converters.stringToNewSearchUi(_tmp_59);
            final RemoteConfig.NewQrSubsToWebPg _tmpNewQrSubsToWebPg;
            final String _tmp_60;
            _tmp_60 = _cursor.getString(_cursorIndexOfNewQrSubsToWebPg);
            _tmpNewQrSubsToWebPg = __converters.stringToNewQrSubsToWebPg(_tmp_60);
            final RemoteConfig.LogsConfig _tmpLogsConfig;
            final String _tmp_61;
            if (_cursor.isNull(_cursorIndexOfLogsConfig)) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _cursor.getString(_cursorIndexOfLogsConfig);
            }
            if (_tmp_61 == null) {
              _tmpLogsConfig = null;
            } else {
              _tmpLogsConfig = __converters.stringToLogsConfig(_tmp_61);
            }
            final String _tmpPreSearchPageId;
            // preSearchPageId needs no converter; the isNull check keeps a stored NULL as a null
            // String, mirroring bindNull(67) on the write side.
            if (_cursor.isNull(_cursorIndexOfPreSearchPageId)) {
              _tmpPreSearchPageId = null;
            } else {
              _tmpPreSearchPageId = _cursor.getString(_cursorIndexOfPreSearchPageId);
            }
            final RemoteConfig.NewPreSearch _tmpNewPreSearch;
            final String _tmp_62;
            _tmp_62 = _cursor.getString(_cursorIndexOfNewPreSearch);
            _tmpNewPreSearch = __converters.stringToNewPresearch(_tmp_62);
            final RemoteConfig.FfEasyLoginAdjust _tmpFfEasyLoginAdjust;
            final String _tmp_63;
            // ffEasyLoginAdjust is the last nullable column and goes through the same
            // isNull-then-convert steps as logsConfig.
            if (_cursor.isNull(_cursorIndexOfFfEasyLoginAdjust)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getString(_cursorIndexOfFfEasyLoginAdjust);
            }
            if (_tmp_63 == null) {
              _tmpFfEasyLoginAdjust = null;
            } else {
              _tmpFfEasyLoginAdjust = __converters.stringToFfEasyLoginAdjust(_tmp_63);
            }
            // Arguments are positional and must follow the RemoteConfig constructor's parameter
            // order, which here matches the insert column order. Swapping two values of the same
            // type, such as _tmpExpiration and _tmpDowngradeValidationInterval, would still
            // compile but put each value in the wrong field.
            _result = new RemoteConfig(_tmpId,_tmpSdkMinerva,_tmpDrmConfig,_tmpDashULL,_tmpDynamicStripes,_tmpEnvironment,_tmpIgnoredChannelsId,_tmpExpiration,_tmpBannersList,_tmpStripeItemApps,_tmpRecordingsConfig,_tmpEasyLogin,_tmpEasyLoginDebugMode,_tmpDrmChannelList,_tmpRefreshStripe,_tmpLogDrmFailFull,_tmpGroupBySeries,_tmpOtpLogin,_tmpAccountActivate,_tmpContinueWatching,_tmpSimultaneityError,_tmpPackFutbol,_tmpLoginSdk,_tmpSections,_tmpRefreshMyList,_tmpSubscriptions,_tmpSuperheroLiveTv,_tmpAudioAndSubs,_tmpGaScreenView,_tmpGaZapping,_tmpGaSeek,_tmpGaPopupShow,_tmpGaPopupButton,_tmpGaSkipAd,_tmpSkipAd,_tmpSdkDip,_tmpSubscriptionsInMainDrawerMenu,_tmpPlayerV2,_tmpDowngradeValidationInterval,_tmpPlaybackSdk,_tmpYouboraInit,_tmpSdkGop,_tmpConcurrencyState,_tmpSettingsOption,_tmpRefreshStripePack,_tmpSdkRec,_tmpStripesSuperTitle,_tmpStripesAttributes,_tmpSdkEpg,_tmpPacksModeFlexAbono,_tmpContinueWatchingEnhanced,_tmpSearchSdk,_tmpRetailSdk,_tmpAccountNewActivation,_tmpSearchWithSlotsActive,_tmpSearchSectionNavPanelId,_tmpMultipleFlowId,_tmpFfMora,_tmpTopMenu,_tmpSsoPgBundles,_tmpSalesOnTvSubscriptionsLanding,_tmpSkinny,_tmpBundlesQr,_tmpNewSearchUi,_tmpNewQrSubsToWebPg,_tmpLogsConfig,_tmpPreSearchPageId,_tmpNewPreSearch,_tmpFfEasyLoginAdjust);
          } else {
            // An empty table yields null, which the Nullable return of call allows and the caller
            // receives as the suspend result.
            _result = null;
          }
          return _result;
        } finally {
          // Both resources are freed even when a column lookup or a converter throws: the cursor
          // is closed and the pooled query is returned for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists converter classes that would have to be supplied to the database from outside; the list
  // is empty because Converters is instantiated directly by this class's field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
