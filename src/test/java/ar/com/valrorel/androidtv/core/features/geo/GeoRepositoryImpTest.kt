package ar.com.valrorel.androidtv.core.features.geo

import ar.com.valrorel.androidtv.base.koin.modules.provideGeoRetrofit
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.config.data.GeoService
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import androidx.startup.AppInitializer
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GeoRepositoryImpTest {

    @Test
    fun countryOfTheCallerIsDetectedAndItsRegionStored() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // What the manifest's androidx.startup provider runs at start: Settings() gets the context.
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val preferences = SharedPreferencesRepositoryImpl(app)
        // A region stored before: the geo call goes to its host, and the answer replaces it.
        preferences.setRegion(Country.Uruguay.regionId)
        val repository = GeoRepositoryImp(GeoService(provideGeoRetrofit(preferences, SessionManagement())), preferences)

        // The backend stand-in places this machine's address in Argentina (data/geo.json).
        assertEquals(Country.Argentina, repository.getCountry().first())
        assertEquals(Country.Argentina, preferences.getRegion())
    }
}
