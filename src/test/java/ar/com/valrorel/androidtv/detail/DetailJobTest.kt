package ar.com.valrorel.androidtv.detail

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.presentation.ErrorDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A film's detail, my list, and a rental: billing refuses it unpaid and grants it once paid; an external (Disney+)
 * content offers its app. The player's downgrade error of a film whose pack the account lost.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DetailJobTest {

    private val browse = Browse(profileId = "2002")

    private fun open(id: String): DetailViewModel {
        browse.get<SetCurrentContentUseCase>()(id, "vod")
        return browse.get<DetailViewModel> { parametersOf(DetailFragmentArgs(id, "vod")) }.apply { fetchContent() }
    }

    /** The test's own call to the billing stand-in (which answers unpaid otherwise). */
    private fun setBillingPaid(customerId: String) {
        val request = Request.Builder().url("${browse.tv.host}_standin/billing?customerId=$customerId&paid=true")
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun aFilmGoesToMyListAndItsRentalIsRefusedUntilBillingIsPaid() {
        val viewModel = open("1104")
        val events = browse.collect(viewModel.events)
        browse.tv.waitFor("the detail") { viewModel.detailMetadataModel.value != null }
        val film = viewModel.contentModel.value!!
        assertEquals("Misión Andes", film.title)

        viewModel.manegeMyListContent()
        browse.tv.waitFor("my list") { DetailEvents.UpdateMyListButton(true, false) in events }
        assertTrue(open("1104").let { again -> browse.tv.waitFor("the detail again") { again.contentModel.value != null }; again.contentModel.value!!.isFavorite })

        // A rental with a price asks for the rentals' modal; the purchase it leads to is refused unpaid.
        viewModel.playContentFromStart()
        browse.tv.waitFor("the rentals' modal") { DetailEvents.ShowRentalsModal in events }
        viewModel.purchase()
        browse.tv.waitFor("billing's refusal") { DetailEvents.PurchaseError in events }
        assertFalse(film.purchased)

        setBillingPaid("1001")
        viewModel.purchase()
        browse.tv.waitFor("the rental") { DetailEvents.SetPlayerButtonState in events }
        assertTrue(film.purchased)
    }

    @Test
    fun anExternalContentOffersItsApp() {
        val viewModel = open("1107")
        browse.tv.waitFor("the detail") { viewModel.detailMetadataModel.value != null }
        assertTrue(viewModel.detailMetadataModel.value!!.showDeepLinkButton)
    }

    @Test
    fun aRecordedSeasonShowsItsRecordingWithTheSeasonsImage() {
        // An aired emission of "Planeta azul" (series 9601, season 1) recorded: its season's detail.
        val now = System.currentTimeMillis()
        val aired = runBlocking {
            ChannelService(browse.tv.retrofit).getBulkChannelContent(
                browse.tv.preferences.jwt, "[711]".toRequestBody("application/json".toMediaType()), 18, now - 86_400_000L, now
            ).first().first { it.seriesId == "9601" && it.endTime!! < now }
        }
        runBlocking { browse.tv.recRepository.setSingleRec("711", aired.id!!).first().getOrThrow() }
        browse.get<SetCurrentContentUseCase>()("9601-1", "recording", recordingType = "season")
        val viewModel = browse.get<DetailViewModel> { parametersOf(DetailFragmentArgs("9601-1", "season", isRecording = true)) }
            .apply { fetchContent() }
        browse.tv.waitFor("the detail") { viewModel.contentModel.value != null }
        val shown = viewModel.contentModel.value!!
        assertEquals(aired.id, shown.id)
        assertTrue("tv_schedule/${aired.id}/" in shown.dipImageM11?.imgUrlPortrait.orEmpty())
    }

    @Test
    fun aFilmOfAPackLostSinceLoginGetsTheDowngradeError() {
        // The login stores the account's packs; the packs are checked again at once; then the account loses "Pack Full Plus".
        browse.logInAndLoseAPack()

        val viewModel = open("1101")
        val events = browse.collect(viewModel.events)
        browse.tv.waitFor("the detail") { viewModel.contentModel.value != null }
        viewModel.playContentFromStart()
        browse.tv.waitFor("the refusal") { DetailEvents.PurchaseError in events }
        assertEquals(PlayErrorState.PACKS_UPDATE, viewModel.getPlayerError())

        // As DetailFragment does for it: the downgrade dialog, whose closing clears the error.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        runBlocking { viewModel.playerShowDowngradeError(activity) }
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.fragments.single() as ErrorDialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayErrorState.NO_ERROR, viewModel.getPlayerError())
    }
}
