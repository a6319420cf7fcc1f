/*
 * Exercises DetailRecordingViewModel against a recordings repository and a content repository,
 * both built from the signed-in LiveTv. It follows the dialog's order: load a programme's
 * recording state, ask for the quota check, start, then cancel or delete. Programmes are fetched
 * from the channel guide in a time window and reloaded through the content repository, as the
 * detail screen would do. Every event the view model emits is appended to one list. Each step
 * waits on an event or state before the next call, because the view model's work finishes
 * asynchronously.
 */
package ar.com.valrorel.androidtv.livetv

import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepositoryImp
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel
import ar.com.valrorel.androidtv.detail.ErrorCustomEPG
import ar.com.valrorel.androidtv.detail.RecState
import ar.com.valrorel.androidtv.detail.RecordingsEvents
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Recording a programme from its detail, as the recording dialog asks the view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordingJobTest {

    /**
     * Signed in before the other fields are built, since the services below take its retrofit,
     * preferences, remote config and API objects.
     */
    private val tv = LiveTv().apply { signIn() }
    private val contents = ContentRepositoryImp(
        ContentService(tv.retrofit, tv.preferences), CurrentContent(), IsDipSdkUseCase(tv.remoteConfig),
        GetContentUseCase(tv.coreApi, CurrentContentCache()), GetDetailSeriesUseCase(tv.coreApi),
        GetProgramInfoUseCase(tv.coreApi)
    )
    /**
     * Both the get and set current-content use cases share contents, so the view model reads back
     * what it stored.
     */
    private val viewModel = DetailRecordingViewModel(
        tv.recRepository, GetCurrentContentUseCase(contents), SetCurrentContentUseCase(contents)
    )
    /**
     * Typed as Any so that specific RecordingsEvents values can be checked with in and compared
     * with listOf.
     */
    private val events = mutableListOf<Any>()

    init {
        // The Unconfined dispatcher starts the collector on this thread right away, so it is
        // subscribed before any test method calls the view model; the scope is never cancelled.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
    }

    /** A programme of the channel that starts tomorrow, as its detail loads it. */
    private fun tomorrowOn(channelId: String) = programmeOn(channelId, System.currentTimeMillis() + 86_400_000L)

    /** The first programme of the channel that starts after the instant, as its detail loads it. */
    private fun programmeOn(channelId: String, after: Long): ContentModel = runBlocking {
        // Sends the channel id as a one-element JSON array and asks for a 24-hour window from
        // after. first() takes the first emitted list, and the programme must start strictly after
        // the instant, so one already running at after is skipped. first { } throws if none
        // qualifies, and !! throws on a missing start time or id.
        val programme = ChannelService(tv.retrofit).getBulkChannelContent(
            tv.preferences.jwt, "[$channelId]".toRequestBody("application/json".toMediaType()), 18, after, after + 24 * 3_600_000L
        ).first().first { it.startTime!! > after }
        // Reloads the programme by id as a tv_schedule item, so the view model gets the detail's
        // ContentModel rather than the guide row.
        contents.getContent(programme.id!!, "tv_schedule").first().item
    }

    @Test
    fun aFutureProgrammeIsScheduledAfterTheQuotaCheckAndCancelled() {
        // 86 400 000 ms is one day, so this takes the first programme starting more than a day
        // from now on channel 709.
        val programme = tomorrowOn("709")
        viewModel.getRecording(programme)
        // Empty means no recording exists yet, which is the precondition for the quota check
        // below.
        tv.waitFor("the recording state") { viewModel.recState.value == RecState.Empty }

        // The dialog's confirm: the quota holds it, so the screen is asked to start it.
        viewModel.onCancelAndDeleteRequest(false, programme)
        tv.waitFor("the quota check") { RecordingsEvents.ShowRecModal(false) in events }
        viewModel.startRecording(programme, false)
        tv.waitFor("the schedule") { RecordingsEvents.RecordStartedSuccess(false, false) in events }
        assertEquals(RecState.Schedule, viewModel.recState.value)
        // Checks the repository too: its scheduled entries must now include this programme's id.
        val scheduled = runBlocking { tv.recRepository.getRecList().first() }.scheduleShortModels
        assertTrue(scheduled.any { it.id == programme.id })

        // Once the detail has reloaded it, cancelling it removes the schedule.
        tv.waitFor("the reload") { viewModel.recordingModel.schedule.orEmpty().isNotEmpty() }
        // The same call as the confirm above, now made with the schedule loaded, is expected here
        // to cancel it.
        viewModel.onCancelAndDeleteRequest(false, programme)
        tv.waitFor("the cancellation") { RecordingsEvents.DeleteSuccess(false) in events }
        assertTrue(runBlocking { tv.recRepository.getRecList().first() }.scheduleShortModels.none { it.id == programme.id })
    }

    @Test
    fun allTheEmissionsOfASeriesAreScheduledAsTheSeries() {
        // Tomorrow's "Los vecinos" at 20:00 UTC, an episode of the series 9401.
        val tomorrow = System.currentTimeMillis() / 86_400_000L * 86_400_000L + 86_400_000L
        // Adding 19 hours gives 19:00 UTC, and programmeOn takes the first programme starting
        // strictly after it, which the comment above expects to be the 20:00 episode.
        val episode = programmeOn("709", tomorrow + 19 * 3_600_000L)
        viewModel.getRecording(episode)
        tv.waitFor("the recording state") { viewModel.recState.value == RecState.Empty }

        // The dialog's "all emissions": after the quota check the series is scheduled, not the one episode.
        viewModel.onCancelAndDeleteRequest(true, episode)
        tv.waitFor("the quota check") { RecordingsEvents.ShowRecModal(true) in events }
        viewModel.startRecording(episode, true)
        tv.waitFor("the series schedule") { viewModel.recordingModel.schedule.orEmpty().isNotEmpty() }
        // The series flag changes the kind of schedule the view model records, checked here
        // through its scheduleType string.
        assertEquals("SERIES_SCHEDULE", viewModel.scheduleType)
        assertEquals(RecState.Schedule, viewModel.recState.value)
    }

    @Test
    fun aChannelWithoutCatchUpCannotScheduleARecording() {
        // No getRecording or quota check precedes this start; channel 708 is expected to refuse it
        // outright.
        val programme = tomorrowOn("708")
        viewModel.startRecording(programme, false)
        tv.waitFor("the refusal") { events.isNotEmpty() }
        // The whole event list is compared, so any event besides the catch-up error fails the
        // test.
        assertEquals(listOf(RecordingsEvents.ShowErrorModal(ErrorCustomEPG.ERROR_CATCHUP)), events)
    }

    @Test
    fun aRecordingOpenedFromTheListIsDeleted() {
        // The first programme starting after twenty hours ago, which the test records as an aired
        // single recording.
        val aired = programmeOn("711", System.currentTimeMillis() - 20 * 3_600_000L)
        // getOrThrow makes a failed repository call fail the test here rather than at a later
        // wait.
        runBlocking { tv.recRepository.setSingleRec("711", aired.id).first().getOrThrow() }
        val recording = runBlocking { tv.recRepository.getRecContent(aired.id, "single").first() }
        viewModel.getRecording(recording)
        // Operational is the state of an existing recording, the precondition for the delete path.
        tv.waitFor("the recording") { viewModel.recState.value == RecState.Operational }

        // The dialog's delete: the recording goes, and the detail may record it again.
        viewModel.onCancelAndDeleteRequest(false, recording)
        tv.waitFor("the deletion") { events.isNotEmpty() }
        // The flag differs between the two paths: false after cancelling a schedule in the first
        // test, true after deleting this recording.
        assertEquals(listOf(RecordingsEvents.DeleteSuccess(true)), events)
        assertEquals(RecState.Cancelled, viewModel.recState.value)
        // Recorded entries are matched by content.id, while scheduled ones are matched by their
        // own id.
        assertTrue(runBlocking { tv.recRepository.getRecList().first() }.recordingShortModels.none { it.content.id == aired.id })
    }
}
