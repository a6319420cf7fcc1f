/*
 * Sets up process-wide services when the application starts. attachBaseContext runs first and
 * installs an uncaught-exception filter. onCreate then initializes PermanentStore through the ctx
 * setter and identifies the user to Dynatrace with the device's ANDROID_ID. It next starts Koin,
 * picking a manufacturer module for STB devices, choosing a MAC address and loading the shared
 * module list, including an SDK module built from that MAC and a bundled JSON asset. State shared
 * across these steps is ctx and the "macAddress" entry of the "FlowSharedPreferences" file, while
 * onTerminate stops the audio service.
 */
package ar.com.valrorel.androidtv.base.koin

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import ar.com.valrorel.analytics.di.analyticsModule
import ar.com.valrorel.androidtv.base.deviceAdapter.DeviceAdapter
import ar.com.valrorel.androidtv.base.koin.modules.aidlModule
import ar.com.valrorel.androidtv.base.koin.modules.appModules
import ar.com.valrorel.androidtv.base.koin.modules.dbModules
import ar.com.valrorel.androidtv.base.koin.modules.playbackModule
import ar.com.valrorel.androidtv.base.koin.modules.repositoryModules
import ar.com.valrorel.androidtv.base.koin.modules.sagemcomModule
import ar.com.valrorel.androidtv.base.koin.modules.serviceModule
import ar.com.valrorel.androidtv.base.koin.modules.obbetiaModule
import ar.com.valrorel.androidtv.base.koin.modules.useCaseModule
import ar.com.valrorel.androidtv.base.koin.modules.workerModule
import ar.com.valrorel.androidtv.base.koin.modules.zteModule
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.channels.di.channelsModule
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.playback.audio.domain.service.stopAudioService
import ar.com.valrorel.audiosubs.di.audioSubsModule
import ar.com.valrorel.cdp.di.cdpModule
import ar.com.valrorel.core.accounts.di.accountsModule
import ar.com.valrorel.core.bookmarks.di.bookmarksModule
import ar.com.valrorel.core.channels.di.channelsModule as coreChannelsModule
import ar.com.valrorel.core.common.di.commonModule
import ar.com.valrorel.core.communicationTools.di.communicationToolsModule
import ar.com.valrorel.core.content.di.contentModule
import ar.com.valrorel.core.contentConfig.di.contentConfigModule
import ar.com.valrorel.core.database.databaseAndroidModule
import ar.com.valrorel.core.filters.di.filtersModule
import ar.com.valrorel.core.login.di.loginModule
import ar.com.valrorel.core.mora.di.moraModule
import ar.com.valrorel.core.mylist.di.myListModule
import ar.com.valrorel.core.navpanel.di.navPanelModule
import ar.com.valrorel.core.network.di.networkModule
import ar.com.valrorel.core.otp.di.otpModule
import ar.com.valrorel.core.pages.di.pagesModule
import ar.com.valrorel.core.popupcomponent.di.popupComponentModule
import ar.com.valrorel.core.recordings.di.recordingsModule
import ar.com.valrorel.core.sdk.di.sdkModule
import ar.com.valrorel.core.search.di.searchModule
import ar.com.valrorel.core.tooltipcomponent.di.tooltipComponentModule
import ar.com.valrorel.playback.bookmark.di.playbackBookmarkModule
import ar.com.valrorel.playback.content.di.playbackContentModule
import ar.com.valrorel.playback.emissions.di.playbackEmissionsModule
import ar.com.valrorel.playback.episodes.episodes.di.playbackEpisodesModule
import ar.com.valrorel.playback.player.di.playbackPlayerModule
import ar.com.valrorel.playback.popup.di.playbackPopupModule
import ar.com.valrorel.playback.subtitle.di.playbackSubtitleModule
import ar.com.valrorel.prm.di.prmModule
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.dynatrace.android.callback.Callback
import com.facebook.stetho.Stetho
import com.minervanetworks.m11.client.sdk.storage.PermanentStore
import java.util.Locale
import java.util.concurrent.TimeoutException
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

class FlowApp : Application() {

	/**
	 * The setter calls PermanentStore.initialize only when the new value differs from the current
	 * one and is non-null, so assigning the same context twice does not initialize the store
	 * again.
	 */
	private var ctx: Context? = null
		set(value) {
			if (field != value) {
				field = value
				value?.let {
					PermanentStore.initialize(it)
				}
			}
		}

	@Synchronized
	private fun isTestingEnv(): Boolean {
		return false
	}

	/**
	 * onCreate reads only the "macAddress" key from this private preferences file, and nothing in
	 * this class writes to it.
	 */
	private fun getPreferencesInstance(): SharedPreferences =
		applicationContext.getSharedPreferences("FlowSharedPreferences", MODE_PRIVATE)

	/**
	 * The audio service is stopped before the superclass call, while applicationContext is still
	 * in use here.
	 */
	override fun onTerminate() {
		applicationContext.stopAudioService()
		super.onTerminate()
	}

