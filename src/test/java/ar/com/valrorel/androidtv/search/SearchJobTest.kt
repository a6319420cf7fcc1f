/*
 * Builds SearchViewModel by hand from repositories over the app's Room database and the fake TV's
 * retrofit, preferences and core API. The selected profile lives in the auth table: selectProfile
 * replaces its single row, and a view model built afterwards reads the search history of the
 * account that row names. The analytics and logging dependencies are proxies that throw on any
 * call, so the test fails if search reaches them. The test searches as one profile, then checks
 * that a second profile's view model sees an empty history.
 */
package ar.com.valrorel.androidtv.search

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.redshift.data.RedShiftRepositoryImpl
import ar.com.valrorel.androidtv.analytics.redshift.data.RedShiftService
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetDeviceTypeUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogSearchAllUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.db.FlowCoreRoomDatabase
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.db.repository.ParentalControlRepository
import ar.com.valrorel.androidtv.core.db.repository.SearchHistoryRepository
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepositoryImp
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepositoryImp
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.search.repository.SearchRepositoryImp
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchSectionNavPanelId
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchStripesIdsUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchSDKEnabled
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchWithSlotsEnabled
import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import ar.com.valrorel.core.navpanel.data.NavPanelApi
import ar.com.valrorel.core.navpanel.domain.useCases.GetNavPanelUseCase
import ar.com.valrorel.core.pages.data.LiveEnds
import ar.com.valrorel.core.pages.data.PagesRepository
import ar.com.valrorel.core.pages.domain.useCases.GetSearchStripesIdUseCase
import ar.com.valrorel.core.search.domain.useCases.SearchAllLegacyUseCase
import ar.com.valrorel.core.search.domain.useCases.SearchAllUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legacy search, its results and its history per profile. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchJobTest {

    /**
     * signIn runs while the test instance is constructed, before the fields below use tv.app,
     * because fields initialise in declaration order.
     */
    private val tv = LiveTv().apply { signIn() }
    private val db = FlowCoreRoomDatabase.getDatabase(tv.app)
    private val authDb = AuthDBRepository(db.authDao())
    private val accounts = AccountRepository(db.accountDao())
    /**
     * Returns a JDK dynamic proxy for interface T whose every method throws AssertionError naming
     * the method; reified T makes the class literal available at run time. Proxy supports only
     * interfaces, and equals, hashCode and toString also go through the handler, so even printing
     * the object throws.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("called: ${m.name}")
    } as T

    /**
     * Each call builds a fresh dependency graph, including a new ParentalControlManager. Only the
     * database, preferences, retrofit and core API from tv are shared between view models.
     */
    private fun newViewModel(): SearchViewModel {
        // This content repository reaches the view model only through SetCurrentContentUseCase.
        val contents = ContentRepositoryImp(
            ContentService(tv.retrofit, tv.preferences), CurrentContent(), IsDipSdkUseCase(tv.remoteConfig),
            GetContentUseCase(tv.coreApi, CurrentContentCache()), GetDetailSeriesUseCase(tv.coreApi),
            GetProgramInfoUseCase(tv.coreApi)
        )
        return SearchViewModel(
            SearchHistoryRepository(db.searchHistoryDao()),
            AuthRepositoryImp(tv.retrofit, ParentalControlRepository(db.parentalControlDao()), authDb, accounts, tv.remoteConfig, tv.preferences),
            SearchRepositoryImp(tv.retrofit, tv.preferences, SearchAllLegacyUseCase(tv.coreApi), IsSearchSDKEnabled(tv.remoteConfig)),
            ParentalControlManager(tv.preferences),
            SendAnalyticsEventUseCase(unused<AnalyticsRepository>()),
            ConnectivityManager(tv.app, unused<LogglyRepository>(), MainScope()),
            LogSearchAllUseCase(
                RedShiftStrategy(CoroutineScope(Dispatchers.IO), RedShiftRepositoryImpl(RedShiftService(tv.retrofit), tv.preferences), GetDeviceTypeUseCase(tv.app)),
                RedShiftLogFactory(RedShiftTimeRegister())
            ),
            SetCurrentContentUseCase(contents),
            SearchAllUseCase(tv.coreApi),
            IsSearchWithSlotsEnabled(tv.remoteConfig),
            GetSearchStripesIdsUseCase(
                GetSearchStripesIdUseCase(tv.coreApi, PagesRepository(tv.coreApi, LiveEnds())),
                GetSearchSectionNavPanelId(tv.remoteConfig), GetNavPanelUseCase(NavPanelApi(Json { ignoreUnknownKeys = true }))
            )
        )
    }

    /**
     * Deletes whatever auth row exists and writes row 1 naming the account, so one selection is
     * held at a time. runBlocking finishes the switch before the next view model is built.
     */
    private fun selectProfile(id: String) = runBlocking {
        authDb.getAuth()?.let { authDb.delete(it) }
        authDb.insert(AuthModel(id = 1, selectedAccountId = id))
    }

    @Test
    fun findsTheTitleAndKeepsTheSearchInTheProfilesHistoryButNotAnEmptyOne() {
        // Both profiles need account rows before either can be selected.
        runBlocking { accounts.insert(listOf(Account(id = "2001", userName = "Ana"), Account(id = "2002", userName = "Bruno"))) }
        selectProfile("2001")
        val viewModel = newViewModel()

        viewModel.initSearch("   ")
        viewModel.initSearch("  Misión ")
        tv.waitFor("the results") { viewModel.searchList.value != null }
        // single() fails unless exactly one result group has type "vod".
        val vod = viewModel.searchList.value!!.single { it.type == "vod" }
        assertEquals(listOf("Misión Andes"), vod.contents.map { it.title })

        viewModel.loadSearches()
        tv.waitFor("the history") { viewModel.searches.value != null }
        // The history holds only "Mision": the blank query added nothing, and "  Misión " was
        // stored trimmed and without its accent.
        assertEquals(listOf("Mision"), viewModel.searches.value)

        // Another profile has a history of its own.
        selectProfile("2002")
        // A new view model is built after the switch, so its history query runs with the second
        // account selected.
        val other = newViewModel()
        other.loadSearches()
        tv.waitFor("the other history") { other.searches.value != null }
        // The second profile's history is empty even though the first profile's search was stored.
        assertTrue(other.searches.value!!.isEmpty())
    }
}
