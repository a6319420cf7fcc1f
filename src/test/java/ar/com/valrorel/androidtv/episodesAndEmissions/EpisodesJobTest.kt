/*
 * Checks that EpisodesAndEmissionsViewModel loads a series' seasons and then pages the chosen
 * season's episodes from the web API that the signed-in LiveTv reaches. Each test builds the view
 * model by hand in newViewModel from LiveTv's clients. Koin must be started first in start(),
 * because two of the constructor's use cases are fetched from it. Dependencies that the tested
 * paths should never touch are built with unused(), so any call to them fails the test. Each
 * result is awaited with waitFor, which polls and idles the main looper between checks, for up to
 * 20 seconds.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import androidx.paging.LoadState
import ar.com.valrorel.androidtv.pagingDiffer
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.db.FlowCoreRoomDatabase
import ar.com.valrorel.androidtv.core.db.repository.ContentModelDBRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepositoryImp
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.IsPlaybackSdkActiveImplUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.core.accounts.di.accountsModule
import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailModelUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import ar.com.valrorel.core.content.domain.useCases.GetSeasonUseCase
import ar.com.valrorel.core.content.domain.useCases.SetContentPurchaseUseCase
import ar.com.valrorel.core.login.di.loginModule
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.RedshiftMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.GetContentEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.RedshiftEventUseCase
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The episodes of a series' season, as the episodes screen loads them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EpisodesJobTest {

    /**
     * JUnit builds a new instance for each test, so every test signs in afresh with its own
     * LiveTv; signIn keeps the profile's JWT in tv.preferences, which coreApi hands out as the
     * account JWT.
     */
    private val tv = LiveTv().apply { signIn() }

    /**
     * Makes a java.lang.reflect.Proxy for interface T whose every method throws an AssertionError
     * naming the method called, so a use of it fails loudly instead of returning a default; T must
     * be an interface, or newProxyInstance throws IllegalArgumentException.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("called: ${m.name}")
    } as T

    @Before
    fun start() {
        // startKoin throws if a Koin application is already running, so any earlier one in the
        // same process is stopped first; stopKoin does nothing when none is running.
        stopKoin()
        startKoin {
            androidContext(tv.app)
            // The login and accounts modules supply the two use cases that newViewModel fetches
            // with get; nothing else in this file comes from Koin.
            modules(loginModule, accountsModule)
        }
    }

    /**
     * Call this only after start(), since the get calls below resolve from Koin and fail without
     * it.
     */
    private fun newViewModel(args: EpisodesAndEmissionsFragmentArgs): EpisodesAndEmissionsViewModel {
        val contents = ContentRepositoryImp(
            ContentService(tv.retrofit, tv.preferences), CurrentContent(), IsDipSdkUseCase(tv.remoteConfig),
            GetContentUseCase(tv.coreApi, CurrentContentCache()), GetDetailSeriesUseCase(tv.coreApi),
            GetProgramInfoUseCase(tv.coreApi)
        )
        // This one throwing config is shared by the error notification, the error code use case,
        // the packs check and both playback-SDK checks, so the tests pass only while loading
        // seasons and episodes reads none of them.
        val config = unused<GetConfigRepository>()
        val purchase = PurchaseContentUseCase(
            RedshiftEventUseCase(unused<RedshiftMediator>(), GetContentEventUseCase()),
            CheckPacksUpdateUseCase(
                PlayerErrorNotificationV2(config, GetPlayerErrorCodeUseCase(config)), get(ar.com.valrorel.core.accounts.domain.useCases.GetTimestampLastPacksUpdateUseCase::class.java),
                get(ar.com.valrorel.core.accounts.domain.useCases.GetAccountServicePacksUseCase::class.java), config
            ),
            ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase(
                unused<ar.com.valrorel.playback.content.domain.ContentRepository>(), SetContentPurchaseUseCase(tv.coreApi),
                IsPlaybackSdkActiveImplUseCase(config)
            ),
            tv.remoteConfig
        )
        // The same contents repository goes in both directly and inside SetCurrentContentUseCase.
        return EpisodesAndEmissionsViewModel(
            args, contents, ContentModelDBRepository(FlowCoreRoomDatabase.getDatabase(tv.app).contentModelDao()),
            tv.recRepository, ConnectivityManager(tv.app, unused<LogglyRepository>(), MainScope()),
            SetCurrentContentUseCase(contents), purchase, GetDetailModelUseCase(tv.coreApi), IsDipSdkUseCase(tv.remoteConfig),
            GetSeasonUseCase(tv.coreApi), IsPlaybackSdkActiveImplUseCase(config)
        )
    }

    @Test
    fun theSeriesSeasonsAndTheEpisodesOfTheChosenSeason() {
        val viewModel = newViewModel(EpisodesAndEmissionsFragmentArgs("1201", "Los Fernández", "", false, ""))
        // The test requests no load here: the series arrives from the view model's own start, so
        // the test only polls until series is set.
        tv.waitFor("the series") { viewModel.series.value != null }
        // Series 1201 is expected to have seasons 1 and 2, with season 1 current on opening.
        assertEquals(listOf(1, 2), viewModel.series.value!!.seasons.items.map { it.seasonNumber })
        assertEquals(1, viewModel.currentSeasonValue.value)

        val differ = pagingDiffer<ContentModel> { it.id }
        // The collect never completes, so this coroutine keeps feeding each new PagingData to the
        // differ for the rest of the test; MainScope runs it on the main looper, which waitFor
        // idles.
        MainScope().launch { viewModel.loadPaging(1).collect { differ.submitData(it) } }
        // The snapshot's items leave out placeholders, so a non-empty list means the first page of
        // season 1 has arrived.
        tv.waitFor("the episodes") { differ.snapshot().items.isNotEmpty() }
        assertEquals("La inauguración", differ.snapshot().items.first().episodeTitle)
    }

    @Test
    fun scrollingPastTheLastSeasonEndsTheEpisodes() {
        val viewModel = newViewModel(EpisodesAndEmissionsFragmentArgs("1201", "Los Fernández", "", false, ""))
        tv.waitFor("the series") { viewModel.series.value != null }

        val differ = pagingDiffer<ContentModel> { it.id }
        // Holds the latest append state that the differ reports; it stays null until the first
        // load-state change.
        var append: LoadState? = null
        differ.addLoadStateListener { append = it.append }
        // Season 2 is the last of the two seasons checked in the first test, so its episodes end
        // the series.
        MainScope().launch { viewModel.loadPaging(2).collect { differ.submitData(it) } }
        tv.waitFor("the episodes") { differ.snapshot().items.isNotEmpty() }
        // The last episode of the last season asks for the next season, which the series does not have.
        differ.getItem(differ.itemCount - 1)
        // Stopping on an Error as well lets the assertion below fail at once instead of waiting
        // out the 20 second limit; an Error's endOfPaginationReached is false, so assertTrue fails
        // on it.
        tv.waitFor("the next season's load") { append is LoadState.Error || append?.endOfPaginationReached == true }
        assertTrue(append!!.endOfPaginationReached)
    }
}
