/*
 * Declares the Koin dependency graph for the data-layer repositories, a few use cases and shared
 * objects such as analytics, connectivity and device type, and defines the plain provider
 * functions that build each implementation. A definition's lambda runs the first time its type is
 * requested (single) or on every request (factory). Each bare get() inside a lambda resolves
 * another definition by the parameter type it is passed to. Most network repositories receive a
 * Retrofit from a builder function called inline, whose own arguments also come from the graph.
 * The provider functions only forward their parameters to constructors.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import android.content.Context

import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.analytics.data.repository.AnalyticsRepositoryImpl
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.redshift.data.RedShiftRepositoryImpl
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftRepository
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.LogDataUseCase
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.db.repository.ParentalControlRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthEasyLoginRepository
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthEasyLoginRepositoryImp
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepositoryImp
import ar.com.valrorel.androidtv.core.features.binge.repository.BingeRepository
import ar.com.valrorel.androidtv.core.features.binge.repository.BingeRepositoryImp
import ar.com.valrorel.androidtv.core.features.bookmark.repository.BookmarkRepository
import ar.com.valrorel.androidtv.core.features.bookmark.repository.BookmarkRepositoryImp
import ar.com.valrorel.androidtv.core.features.config.data.GeoService
import ar.com.valrorel.androidtv.core.features.config.data.VersionCheckRepositoryImpl
import ar.com.valrorel.androidtv.core.features.config.domain.VersionCheckRepository
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepositoryImp
import ar.com.valrorel.androidtv.core.features.continueMyContent.WatchingRepository
import ar.com.valrorel.androidtv.core.features.continueMyContent.WatchingRepositoryImp
import ar.com.valrorel.androidtv.core.features.dynamicStripes.repository.DynamicRepository
import ar.com.valrorel.androidtv.core.features.dynamicStripes.repository.DynamicRepositoryImp
import ar.com.valrorel.androidtv.core.features.favorites.repository.FavRepository
import ar.com.valrorel.androidtv.core.features.favorites.repository.FavRepositoryImp
import ar.com.valrorel.androidtv.core.features.filters.repository.FilterRepository
import ar.com.valrorel.androidtv.core.features.filters.repository.FilterRepositoryImp
import ar.com.valrorel.androidtv.core.features.geo.GeoRepository
import ar.com.valrorel.androidtv.core.features.geo.GeoRepositoryImp
import ar.com.valrorel.androidtv.core.features.ip.repository.IpRepository
import ar.com.valrorel.androidtv.core.features.ip.repository.IpRepositoryImp
import ar.com.valrorel.androidtv.core.features.location.repository.LocationRepository
import ar.com.valrorel.androidtv.core.features.location.repository.LocationRepositoryImp
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepositoryImp
import ar.com.valrorel.androidtv.core.features.packs.repository.PacksActivationRepositoryImpl
import ar.com.valrorel.androidtv.core.features.packs.repository.PacksRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepository
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepositoryImp
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepositoryImp
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepository
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepositoryImp
import ar.com.valrorel.androidtv.core.features.retail.repository.RetailRepository
import ar.com.valrorel.androidtv.core.features.retail.repository.RetailRepositoryImpl
import ar.com.valrorel.androidtv.core.features.search.repository.SearchRepository
import ar.com.valrorel.androidtv.core.features.search.repository.SearchRepositoryImp
import ar.com.valrorel.androidtv.core.features.weather.repository.WeatherRepository
import ar.com.valrorel.androidtv.core.features.weather.repository.WeatherRepositoryImp
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.detailNavigation.DetailContentFactory
import ar.com.valrorel.androidtv.home.domain.usecase.GetSuperTitleStripesAttributesUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkRecUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.GetContentUseCase as PlaybackGetContentUseCase
import ar.com.valrorel.androidtv.playback.popupComponent.domain.useCase.RedirectComponentUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchSDKEnabled
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryImp
import ar.com.valrorel.androidtv.subscriptions.data.repository.SubscriptionsRepositoryImp
import ar.com.valrorel.androidtv.subscriptions.domain.repository.PacksRemoteConfigRepository
import ar.com.valrorel.androidtv.subscriptions.domain.repository.SubscriptionsRepository
import ar.com.valrorel.core.accounts.domain.IAccountsRepository
import ar.com.valrorel.core.content.data.local.NotPurchasedCache
import ar.com.valrorel.core.mylist.domain.useCases.MyListChangeUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecordingUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteScheduleUseCase
import ar.com.valrorel.core.recordings.domain.useCases.GetQuotaUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecAllEmissionsForSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecCheckUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecDetailSeasonUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecInfoUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecSingleEmissionUseCase
import ar.com.valrorel.core.search.domain.useCases.SearchAllLegacyUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase
import ar.com.valrorel.playback.player.data.DrmMutexRepositoryImpl
import ar.com.valrorel.playback.player.domain.IDrmMutexRepository
import ar.com.valrorel.playback.player.domain.usecase.GetSourceDataUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Every definition here is lazy, so nothing is built until first requested. A single keeps one
 * instance for the container's lifetime, while a factory creates a new one for each injection. A
 * dependency missing from the graph fails when the type is first resolved, not when the module
 * loads.
 */