	override fun onCreate() {
		// The application is handed to the Dynatrace callback before super.onCreate and before
		// every other startup step below.
		Callback.onCreate(this);
		super.onCreate()

		if (isTestingEnv()) {
			Stetho.initializeWithDefaults(this)
		}

		// Assigning ctx here triggers PermanentStore.initialize, so the store is initialized
		// before startKoin runs and before any module is loaded.
		ctx = applicationContext

		// A missing key and a null result both become "", which the MAC choice below treats as
		// "nothing stored".
		val storedMacAddress = getPreferencesInstance().getString("macAddress", "") ?: ""

		// ANDROID_ID can come back null, and it is passed to Dynatrace.identifyUser unchanged.
		val androidId: String? =
			android.provider.Settings.Secure.getString(baseContext.contentResolver, Settings.Secure.ANDROID_ID)

		Dynatrace.identifyUser(androidId)

		// Collection is set to user-behavior level with crash reporting opted in, applied after
		// the user has been identified.
		Dynatrace.applyUserPrivacyOptions(
			UserPrivacyOptions.builder()
				.withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
				.withCrashReportingOptedIn(true).build()
		);

		startKoin {
			// The Android context and the WorkManager factory are registered before any modules
			// are loaded in this block.
			androidContext(applicationContext)
			workManagerFactory()

			// Only STB devices get a manufacturer module, and at most one is loaded. Both sides
			// are lowercased with Locale.ROOT, so a manufacturer of "ZTE" matches "zte" whatever
			// the device locale. An unmatched manufacturer loads no extra module.
			if (deviceType == DeviceType.STB) {
				val deviceManufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
				val obbetia = DeviceAdapter.Manufacturer.Obbetia.manufacturerString.lowercase(Locale.ROOT)
				val sagemcom = DeviceAdapter.Manufacturer.Sagemcom.manufacturerString.lowercase(Locale.ROOT)
				val zte = DeviceAdapter.Manufacturer.Zte.manufacturerString.lowercase(Locale.ROOT)
				when {
					deviceManufacturer == obbetia -> {
						loadKoinModules(obbetiaModule)
					}
					deviceManufacturer == sagemcom -> {
						loadKoinModules(sagemcomModule)
					}
					deviceManufacturer == zte -> {
						loadKoinModules(zteModule)
					}
				}
			}

			// The stored MAC is used only on an STB with a non-empty value. A non-STB device
			// always gets a generated MAC, even when one is stored. ctx was set above, so the
			// applicationContext fallback applies only if ctx is null.
			val mac: String =
				if (storedMacAddress.isNotEmpty() && deviceType == DeviceType.STB) {
					storedMacAddress
				} else {
					Utils.generateMac(context = ctx ?: applicationContext)
				}

			// The SDK module is built here from the MAC chosen above and the text of the config
			// asset, with isSDKConfigJSON passed as false.
			loadKoinModules(
				listOf(
					aidlModule,
					appModules,
					dbModules,
					repositoryModules,
					useCaseModule,
					serviceModule,
					commonModule,
					channelsModule,
					workerModule,
					networkModule,
					loginModule,
					bookmarksModule,
					navPanelModule,
					pagesModule,
					accountsModule,
					sdkModule(
						sdkDevice = Utils.getSdkDevice(
							macAddress = mac,
							context = applicationContext
						),
						jsonSdk = getConfig(),
						isSDKConfigJSON = false
					),
					databaseAndroidModule,
					otpModule,
					prmModule,
					myListModule,
					contentModule,
					cdpModule,
					audioSubsModule,
					filtersModule,
					searchModule,
					recordingsModule,
					popupComponentModule,
					tooltipComponentModule,
					contentConfigModule,
					coreChannelsModule,
					moraModule,
					analyticsModule,
					communicationToolsModule,
					//---- Player modules
					playbackModule,
					playbackPlayerModule,
					playbackBookmarkModule,
					playbackContentModule,
					playbackEmissionsModule,
					playbackEpisodesModule,
					playbackPopupModule,
					playbackSubtitleModule,
					commonModule,
				)
			)
		}
	}

	/**
	 * The whole asset is read as UTF-8 and the reader is closed by use. Any exception, such as a
	 * missing asset or a read failure, yields "" instead of stopping startup.
	 */
	private fun getConfig(): String {
		return try {
			applicationContext
				.assets
				.open("config_minerva_sdk.json")
				.bufferedReader(Charsets.UTF_8)
				.use { it.readText() }
		} catch (e: Exception) {
			""
		}
	}

    /**
     * attachBaseContext runs before onCreate, so the exception filter is in place for the whole
     * startup sequence.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        finalizeWatchdogGc()
    }

    // Swallows TimeoutExceptions raised by the finalizer watchdog instead of crashing the app
    private fun finalizeWatchdogGc() {
        // The previous handler is captured so that unfiltered exceptions can still be forwarded to
        // it. Forwarding happens only if such a handler existed.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (!(t.name == "FinalizerWatchdogDaemon" && e is TimeoutException)) {
                defaultHandler?.uncaughtException(t, e)
            }
        }
    }
}
