package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.login.usecase.ValidateEmailOrNumberUseCase
import ar.com.valrorel.androidtv.login.usecase.ValidateEmailOrNumberUseCase.ValidateEmailResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtpLoginTest {

    /** The code that the stand-in "sent" to the customer's mailbox or phone. */
    private fun outbox(to: String): String {
        val request = Request.Builder().url("https://web.tvapp.example.ar/_standin/outbox?to=$to").build()
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Regex("\\d{6}").find(JSONObject(text).getString("message"))!!.value
    }

    @Test
    fun anArgentineAccountNumberGetsACodeAWrongOneIsRefusedAndTheRightOneLogsInWithTheChosenAccount() {
        // The app's Koin modules and the stand-in's remote config for Argentina.
        val browse = Browse()
        val preferences = browse.tv.preferences
        val validate = ValidateEmailOrNumberUseCase(preferences)
        // Argentina: a 10-digit account number or an e-mail; a phone with its prefix is told apart.
        assertEquals(ValidateEmailResult.EmailValidationSuccess, validate("2233445566"))
        assertEquals(ValidateEmailResult.EmailValidationError(R.string.error_number_with_prefix), validate("01112345678"))
        preferences.setRegion(Country.Uruguay.regionId)
        assertEquals(ValidateEmailResult.EmailValidationError(), validate("2233445566"))
        preferences.setRegion(Country.Argentina.regionId)

        // What the e-mail/number screen, the code screen and the account choice ask LoginViewModel.
        val login = browse.get<LoginViewModel>()
        val events = browse.collect(login.events)
        browse.tv.waitFor("the remote config") { login.loginState.value }
        login.sendCode("2233445566")
        browse.tv.waitFor("the code sent") { events.any { it is LoginEvents.GoToOtpCode } }
        val credentials = events.filterIsInstance<LoginEvents.GoToOtpCode>().single().otpCredentials
        val code = outbox("2233445566")

        login.startLogin("android-1", "2233445566", if (code == "000000") "111111" else "000000", credentials, TypeLogin.OTP_LOGIN)
        browse.tv.waitFor("the wrong code refused") { LoginEvents.SendCodeError in events }
        login.startLogin("android-1", "2233445566", code, credentials, TypeLogin.OTP_LOGIN)
        // Bruno's token carries two flow ids (two addresses): he chooses the second.
        browse.tv.waitFor("the account choice") { LoginEvents.GoSelectFlowId in events }
        runBlocking { login.continueLoginOrRegisterRetailWithFlowId(1) }
        browse.tv.waitFor("the login") { LoginEvents.NavigateToHome in events }
        assertEquals("2", preferences.getFlowIdSelected())
        assertEquals("3001", preferences.getAccountId())
    }
}
