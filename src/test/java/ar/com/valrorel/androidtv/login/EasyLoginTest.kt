package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthEasyLoginRepositoryImp
import ar.com.valrorel.androidtv.core.utils.RetrofitBuilder
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.di.loginModule
import ar.com.valrorel.core.login.domain.models.FlowAccessToken
import ar.com.valrorel.core.login.domain.useCases.EasyLoginAtvUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EasyLoginTest {

    @Before
    fun start() {
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(loginModule)
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theRefreshedCodeConfirmedOnTheWebBringsTheFlowAccessTokenOverTheSocketAndItLogsIn() = runBlocking {
        // The same client as provideAuthEasyLoginRetrofit builds.
        val retrofit = RetrofitBuilder(
            baseUrl = "https://easylogin.tvapp.example/",
            deviceId = "device-1",
            versionApp = "3.103.3",
            sessionState = SessionManagement()
        ).instance
        val code = AuthEasyLoginRepositoryImp(retrofit).getCodeQR().first()
        assertEquals(5, code.code.length)

        val messages = LinkedBlockingQueue<String>()
        val socket = EasyLoginWebSocket()
        socket.connect(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                messages.put(text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                messages.put("""{"method":"failure"}""")
            }
        })
        // The server asks for the code; the TV answers with its code and session.
        assertEquals(EasyLoginWebSocket.Method.Code, EasyLoginWebSocket.getMethod(messages.poll(10, TimeUnit.SECONDS)!!))
        socket.send(EasyLoginWebSocket.buildMessage(EasyLoginWebSocket.Method.Start,
            mapOf("code" to code.code, "sessionId" to code.sessionID)))

        // Near its expiry the TV asks for a new code for the same session; the old one is dropped.
        socket.send(EasyLoginWebSocket.buildMessage(EasyLoginWebSocket.Method.Reset))
        val reset = messages.poll(10, TimeUnit.SECONDS)!!
        assertEquals(EasyLoginWebSocket.Method.Reset, EasyLoginWebSocket.getMethod(reset))
        val newCode = EasyLoginWebSocket.getDataObject(reset)!!.getString("code")
        assertTrue(newCode.length == 5 && newCode != code.code)

        // The customer signs in on the web page and types the TV's (new) code.
        val confirm = Request.Builder().url("https://easylogin.tvapp.example/easylogin/v1/confirm")
            .post("""{"code":"$newCode","emailOrNumber":"ana@correo.example","password":"clave1234"}"""
                .toRequestBody("application/json".toMediaType())).build()
        assertTrue(OkHttpClient().newCall(confirm).execute().use { it.isSuccessful })

        val message = messages.poll(10, TimeUnit.SECONDS)!!
        socket.close()
        assertEquals(EasyLoginWebSocket.Method.FlowAccessToken, EasyLoginWebSocket.getMethod(message))
        val data = EasyLoginWebSocket.getDataObject(message)!!
        val token = FlowAccessToken(data.getString("flowaccesstoken"), data.getString("crm"))

        val login = get<EasyLoginAtvUseCase>(EasyLoginAtvUseCase::class.java)(token, false).subscribeAndroid().first()
        assertEquals("Ana", (login as Either.Success).value.accounts.first().userName)
    }
}
