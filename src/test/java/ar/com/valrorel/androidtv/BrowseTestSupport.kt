package ar.com.valrorel.androidtv

import android.provider.Settings
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import ar.com.valrorel.analytics.di.analyticsModule
import ar.com.valrorel.androidtv.base.koin.modules.appModules
import ar.com.valrorel.androidtv.base.koin.modules.dbModules
import ar.com.valrorel.androidtv.base.koin.modules.playbackModule
import ar.com.valrorel.androidtv.base.koin.modules.repositoryModules
import ar.com.valrorel.androidtv.base.koin.modules.serviceModule
import ar.com.valrorel.androidtv.base.koin.modules.useCaseModule
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.channels.di.channelsModule
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepository
import ar.com.valrorel.androidtv.livetv.LiveTv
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
import ar.com.valrorel.core.login.domain.models.LoginRequest
import ar.com.valrorel.core.login.domain.useCases.LoginUseCase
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
import device.DeviceSecureSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.java.KoinJavaComponent

/**
 * What the browse tests share: a profile of Ana's account (her own unless told) signed in at the backend stand-in, the app's Koin
 * modules as FlowApp loads them, and its remote config fetched into Room as the splash does.
 */
internal class Browse(profileId: String = "2001") {
    val tv = LiveTv().apply { signIn(profileId = profileId) }

    init {
        // Every device has an ANDROID_ID, which the SDK's device identity is made from; Robolectric leaves it unset.
        Settings.Secure.putString(tv.app.contentResolver, Settings.Secure.ANDROID_ID, DeviceSecureSettings.ANDROID_ID)
        stopKoin()
        startKoin {
            androidContext(tv.app)
            modules(
                appModules, dbModules, repositoryModules, useCaseModule, serviceModule, commonModule, networkModule,
                loginModule, bookmarksModule, navPanelModule, pagesModule, accountsModule, databaseAndroidModule,
                myListModule, contentModule, filtersModule, searchModule, contentConfigModule, analyticsModule,
                communicationToolsModule, channelsModule, coreChannelsModule, recordingsModule, moraModule, otpModule,
                prmModule, cdpModule, audioSubsModule, popupComponentModule, tooltipComponentModule, playbackModule,
                playbackPlayerModule, playbackBookmarkModule, playbackEmissionsModule, playbackEpisodesModule,
                playbackSubtitleModule, playbackContentModule, playbackPopupModule,
                sdkModule(Utils.getSdkDevice(macAddress = "", context = tv.app), jsonSdk = "", isSDKConfigJSON = false),
            )
        }
        runBlocking { get<ConfigRepository>().getRemoteConfig("ott", "prod", true).first() }
    }

    inline fun <reified T : Any> get(noinline parameters: ParametersDefinition? = null): T =
        KoinJavaComponent.get(T::class.java, null, parameters)

    /** A login (Ana's unless told) as the login screens ask for it: the LoginUseCase's answer. */
    fun logIn(email: String = "ana@correo.example", password: String = "clave1234") = runBlocking {
        get<LoginUseCase>()(
            LoginRequest(email, password, "", "android-1", "model", "ANDROID_TV", "OTT", "TV",
                "serial", "uuid", "02:00:00:00:00:01", "brand", "14", "3.103.3", "", "", "ARRIS_QAM", ""),
        ).subscribeAndroid().first()
    }

    /**
     * A login, then the account loses "Pack Full Plus" (the stand-in's data), with the packs checked again at each
     * look (the downgrade interval at 0): the downgrade error's start.
     */
    fun logInAndLoseAPack() {
        logIn()
        val remoteConfig = get<RemoteConfigRepositoryDb>()
        runBlocking { remoteConfig.update(remoteConfig.getRemoteConfig()!!.copy(downgradeValidationInterval = 0)) }
        Thread.sleep(1_000) // the packs are read again only after more than the interval (in whole seconds)
        tv.layOver("accounts", """{"customers": [{"customerId": "1001", "packs": ["HBO"]}]}""")
    }

    /** Everything the flow emits from now on. */
    fun <T> collect(flow: Flow<T>): List<T> = mutableListOf<T>().also { list ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { list += it } }
    }
}

/** A paging differ as a list's adapter holds one, telling items apart by their key. */
fun <T : Any> pagingDiffer(key: (T) -> Any?) = AsyncPagingDataDiffer(
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    },
    object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    },
    Dispatchers.Main, Dispatchers.Main
)
