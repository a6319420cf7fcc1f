/*
 * Signs profile 2002 in, reads the home interstitial through its use case, dismisses it through
 * the view model, then waits until the use case returns null.
 */
package ar.com.valrorel.androidtv.communicationTool

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.communicationTools.domain.useCases.GetCommunicationToolUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home section's interstitial, and its "don't show again". */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunicationToolJobTest {

    /**
     * JUnit builds a new instance for each test, so each test signs in and starts Koin afresh.
     */
    private val browse = Browse(profileId = "2002")

    @Test
    fun theInterstitialIsNotShownAgainOnceDismissed() {
        // This is a lambda so that every call asks the use case again, and a non-success answer
        // fails the cast.
        val interstitialOfHome = {
            runBlocking { (browse.get<GetCommunicationToolUseCase>()("0").subscribeAndroid().first() as Either.Success).value }
        }
        val tool = interstitialOfHome()!!
        assertEquals(listOf("ct-1-1", "ct-1-2"), tool.pages.map { it.id })

        browse.get<CommunicationToolViewModel>().dontShowAgainCommTool(CommunicationToolView.create(tool))
        browse.tv.waitFor("the dismissal") { interstitialOfHome() == null }
    }
}
