/*
 * Checks EpgViewModel against the web API that the signed-in LiveTv reaches. It covers the channel
 * line-up, programmes loaded around a time with gaps filled, a further window on scrolling right,
 * a jump by typed channel number, the parental restriction, and opening a programme on air. The
 * view model is built by hand from LiveTv's clients. Its one-off events are collected into events
 * from construction on, so a navigation can be checked later. Every step that waits polls with
 * waitFor, which idles the main looper between checks.
 */
package ar.com.valrorel.androidtv.livetv

import android.view.KeyEvent
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.androidtv.channels.data.repository.IChannelsRepositoryImp
import ar.com.valrorel.androidtv.channels.domain.useCases.AddProgramListToLocalCacheUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetBulkChannelContentUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetChannelsUseCase
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepositoryImp
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.epg.EpgEvents
import ar.com.valrorel.androidtv.epg.EpgViewModel
import ar.com.valrorel.androidtv.epg.ScrollDirection
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkEpgEnableUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.core.channels.data.ChannelsRemote
import ar.com.valrorel.core.channels.domain.useCases.GetBulkChannelsContentUseCase
import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.mora.domain.MoraState
import ar.com.valrorel.core.mora.domain.useCases.MoraShownInEPGUseCase
import ar.com.valrorel.core.mora.domain.useCases.ShowMoraInEPGUseCase
import com.russhwolf.settings.SharedPreferencesSettings
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ar.com.valrorel.core.channels.domain.useCases.GetChannelsUseCase as CoreGetChannelsUseCase

