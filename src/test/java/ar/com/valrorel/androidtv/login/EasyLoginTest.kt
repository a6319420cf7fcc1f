package ar.com.valrorel.androidtv.login

import android.os.Looper
import ar.com.valrorel.androidtv.Browse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EasyLoginTest {

    @Test
    fun theCodeIsRenewedOnceThenExpiresAndARefreshedCodeConfirmedOnTheWebLogsIn() {
        // The app's Koin modules and the stand-in's remote config for Argentina.
        val browse = Browse()
        val login = browse.get<LoginViewModel>()
        val events = browse.collect(login.events)
        browse.tv.waitFor("the remote config") { login.loginState.value }

        // What the QR screen asks: a code (5 minutes), then the socket, which starts with it.
        fun openQrScreen(): String {
            val shown = events.count { it == LoginEvents.GoToLoginQR }
            login.getCodeQR()
            browse.tv.waitFor("the code") { events.count { it == LoginEvents.GoToLoginQR } > shown }
            val timer = login.checkEasyLoginCodeExpirationJob
            login.openEasyLoginWebSocketConnection("cas-1", "02:00:00:00:00:01")
            browse.tv.waitFor("the socket's start") { login.checkEasyLoginCodeExpirationJob !== timer }
            return login.easyLoginCode.value!!
        }

        // At 90 % of its life the code is renewed over the socket, once; the next time it runs out
        // the expiry screen shows.
        val first = openQrScreen()
        assertEquals(5, first.length)
        login.generateEasyLoginQr()
        browse.tv.waitFor("the QR") { login.easyLoginQR.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(270, TimeUnit.SECONDS)
        browse.tv.waitFor("the renewed code") { login.easyLoginCode.value != first }
        shadowOf(Looper.getMainLooper()).idleFor(270, TimeUnit.SECONDS)
        assertEquals(true, login.easyLoginCodeExpirationsLimitReached.value)
        login.closeEasyLoginWebSocket("CodeExpiration")

        // Refresh: a new code, which the customer signs in with on the web page.
        val code = openQrScreen()
        val confirm = Request.Builder().url("https://easylogin.tvapp.example/easylogin/v1/confirm")
            .post("""{"code":"$code","emailOrNumber":"ana@correo.example","password":"clave1234"}"""
                .toRequestBody("application/json".toMediaType())).build()
        assertTrue(OkHttpClient().newCall(confirm).execute().use { it.isSuccessful })

        // The socket hands over the flow access token; once the old session is cleared the login
        // goes on with it (resumeLogin), and Ana's account has two profiles to choose from.
        browse.tv.waitFor("the flow access token") { login.dataEasyLoginModel.value != null }
        val data = login.dataEasyLoginModel.value!!
        runBlocking { login.easyLoginOrStbDecoRetail(data, "android-1", TypeLogin.EASY_LOGIN, "") }
        browse.tv.waitFor("the login") { LoginEvents.NavigateToProfiles in events }
        assertEquals("5501001", browse.tv.preferences.getFlowIdSelected())
    }
}
