package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test

/** The remote config's home banner row: StripesListAdapter.setBanner loads its art from the stripe's stripeUri. */
class HomeBannerTest {

    @Test
    fun theBannerRowCarriesItsImageAsTheStripeUri() {
        val banner = RemoteConfig.Banner(id = 7, description = "Estrenos", img = "https://static.example/7.png", isEnabled = true, type = "advertisement")
        val row = banner.getBannerStripeBulk()
        assertEquals("advertisement", row.stripe.style.styleType)
        assertEquals("https://static.example/7.png", row.stripe.stripeUri)
    }
}
