package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepository
import ar.com.valrorel.androidtv.login.PreLoginViewModel.PreLoginEvents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreLoginTest {

    @Test
    fun theHubOffersTheLoginTypesOfTheCountryAndItsRemoteConfig() {
        // The app's Koin modules and the stand-in's remote config for Argentina.
        val browse = Browse()
        val preLogin = browse.get<PreLoginViewModel>()
        val events = browse.collect(preLogin.events)

        // Argentina gets the new hub; its "other ways in" button lists the types that the config enables.
        preLogin.initializeUi()
        preLogin.getLoginsTypesEnable()
        browse.tv.waitFor("the hub's events") { events.size == 2 }
        assertEquals(PreLoginEvents.ShowNewPreLogin(false), events[0])
        val types = (events[1] as PreLoginEvents.VisibilityLogins).btnsVisibility
        assertTrue(types.easyLogin && types.otpLogin)

        // Elsewhere the buttons follow the country's config (account activation off).
        browse.tv.preferences.setRegion(Country.Uruguay.regionId)
        runBlocking { browse.get<ConfigRepository>().getRemoteConfig("ott", "prod", true).first() }
        preLogin.initializeUi()
        browse.tv.waitFor("the buttons") { events.size == 3 }
        assertEquals(PreLoginEvents.AllEnabledLogin(false), events[2])
    }
}
