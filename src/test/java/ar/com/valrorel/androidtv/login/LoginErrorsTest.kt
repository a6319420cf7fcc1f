/*
 * Feeds real failures from the OTP send-code and login use cases into HandleErrorsOTTUseCase and
 * checks which error event each produces. Koin is restarted before each test with the login and
 * OTP modules, and the use cases are taken from it. The error handler is built by hand over real
 * preferences set to Uruguay and an analytics repository that returns null for every call. Each
 * failure is mapped with toErrorModelV2 and handed to the handler, whose callback stores the event
 * the assertions read.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents
import ar.com.valrorel.androidtv.login.usecase.HandleErrorsOTTUseCase
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.di.loginModule
import ar.com.valrorel.core.login.domain.models.LoginRequest
import ar.com.valrorel.core.login.domain.useCases.LoginUseCase
import ar.com.valrorel.core.otp.di.otpModule
import ar.com.valrorel.core.otp.domain.usecases.SendCodeOtpUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginErrorsTest {

    @Before
    fun start() {
        // Stops any Koin context left by an earlier test, since starting a second one would fail.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(loginModule, otpModule)
        }
    }

    @Test
    fun aBlockedUnknownOrOverLimitCredentialGoesToItsErrorRoute() = runBlocking {
        // Real preferences on the Robolectric application; GetCountryUseCase below reads the same
        // instance, so it sees the region set here.
        val preferences = SharedPreferencesRepositoryImpl(RuntimeEnvironment.getApplication())
        preferences.setRegion(Country.Uruguay.regionId)
        // The events go nowhere here.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsRepository::class.java)) { _, _, _ ->
            null
        } as AnalyticsRepository
        val handleErrors = HandleErrorsOTTUseCase(
            SendAnalyticsPageViewUseCase(analytics), SendAnalyticsEventUseCase(analytics), preferences,
            GetCountryUseCase(preferences),
        )
        // Resolved from Koin's global context, so it depends on start() having run.
        val sendCode = get<SendCodeOtpUseCase>(SendCodeOtpUseCase::class.java)

        suspend fun routeOf(credential: String): HandleErrorEvents {
            // The country code UY matches the region set above; first() takes the first result of
            // the flow.
            val sent = sendCode(credential, "UY", false).subscribeAndroid().first()
            var event: HandleErrorEvents? = null
            // The cast throws if sending succeeded; the handler reports through the callback,
            // which stores the result in event.
            handleErrors((sent as Either.Fail).value.toErrorModelV2(), TypeLogin.OTP_LOGIN.value) { event = it }
            // The !! operator fails the test if the handler did not call back before returning.
            return event!!
        }

        // The stand-in's customer carla@ is blocked (509); nobody@ is not registered (450).
        val blocked = routeOf("carla@correo.example")
        assertTrue(blocked is HandleErrorEvents.ShowErrorBlockedEmailNumber)
        // The status code of the failed call must come through toErrorModelV2 into the event
        // unchanged.
        assertEquals(509, (blocked as HandleErrorEvents.ShowErrorBlockedEmailNumber).error.statusCode)
        val unknown = routeOf("nobody@correo.example")
        assertEquals(450, (unknown as HandleErrorEvents.ShowGenericLoginError).error.statusCode)

        // bruno@ may use one device: a second one gets 404 with external code 8, the device-limit QR.
        val login = get<LoginUseCase>(LoginUseCase::class.java)
        // Only androidId varies, so the two logins differ only by device.
        fun request(androidId: String) = LoginRequest("bruno@correo.example", "clave5678", "", androidId, "model",
            "ANDROID_TV", "OTT", "TV", "serial", "uuid", "02:00:00:00:00:01", "brand", "14", "3.103.3", "", "", "ARRIS_QAM", "")
        // The first device must succeed, so the refusal below can only come from the second
        // device.
        assertTrue(login(request("android-1")).subscribeAndroid().first() is Either.Success)
        val refused = login(request("android-2")).subscribeAndroid().first() as Either.Fail
        var event: HandleErrorEvents? = null
        handleErrors(refused.value.toErrorModelV2(), TypeLogin.OTP_LOGIN.value) { event = it }
        // The whole event is compared, so the message type must be exactly DEVICES_LIMIT_REACHED.
        assertEquals(HandleErrorEvents.ErrorWithQrFragment(GenericErrorMessageWithQrFragment.MessageType.DEVICES_LIMIT_REACHED), event)
    }
}
