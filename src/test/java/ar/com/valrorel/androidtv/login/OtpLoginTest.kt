package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.login.usecase.ValidateEmailOrNumberUseCase
import ar.com.valrorel.androidtv.login.usecase.ValidateEmailOrNumberUseCase.ValidateEmailResult
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import ar.com.valrorel.core.accounts.di.accountsModule
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.di.loginModule
import ar.com.valrorel.core.login.domain.models.LoginRequest
import ar.com.valrorel.core.login.domain.useCases.LoginUseCase
import ar.com.valrorel.core.otp.data.remote.models.ValidateCodeRequest
import ar.com.valrorel.core.otp.di.otpModule
import ar.com.valrorel.core.otp.domain.usecases.SendCodeOtpUseCase
import ar.com.valrorel.core.otp.domain.usecases.ValidateCodeOtpUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtpLoginTest {

    @Before
    fun start() {
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(loginModule, otpModule, accountsModule)
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** The code that the stand-in "sent" to the customer's mailbox or phone. */
    private fun outbox(to: String): String {
        val request = Request.Builder().url("https://web.tvapp.example.ar/_standin/outbox?to=$to").build()
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Regex("\\d{6}").find(JSONObject(text).getString("message"))!!.value
    }

    @Test
    fun anArgentineAccountNumberGetsACodeAWrongOneIsRefusedAndTheRightOneLogsIn() = runBlocking {
        val preferences = SharedPreferencesRepositoryImpl(RuntimeEnvironment.getApplication())
        preferences.setRegion(Country.Argentina.regionId)
        val validate = ValidateEmailOrNumberUseCase(preferences)
        // Argentina: a 10-digit account number or an e-mail; a phone with its prefix is told apart.
        assertEquals(ValidateEmailResult.EmailValidationSuccess, validate("1234567890"))
        assertEquals(ValidateEmailResult.EmailValidationError(R.string.error_number_with_prefix), validate("01112345678"))
        preferences.setRegion(Country.Uruguay.regionId)
        assertEquals(ValidateEmailResult.EmailValidationError(), validate("1234567890"))

        val sent = get<SendCodeOtpUseCase>(SendCodeOtpUseCase::class.java)("1234567890", "AR", false).subscribeAndroid().first()
        assertTrue(sent is Either.Success)
        val code = outbox("1234567890")

        val checkCode = get<ValidateCodeOtpUseCase>(ValidateCodeOtpUseCase::class.java)
        val wrong = checkCode(ValidateCodeRequest("1234567890", if (code == "000000") "111111" else "000000", false))
            .subscribeAndroid().first()
        assertEquals(450, (wrong as Either.Fail).value.code)
        val right = checkCode(ValidateCodeRequest("1234567890", code, false)).subscribeAndroid().first()
        val idToken = (right as Either.Success).value.idToken

        val login = get<LoginUseCase>(LoginUseCase::class.java)(
            LoginRequest("", "", idToken, "android-1", "model", "ANDROID_TV", "OTT", "TV", "serial", "uuid",
                "02:00:00:00:00:01", "brand", "14", "3.103.3", "", "", "ARRIS_QAM", "5501001"),
        ).subscribeAndroid().first()
        assertEquals(listOf("Ana", "Tomás"), (login as Either.Success).value.accounts.map { it.userName })
    }
}
