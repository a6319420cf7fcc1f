/*
 * Builds SubscriptionsBundlesViewModel by hand from its data sources, wiring each dependency in
 * plain sight. A logged-in session stores the external id in shared preferences, and the packs
 * config is fetched into Room. The packs use case reads activations with the flow access token use
 * case taken from Koin. OnInit then starts the load, and the test pumps the main looper until the
 * active paid list fills or 10 s pass before it checks how the packs were sorted.
 */
package ar.com.valrorel.androidtv.subscriptions

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.db.FlowCoreRoomDatabase
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.packs.data.PacksActivationService
import ar.com.valrorel.androidtv.core.features.packs.domain.PacksUseCase
import ar.com.valrorel.androidtv.core.features.packs.repository.PacksActivationRepositoryImpl
import ar.com.valrorel.androidtv.core.utils.RetrofitBuilder
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksLocalConfig
import ar.com.valrorel.androidtv.subscriptions.data.remote.service.PacksConfigService
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryImp
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.PacksRemoteConfigUseCase
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles.SubscriptionBundlesEvent
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles.SubscriptionsBundlesViewModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.domain.useCases.GetFlowAccessTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PacksBundlesTest {

    /**
     * Both services share the device id, the app version and a fresh SessionManagement; only the
     * base URL differs.
     */
    private fun retrofit(baseUrl: String) =
        RetrofitBuilder(baseUrl = baseUrl, deviceId = "device-1", versionApp = "3.103.3", sessionState = SessionManagement()).instance

    @Test
    fun thePacksOfTheCustomerAreSortedIntoBundleAndOwnPurchaseLists() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val login = Browse().logIn()
        val preferences = SharedPreferencesRepositoryImpl(app)
        // The cast throws if the login did not succeed, which ends the test here. The id goes into
        // the same preferences that the activation repository is given below.
        preferences.setExternalId((login as Either.Success).value.externalID)

        // The packs config as the app loads it from the jsons host into Room.
        val stored = PacksRemoteConfigRepositoryDb(FlowCoreRoomDatabase.getDatabase(app).packsRemoteConfigDao())
        // first() suspends until the config's first emission, and the same stored repository is
        // handed to PacksRemoteConfigUseCase, so the view model reads what this call put in Room.
        PacksRemoteConfigRepositoryImp(PacksConfigService(retrofit("https://jsons.tvapp.example/")), stored, PacksLocalConfig(app))
            .getPacksRemoteConfig().first()

        // The connectivity check's logs go nowhere here.
        val noLogs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogglyRepository::class.java)) { _, _, _ ->
            null
        } as LogglyRepository
        // The access token use case is the only dependency taken from Koin's global context;
        // everything else is built in this test.
        val packs = PacksUseCase(PacksActivationRepositoryImpl(
            PacksActivationService(retrofit("https://packsactivation.tvapp.example/")), preferences,
            get<GetFlowAccessTokenUseCase>(GetFlowAccessTokenUseCase::class.java),
        ))
        val viewModel = SubscriptionsBundlesViewModel(
            PacksRemoteConfigUseCase(stored), ConnectivityManager(app, noLogs, CoroutineScope(Dispatchers.IO)), packs,
        )
        viewModel.onEvent(SubscriptionBundlesEvent.OnInit)
        // The view model loads on the main thread's dispatcher; the requests run on IO.
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeping lets the IO requests progress in real time, and each idle runs what they posted
        // to the main thread. If 10 s pass with the list still empty, the loop ends anyway and the
        // assertions below fail on empty lists instead of hanging.
        val until = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (viewModel.uiState.value.packsActivePaid.isEmpty() && System.currentTimeMillis() < until)

        // The state is read once, so every assertion checks the same snapshot.
        val state = viewModel.uiState.value
        assertEquals(false, state.isError)
        // HBO is active and bought on its own, Paramount too (still to be registered); Disney+ is
        // offered in a bundle.
        assertEquals(listOf("HBO", "PARAMOUNT"), state.packsActivePaid)
        assertEquals(listOf("DISNEY"), state.packsAvailableToBundles)
        assertEquals(emptyList<String>(), state.packsAvailableToBuy)
    }
}