val repositoryModules = module {
    // The type is inferred from provideRenewToken's return type, so consumers must ask for
    // SessionManagement. Being a single, any state it holds is seen by every injector.
    single { provideRenewToken() }

    // provideRetrofit runs inside this lambda, so its Retrofit is requested once, when
    // FavRepository is first resolved. The three following get() calls resolve
    // SharedPreferencesRepository, IsDipSdkUseCase and MyListChangeUseCase, typed by
    // provideFavRepositoryImp's parameters.
    single<FavRepository> {
        provideFavRepositoryImp(
            provideRetrofit(get(), get(), get()),
            get(), get(), get()
        )
    }

    // The Retrofit plus eleven get() calls, each typed by its position in provideRecApiCore:
    // shared preferences, IsSdkRecUseCase, then the nine recording use cases. Adding or reordering
    // a parameter there changes what each get() resolves, and a wrong count does not compile.
    single<RecRepository> {
        provideRecApiCore(
            provideRetrofit(get(), get(), get()), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // As a factory, each injection builds a fresh VersionCheckRepositoryImpl with newly resolved
    // dependencies, so any state it keeps is not shared between callers.
    factory<VersionCheckRepository> { VersionCheckRepositoryImpl(get(), get(), get()) }

    // Also a factory. The five get() calls take their types from ConfigRepositoryImp's constructor
    // parameters.
    factory<ConfigRepository> { ConfigRepositoryImp(get(), get(), get(), get(), get()) }

    // One ParentalControlManager for the whole container, built over the shared-preferences
    // repository, so all consumers see the same instance.
    single<ParentalControlManager> { provideParentalControlManager(get()) }

    // After the Retrofit, the get() calls follow provideDynamicApi's order: remote-config DB,
    // shared preferences, then the super-title and adult stripe use cases.
    single<DynamicRepository> {
        provideDynamicApi(
            provideRetrofit(get(), get(), get()), get(), get(), get(),
            get()
        )
    }

    factory<PacksRemoteConfigRepository> { PacksRemoteConfigRepositoryImp(get(), get(), get()) }

    // The CoroutineScope on Dispatchers.IO is created once, when this single is first resolved,
    // and belongs to that ConnectivityManager for as long as the container holds it. Work launched
    // on it runs off the main thread.
    single<ConnectivityManager> { ConnectivityManager(get(), get(), CoroutineScope(Dispatchers.IO)) }

    // Uses provideAuthRetrofit rather than provideRetrofit. The five get() calls resolve the
    // parental-control, auth DB, account and remote-config repositories and shared preferences, in
    // that order.
    single<AuthRepository> {
        provideLoginApi(provideAuthRetrofit(get(), get(), get()), get(), get(), get(), get(), get())
    }
    factory<RetailRepository> { RetailRepositoryImpl(get()) }

    factory<GeoRepository> { GeoRepositoryImp(get(), get()) }

    factory<PacksRepository> { PacksActivationRepositoryImpl(get(), get(), get()) }

    // The IP client Retrofit builder takes two values from the graph. The repository is then kept
    // as a single.
    single<IpRepository> { provideIpApi(provideIpClientRetrofit(get(), get())) }

    // Resolves nothing from the graph, because the location Retrofit builder takes no arguments.
    single<LocationRepository> { provideLocationApi(provideLocationClientRetrofit()) }

    // The weather Retrofit builder takes no graph arguments; only the shared-preferences
    // repository is resolved here.
    single<WeatherRepository> { provideWeatherApi(provideWeatherRetrofit(), get()) }

    // After the Retrofit, the resolved arguments follow provideSearchApi's order: shared
    // preferences, SearchAllLegacyUseCase, IsSearchSDKEnabled.
    single<SearchRepository> {
        provideSearchApi(
            provideRetrofit(get(), get(), get()),
            get(), get(), get()
        )
    }

    // Because this is a factory, provideAuthRetrofit is called again on every injection of
    // SubscriptionsRepository, unlike the singles, where the builder runs only once.
    factory<SubscriptionsRepository> {
        SubscriptionsRepositoryImp(provideAuthRetrofit(get(), get(), get()), get())
    }

    // factoryOf calls the RedShiftRepositoryImpl constructor with get() for each of its
    // parameters. bind also registers the result under RedShiftRepository, so requests for either
    // type get a new instance.
    factoryOf(::RedShiftRepositoryImpl) bind RedShiftRepository::class

    // A single that depends on ContentRepository, which is a factory. The ContentRepositoryImp
    // built when this single is first resolved stays inside it and is separate from the instances
    // other consumers receive.
    single<DetailContentFactory> {
        provideDetailContentFactory(get(), get(), get(), get())
    }

    // Six constructor arguments, all resolved by type, with a new ContentRepositoryImp for each
    // request.
    factory<ContentRepository> {
        ContentRepositoryImp(get(), get(), get(), get(), get(), get())
    }

    // A String registered under the qualifier URL_BASE_APP. Consumers must inject it with
    // get(named("URL_BASE_APP")), because an unqualified String request does not match a named
    // definition.
    single(named("URL_BASE_APP")) { "https://web.streaming.example" }

    // Registered under its concrete type only, with one dependency resolved by type.
    factory { RedirectComponentUseCase(get()) }

    // PRM uses provideContentPRMRetrofit. The four following get() calls supply shared
    // preferences, the remote-config DB, IAccountsRepository and LogDataUseCase.
    single<PRMRepository> {
        providePRMApi(
            provideContentPRMRetrofit(get(), get(), get()),
            get(), get(), get(), get()
        )
    }

    // Resolves the FirebaseAnalytics single declared further down. Koin looks definitions up at
    // resolution time, so their order inside the module does not matter.
    single<AnalyticsRepository> { provideAnalyticsApi(get(), get()) }

    // The class is imported under the alias PlaybackGetContentUseCase but registered under its
    // real class, and consumers inject that class.
    factoryOf(::PlaybackGetContentUseCase)

    single<FilterRepository> { provideFilterApi(provideRetrofit(get(), get(), get()), get()) }

    // Loggly has its own two-argument Retrofit builder. The remaining get() calls map to shared
    // preferences, GeoService, the remote-config DB and GetSourceDataUseCase.
    single<LogglyRepository> {
        provideLogglyApi(provideRetrofitLoggly(get(), get()), get(), get(), get(), get())
    }

    // Only the Retrofit and the shared-preferences repository are needed.
    single<WatchingRepository> { provideWatchingApi(provideRetrofit(get(), get(), get()), get()) }

    // NotPurchasedCache is the third argument. Since this is a single, the repository keeps
    // whichever NotPurchasedCache the graph supplies at first resolution.
    single<BingeRepository> { provideBingeApi(provideRetrofit(get(), get(), get()), get(), get()) }

    // The easy-login repository needs only a Retrofit from its own two-argument builder.
    single<AuthEasyLoginRepository> { providerEasyLoginApi(provideAuthEasyLoginRetrofit(get(), get())) }

    // Bookmarks go through provideEventRetrofit, a separate builder from provideRetrofit.
    single<BookmarkRepository> { provideBookMarkApi(provideEventRetrofit(get(), get(), get()), get()) }

    // androidContext() returns the Context given to Koin at startup and throws if none was
    // provided.
    single { provideFirebaseAnalytics(androidContext()) }

    // getDeviceType() runs once, at first resolution, and that result is reused for the
    // container's lifetime.
    single<DeviceType> { provideDeviceType() }

    // Creates a new DrmMutexRepositoryImpl for each injection, and bind exposes it as
    // IDrmMutexRepository.
    factoryOf(::DrmMutexRepositoryImpl) bind IDrmMutexRepository::class
}

/**
 * Forwards its arguments unchanged to FavRepositoryImp, so the repository can also be built
 * without Koin.
 */
fun provideFavRepositoryImp(
    retrofit: Retrofit, sharedPreferencesRepository: SharedPreferencesRepository,
    isDipSdkUseCase: IsDipSdkUseCase, myListChangeUseCase: MyListChangeUseCase
): FavRepository = FavRepositoryImp(retrofit, sharedPreferencesRepository, isDipSdkUseCase, myListChangeUseCase)

/**
 * The parameter order here fixes the type each positional get() in the RecRepository definition
 * resolves to. The constructor receives the arguments in the same order.
 */
fun provideRecApiCore(
    retrofit: Retrofit, sharedPreferencesRepository: SharedPreferencesRepository, isSdkRecUseCase: IsSdkRecUseCase,
    recCheckUseCase: RecCheckUseCase, recAllEmissionsForSeriesUseCase: RecAllEmissionsForSeriesUseCase,
    deleteScheduleUseCase: DeleteScheduleUseCase, recSingleEmissionUseCase: RecSingleEmissionUseCase,
    deleteRecordingUseCase: DeleteRecordingUseCase, deleteRecSeriesUseCase: DeleteRecSeriesUseCase,
    recInfoUseCase: RecInfoUseCase, getQuotaUseCase: GetQuotaUseCase,
    recDetailSeasonUseCase: RecDetailSeasonUseCase
): RecRepository = RecRepositoryImp(
    retrofit, sharedPreferencesRepository, isSdkRecUseCase, recCheckUseCase, recAllEmissionsForSeriesUseCase,
    deleteScheduleUseCase, recSingleEmissionUseCase, deleteRecordingUseCase, deleteRecSeriesUseCase, recInfoUseCase,
    getQuotaUseCase, recDetailSeasonUseCase
)

/**
 * Builds a manager over the shared-preferences repository; the single above keeps one instance.
 */
fun provideParentalControlManager(sharedPreferencesRepository: SharedPreferencesRepository): ParentalControlManager =
    ParentalControlManager(sharedPreferencesRepository)

/**
 * Passes both the legacy search use case and the SDK-enabled check to SearchRepositoryImp.
 */
fun provideSearchApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository,
    searchAllLegacyUseCase: SearchAllLegacyUseCase,
    isSearchSDKEnabled: IsSearchSDKEnabled
): SearchRepository = SearchRepositoryImp(retrofit, sharedPreferencesRepository, searchAllLegacyUseCase, isSearchSDKEnabled)

/**
 * The repository's only dependency is its Retrofit.
 */
fun provideIpApi(retrofit: Retrofit): IpRepository = IpRepositoryImp(retrofit)

fun provideLocationApi(retrofit: Retrofit): LocationRepository = LocationRepositoryImp(retrofit)

/**
 * Pairs the weather Retrofit with shared preferences.
 */
fun provideWeatherApi(retrofit: Retrofit, sharedPreferencesRepository: SharedPreferencesRepository): WeatherRepository {
    return WeatherRepositoryImp(retrofit, sharedPreferencesRepository)
}

/**
 * Combines content, recordings, channel content and connectivity. It is called from a single
 * definition, so all four are resolved once.
 */
fun provideDetailContentFactory(
    contentRepository: ContentRepository,
    recRepository: RecRepository,
    getChannelContentUseCase: GetChannelContentUseCase,
    connectivityManager: ConnectivityManager
): DetailContentFactory = DetailContentFactory(contentRepository, recRepository, getChannelContentUseCase, connectivityManager)

/**
 * Wraps an Android Context in SharedPreferencesRepositoryImpl.
 */
fun provideSharedPreferences(context: Context): SharedPreferencesRepository = SharedPreferencesRepositoryImpl(context)

/**
 * Forwards five dependencies in parameter order to DynamicRepositoryImp.
 */
fun provideDynamicApi(
    retrofit: Retrofit,
    remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    sharedPreferencesRepository: SharedPreferencesRepository,
    getSuperTitleStripesAttributesUseCase: GetSuperTitleStripesAttributesUseCase,
    getAdultStripesUseCase: GetAdultStripesUseCase
): DynamicRepository = DynamicRepositoryImp(
    retrofit,
    remoteConfigRepositoryDb,
    sharedPreferencesRepository,
    getSuperTitleStripesAttributesUseCase,
    getAdultStripesUseCase
)

/**
 * The Loggly repository receives GeoService and GetSourceDataUseCase alongside shared preferences
 * and remote config.
 */
fun provideLogglyApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository,
    geoService: GeoService,
    remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    getSourceDataUseCase: GetSourceDataUseCase
): LogglyRepository =
    LogglyRepositoryImp(
        retrofit,
        sharedPreferencesRepository,
        geoService,
        remoteConfigRepositoryDb,
        getSourceDataUseCase
    )

