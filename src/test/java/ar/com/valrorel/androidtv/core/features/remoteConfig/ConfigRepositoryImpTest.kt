/*
 * Builds the config repository by hand over a real Retrofit client, the app's Room database and
 * preferences set to Uruguay, then fetches the remote config once. It checks the returned values,
 * that the same config was stored in Room, and that the fetch wrote the cast host into
 * preferences. Any call to the logger fails the test.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig

import ar.com.valrorel.androidtv.core.db.FlowCoreRoomDatabase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.config.data.ConfigService
import ar.com.valrorel.androidtv.core.features.config.data.LocalConfig
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepositoryImp
import ar.com.valrorel.androidtv.core.utils.RetrofitBuilder
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConfigRepositoryImpTest {

    @Test
    fun remoteConfigOfTheRegionIsFetchedStoredInRoomAndReadBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferencesRepositoryImpl(app)
        // The region is set before the fetch, and the .uy address asserted below is what this
        // region's config is expected to carry.
        preferences.setRegion(Country.Uruguay.regionId)
        val stored = RemoteConfigRepositoryDb(FlowCoreRoomDatabase.getDatabase(app).remoteConfigLocalDao())
        // The same client as provideConfigRCRetrofit builds.
        val retrofit = RetrofitBuilder(
            baseUrl = "https://jsons.tvapp.example/",
            deviceId = "device-1",
            versionApp = "3.103.3",
            sessionState = SessionManagement()
        ).instance
        // A fetch failure would log through it; this test fails on any use.
        val noLogs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogglyRepository::class.java)) { _, method, _ ->
            throw AssertionError("logged: ${method.name}")
        } as LogglyRepository
        val repository = ConfigRepositoryImp(ConfigService(retrofit), stored, preferences, LocalConfig(app, preferences), noLogs)

        // first() takes the flow's first emission, so the test sees the first config the
        // repository offers.
        val config = repository.getRemoteConfig("ott", "prod", true).first()

        assertEquals("https://web.tvapp.example.uy/m11/", config.sdkMinerva.urlM11)
        assertEquals("INFO", config.logsConfig?.metrics?.logLevel)
        // Expiration is in epoch milliseconds, so a freshly fetched config must expire after now.
        assertTrue(config.expiration > System.currentTimeMillis())
        // The stored row may carry a different id, so the ids are aligned and every other field
        // must match.
        assertEquals(config, stored.getRemoteConfig()!!.copy(id = config.id))
        assertEquals("https://web.streaming.example/", preferences.castHostUrl)
    }
}