/** The guide, channels by time, its gaps filled, a number jump and a programme on air. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EpgJobTest {

    private val tv = LiveTv().apply { signIn() }
    /**
     * Any call to the log repository fails the test with the method's name, so the connectivity
     * manager must log nothing on the tested paths.
     */
    private val noLogs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogglyRepository::class.java)) { _, m, _ ->
        throw AssertionError("logged: ${m.name}")
    } as LogglyRepository
    private val channelsRemote = ChannelsRemote(tv.coreApi)
    private val channels = IChannelsRepositoryImp(
        ChannelService(tv.retrofit), tv.preferences, IsSdkEpgEnableUseCase(tv.remoteConfig),
        GetBulkChannelsContentUseCase(tv.coreApi, channelsRemote), CoreGetChannelsUseCase(tv.coreApi, channelsRemote)
    )
    private val contents = ContentRepositoryImp(
        ContentService(tv.retrofit, tv.preferences), CurrentContent(), IsDipSdkUseCase(tv.remoteConfig),
        GetContentUseCase(tv.coreApi, CurrentContentCache()), GetDetailSeriesUseCase(tv.coreApi),
        GetProgramInfoUseCase(tv.coreApi)
    )
    private val parental = ParentalControlManager(tv.preferences)
    /**
     * Mode 0 is Context.MODE_PRIVATE; the login data cache and both MoraState instances sit on
     * this one settings store, so they see the same values.
     */
    private val settings = SharedPreferencesSettings(tv.app.getSharedPreferences("core", 0))
    private val viewModel = EpgViewModel(
        contents, GetChannelsUseCase(channels), GetBulkChannelContentUseCase(channels),
        AddProgramListToLocalCacheUseCase(channels), tv.remoteConfig, parental,
        ConnectivityManager(tv.app, noLogs, MainScope()), SetCurrentContentUseCase(contents),
        ShowMoraInEPGUseCase(LoginDataCache(settings), MoraState(settings)), MoraShownInEPGUseCase(MoraState(settings)),
        GenerateQrCodeUseCase()
    )
    private val events = mutableListOf<Any>()

    init {
        // Dispatchers.Unconfined starts the collector at once on the constructing thread, so it is
        // subscribed before any test step; the collect never ends, so events keeps growing for the
        // whole test.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
    }

    /** Tomorrow at the given UTC hour and minute. */
    private fun tomorrowAt(hour: Int, minute: Int = 0) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
        // The day is added first, then the fields are set: tomorrowAt(13, 30) is tomorrow at
        // 13:30:00.000 UTC in epoch milliseconds. Zeroing seconds and milliseconds lets the
        // filler's bounds be compared with == below. Using tomorrow keeps the whole window after
        // now at any hour the test runs.
        add(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    @Test
    fun theGuideLoadsProgrammesAroundATimeFillsGapsJumpsByNumberAndOpensTheOneOnAir() {
        // The test asks for nothing first: the channels come from the view model's construction.
        tv.waitFor("the channels") { viewModel.channels.value != null }
        val lineUp = viewModel.channels.value!!
        // These are the channel numbers in line-up order; 101 sits at index 5.
        assertEquals(listOf(2, 5, 7, 10, 13, 101, 150, 900), lineUp.map { it.contentChannel.number })

        // Three hours either side of tomorrow's noon: the children's channel has nothing from
        // 13:00 to 13:30, which the guide fills.
        viewModel.loadPrograms(tomorrowAt(12), 0, ScrollDirection.NONE)
        val kids = lineUp.first { it.contentChannel.id == "710" }
        tv.waitFor("the programmes") { kids.programList.value.any { it.title == "Película infantil" } }
        assertTrue(kids.programList.value.any {
            // The filler's bounds must match the gap exactly, 13:00 to 13:30 tomorrow.
            it.isFiller() && it.startTime == tomorrowAt(13) && it.endTime == tomorrowAt(13, 30)
        })
        // Scrolled right to 16:00, the next window loads past that filler: 18:00's programme comes in.
        viewModel.loadPrograms(tomorrowAt(16), 0, ScrollDirection.RIGHT)
        tv.waitFor("the next window") { kids.programList.value.any { it.title == "Cuentos para dormir" } }

        // 1, 0, 0: the nearest channel from 100 up is 101.
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0).forEach {
            // Each key is sent as its own ACTION_DOWN event; 1, 0, 0 make 100, and no channel has
            // that number.
            viewModel.numberKeyCodes(KeyEvent(KeyEvent.ACTION_DOWN, it))
        }
        // 5 is 101's index in the line-up asserted above, not a channel number.
        assertEquals(5, viewModel.jumpToChannel.value)

        // A programme with a rating is restricted once parental control is on.
        val film = viewModel.channels.value!!.first { it.contentChannel.id == "708" }.programList.value.first { !it.isFiller() }
        // Parental control is turned off again right after the check, so it is off for the rest of
        // the test.
        parental.enableParentalControl()
        assertTrue(viewModel.isRestrictedContent(film.parentalLevel))
        parental.disableParentalControl()

        // A programme on air opens as its channel.
        viewModel.loadPrograms(System.currentTimeMillis(), 0, ScrollDirection.NONE)
        val news = lineUp.first { it.contentChannel.id == "706" }
        // This waits until some programme of channel 706 covers the current time and is not a
        // filler.
        tv.waitFor("the programme on air") { news.programList.value.any { !it.isFiller() && it.startTime <= System.currentTimeMillis() && System.currentTimeMillis() < it.endTime } }
        val onAir = news.programList.value.first { !it.isFiller() && it.startTime <= System.currentTimeMillis() && System.currentTimeMillis() < it.endTime }
        // The programme is opened with channel 706's id; the checks below expect the played
        // content to be live TV with "TV_CHANNEL" as its typeContentSource.
        viewModel.getContent(onAir.id, "tv_schedule", "TV_CHANNEL", "706")
        tv.waitFor("the player") { events.any { it is EpgEvents.NavigateToPlayer } }
        // single fails unless exactly one navigation to the player was emitted.
        val played = events.filterIsInstance<EpgEvents.NavigateToPlayer>().single().contentModel
        assertEquals(onAir.id, played.id)
        assertTrue(played.isLiveTV && played.typeContentSource == "TV_CHANNEL")
    }
}