/**
 * The auth repository gets three database-backed repositories plus remote config and preferences.
 */
fun provideLoginApi(
    retrofit: Retrofit,
    parentalControlRepository: ParentalControlRepository,
    authDBRepository: AuthDBRepository,
    accountRepository: AccountRepository,
    remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    sharedPreferencesRepository: SharedPreferencesRepository
): AuthRepository =
    AuthRepositoryImp(
        retrofit,
        parentalControlRepository,
        authDBRepository,
        accountRepository,
        remoteConfigRepositoryDb,
        sharedPreferencesRepository
    )

/**
 * Builds the continue-watching repository from its Retrofit and preferences.
 */
fun provideWatchingApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository
): WatchingRepository =
    WatchingRepositoryImp(
        retrofit,
        sharedPreferencesRepository
    )

/**
 * Combines the Firebase instance with shared preferences.
 */
fun provideAnalyticsApi(
    firebaseAnalytics: FirebaseAnalytics,
    sharedPreferencesRepository: SharedPreferencesRepository
): AnalyticsRepository = AnalyticsRepositoryImpl(firebaseAnalytics, sharedPreferencesRepository)

/**
 * Builds the filter repository from its Retrofit and preferences.
 */
fun provideFilterApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository
): FilterRepository = FilterRepositoryImp(retrofit, sharedPreferencesRepository)

