/*
 * Checks RecordingsViewModel's list of recordings and schedules, and the recordings repository's
 * detail and season reads, for a LiveTv signed in with profile 2002. The data is created through
 * the repository itself: programmes are taken from the channel guide, recorded or scheduled, and
 * then read back by a freshly built view model. Each view model gets the same content repository,
 * a parental control manager over the shared preferences, and a connectivity manager whose logging
 * proxy fails the test on any call.
 */
package ar.com.valrorel.androidtv.livetv

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepositoryImp
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.recordings.RecordingsViewModel
import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recordings list, with its recorded and scheduled rows and the detail of one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordingsJobTest {

    private val tv = LiveTv().apply { signIn(profileId = "2002") }
    /**
     * Every method call on this proxy throws AssertionError naming the method, so the test fails
     * if the connectivity manager logs anything.
     */
    private val noLogs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogglyRepository::class.java)) { _, m, _ ->
        throw AssertionError("logged: ${m.name}")
    } as LogglyRepository
    private val contents = ContentRepositoryImp(
        ContentService(tv.retrofit, tv.preferences), CurrentContent(), IsDipSdkUseCase(tv.remoteConfig),
        GetContentUseCase(tv.coreApi, CurrentContentCache()), GetDetailSeriesUseCase(tv.coreApi),
        GetProgramInfoUseCase(tv.coreApi)
    )

    /**
     * A fresh instance for each check, so the second list is loaded from scratch rather than read
     * from the first instance's state.
     */
    private fun newViewModel() = RecordingsViewModel(
        tv.recRepository, ConnectivityManager(tv.app, noLogs, MainScope()), SetCurrentContentUseCase(contents),
        ParentalControlManager(tv.preferences)
    )

    /** The programmes of the channel between two instants, as the guide loads them. */
    private fun programmes(channelId: String, from: Long, to: Long) = runBlocking {
        // The same guide request as the recording tests: the channel as a one-element JSON array
        // and the window from..to; first() returns the first emitted list.
        ChannelService(tv.retrofit).getBulkChannelContent(
            tv.preferences.jwt, "[$channelId]".toRequestBody("application/json".toMediaType()), 18, from, to
        ).first()
    }

    @Test
    fun recordedAndScheduledRowsAfterTheEmptyStateAndTheDetailOfARecording() {
        val empty = newViewModel()
        empty.initRecordings()
        // recList stays null until loading finishes, so a non-null value marks the end of the
        // request.
        tv.waitFor("the empty list") { empty.recList.value != null }
        // Both flags must be true for a profile with nothing recorded or scheduled.
        assertTrue(empty.emptyState.value == true && empty.noRecordings.value == true)

        val now = System.currentTimeMillis()
        // Within the last 12 hours, the first programme whose end lies before now.
        val aired = programmes("706", now - 12 * 3_600_000L, now).first { it.endTime!! < now }
        // The first programme between one and two days ahead, used as the scheduled entry.
        val next = programmes("706", now + 86_400_000L, now + 2 * 86_400_000L).first()
        runBlocking {
            // getOrThrow surfaces a failed request right here; the recording and the schedule are
            // created in this order inside one blocking block.
            tv.recRepository.setSingleRec("706", aired.id!!).first().getOrThrow()
            tv.recRepository.setScheduleRec("706", next.title!!, next.id!!).first().getOrThrow()
        }

        val viewModel = newViewModel()
        viewModel.initRecordings()
        tv.waitFor("the list") { viewModel.recList.value != null }
        val list = viewModel.recList.value!!
        assertFalse(viewModel.emptyState.value!!)
        // Exactly one recorded row, pairing the aired id with the status OPERATIONAL, and exactly
        // one scheduled row, for next.
        assertEquals(listOf(aired.id to "OPERATIONAL"), list.recordingShortModels.map { it.content.id to it.status })
        assertEquals(listOf(next.id), list.scheduleShortModels.map { it.id })

        // Opening the recording: the detail reads it as a recording.
        val detail = runBlocking { tv.recRepository.getRecContent(aired.id!!, "single").first() }
        assertEquals(aired.title, detail.title)
        // The detail carries this flag when it is read through the recordings repository's
        // getRecContent.
        assertTrue(detail.comesFromRecordings)
    }

    @Test
    fun theDetailOfARecordedSeasonKeepsTheDefaultsOfTheKeysItLeavesOut() {
        // The last aired "Los vecinos" (series 9401, channel 709), recorded on its own.
        val now = System.currentTimeMillis()
        // last picks the most recent programme of series 9401 in the 12-hour window that has
        // already ended, and throws if none matches.
        val aired = programmes("709", now - 12 * 3_600_000L, now).last { it.seriesId == "9401" && it.endTime!! < now }
        runBlocking { tv.recRepository.setSingleRec("709", aired.id!!).first().getOrThrow() }

        // Its season, as the episodes screen loads it: the stand-in's detail has no seasonUri or seriesUri.
        val season = runBlocking { tv.recRepository.getRecSeasonDetail("9401-${aired.seasonNumber}", "season").first() }
        // Only the recording made above is in that season.
        assertEquals(listOf(aired.id), season.recordings.map { it.content.id })
        assertEquals("", season.seasonUri)
    }
}