/**
 * Passes NotPurchasedCache through to BingeRepositoryImp.
 */
fun provideBingeApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository,
    notPurchasedCache: NotPurchasedCache
): BingeRepository = BingeRepositoryImp(retrofit, sharedPreferencesRepository, notPurchasedCache)

/**
 * Builds the bookmark repository from its Retrofit and preferences.
 */
fun provideBookMarkApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository
): BookmarkRepository =
    BookmarkRepositoryImp(
        retrofit,
        sharedPreferencesRepository
    )

fun providerEasyLoginApi(retrofit: Retrofit): AuthEasyLoginRepository = AuthEasyLoginRepositoryImp(retrofit)

/**
 * Forwards the Retrofit and four resolved dependencies to PRMRepositoryImp in the same order.
 */
fun providePRMApi(
    retrofit: Retrofit,
    sharedPreferencesRepository: SharedPreferencesRepository,
    remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    iAccountsRepository: IAccountsRepository,
    logDataUseCase: LogDataUseCase
): PRMRepository = PRMRepositoryImp(retrofit, sharedPreferencesRepository, remoteConfigRepositoryDb, iAccountsRepository, logDataUseCase)

/**
 * FirebaseAnalytics.getInstance returns the process-wide instance for the application, so the
 * single adds no second instance.
 */
fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

/**
 * Creates a new SessionManagement on each call; the single definition is what makes it shared.
 */
fun provideRenewToken(): SessionManagement = SessionManagement()

/**
 * Each direct call recomputes the value, while the Koin single caches the first result.
 */
fun provideDeviceType(): DeviceType = getDeviceType()
