package ar.com.valrorel.androidtv.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowResources
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File

/**
 * Starts the app as Android does (the manifest's Application, its content providers, then the
 * launcher activity) and plays a script of remote-control input. After each step it writes a PNG of
 * the screen and the texts on it into the output folder.
 *
 * Script lines: a key name (DPAD_DOWN, DPAD_CENTER, BACK, HOME, GUIDE, 0..9 ...), `text <chars>`,
 * `wait <ms>`, `network on|off`, `restart` (the launcher starts the app's task again), `otp <e-mail or
 * number>` (types the login code that the stand-in last sent there, as the user reads it on the
 * phone), `data <name> <JSON>` (lays the JSON over the stand-in's data/<name>.json, as a test does;
 * the next start reads it), `include <script>` (plays another script, named from this one's folder),
 * `weblogin <e-mail or number> <password>` (signs in on the web page with the code that the easy
 * login's QR screen shows), `device stb` (the run is on a set-top box: device.SetTopBox), `wifi <dBm>` (the
 * Wi-Fi signal changes to that strength), `# comment`.
 * Run through tools/start.sh; without -Dstart.script the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi", shadows = [StartApp.TvResources::class, device.SetTopBox::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    private var controller: ActivityController<out Activity>? = null
    private var step = 0

    @Test
    fun start() {
        val script = System.getProperty("start.script")
        assumeTrue("no -Dstart.script given", script != null)
        val out = File(System.getProperty("start.out", "target/start")).apply { deleteRecursively(); mkdirs() }
        installContentProviders()
        setNetwork(true)
        // A TV has no touch screen: views take focus from the remote from the start.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // A display's frames come with its clock: each runs once the main thread's clock reaches it.
        // Unpaused, every frame request moves the clock on at once, so an endless animation (the
        // home's shimmer, composed on after it hides) never lets the main looper go idle.
        ShadowChoreographer.setPaused(true)
        if (device.SetTopBox.on()) device.SetTopBox.startVendorService(RuntimeEnvironment.getApplication())
        launch()
        capture(out, "start")
        playFile(File(script!!), out)
    }

    private fun playFile(script: File, out: File) {
        script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            if (line.startsWith("include ")) return@forEach playFile(File(script.parentFile, line.substringAfter(' ')), out)
            play(line)
            capture(out, line)
        }
    }

    private fun play(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        when (word) {
            "wait" -> runFor(rest.toLong())
            "text" -> KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(rest.toCharArray())
                .forEach { dispatch(it) }
            "network" -> setNetwork(rest == "on")
            "device" -> {}
            // What Android tells the network callbacks when the Wi-Fi signal changes.
            "wifi" -> ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(it).setTransportInfo(android.net.wifi.WifiInfo.Builder().setRssi(rest.toInt()).build())
                val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
                shadowOf(cm).networkCallbacks.forEach { callback -> callback.onCapabilitiesChanged(cm.activeNetwork!!, it) }
            }
            "otp" -> {
                val outbox = java.net.URL("https://web.tvapp.example.ar/_standin/outbox?to=$rest").readText()
                val code = Regex("\\d{6}").find(org.json.JSONObject(outbox).getString("message"))!!.value
                KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray()).forEach { dispatch(it) }
            }
            "data" -> okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
                .url("https://web.tvapp.example.ar/_stub/data/${rest.substringBefore(' ')}")
                .patch(rest.substringAfter(' ').toRequestBody()).build()).execute().close()
            "weblogin" -> {
                // The customer reads the QR screen's code on the TV and signs in with it on the web page.
                val texts = mutableListOf<String>().also { t -> windows().forEach { collectTexts(it, t) } }
                val code = texts.joinToString("") { if (it.matches(Regex("[A-Z0-9]"))) it else " " }.split(" ").first { it.length == 5 }
                val body = org.json.JSONObject().put("code", code).put("emailOrNumber", rest.substringBefore(' '))
                    .put("password", rest.substringAfter(' '))
                okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("https://easylogin.tvapp.example/easylogin/v1/confirm")
                    .post(body.toString().toRequestBody()).build()).execute().close()
            }
            "restart" -> {
                controller?.pause()?.stop()?.destroy()
                // What Android does with a destroyed activity's windows (WindowManagerGlobal.closeAll).
                windows().forEach { WindowManagerGlobal.getInstance().removeView(it, true) }
                launch()
            }
            else -> press(KeyEvent.keyCodeFromString("KEYCODE_$word").also {
                require(it != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $word" }
            })
        }
        runFor(STEP_MS)
    }

    /** The activity that the launcher starts: MAIN with LEANBACK_LAUNCHER, as the TV's home screen does. */
    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val name = intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        runFor(STEP_MS)
    }

    /** What Android does before Application.onCreate returns: the manifest's providers start. */
    private fun installContentProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<android.content.ContentProvider>
            Robolectric.setupContentProvider(type, provider.authority)
        }
    }

    private val socksPort = System.getProperty("socksProxyPort")

    /** A Wi-Fi network that reaches the internet, or none. */
    private fun setNetwork(on: Boolean) {
        // Every socket goes through the stand-in's SOCKS responder (app/pom.xml): without a network none
        // connects, and those open break (data/network.json "online").
        if (!on) play("data network {\"online\": false}")
        System.setProperty("socksProxyPort", if (on) socksPort else "9")
        if (on) play("data network {\"online\": true}")
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(cm)
        if (!on) {
            shadow.setActiveNetworkInfo(null)
            shadow.setDefaultNetworkActive(false)
            return
        }
        shadow.setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        shadow.setDefaultNetworkActive(true)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).apply {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        }
        shadow.setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun press(keyCode: Int) {
        val now = SystemClock.uptimeMillis()
        dispatch(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
        dispatch(KeyEvent(now, now + 80, KeyEvent.ACTION_UP, keyCode, 0))
    }

    /** To the top window (the top dialog, or the activity), which has the window focus. */
    private fun dispatch(event: KeyEvent) {
        focusTopWindow()
        val root = windows().lastOrNull()
        val handled = root?.dispatchKeyEvent(event) == true
        // What ViewRootImpl does with an arrow key that no view consumed: focus moves that way, or,
        // where nothing has focus, goes to the window's default focus.
        val direction = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> null
        }
        if (!handled && direction != null && event.action == KeyEvent.ACTION_DOWN) {
            root?.findFocus()?.let { it.focusSearch(direction)?.requestFocus(direction) } ?: root?.restoreDefaultFocus()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the window manager does as windows come and go: the top one has the window focus. */
    private fun focusTopWindow() {
        val views = windows()
        views.forEach { root ->
            val top = root === views.last()
            if (root.hasWindowFocus() != top) root.viewRootImpl?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(top) }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app run for ms: background threads in real time, the main thread's clock alongside. */
    private fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(TICK_MS)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(TICK_MS))
            focusTopWindow()
        }
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun capture(out: File, label: String) {
        val name = "%02d-%s".format(step++, label.replace(Regex("[^A-Za-z0-9]+"), "_").take(40))
        val views = windows()
        val first = views.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(first.width.coerceAtLeast(1), first.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.BLACK) }
        val texts = mutableListOf<String>()
        views.forEach { root ->
            // The window manager would place a dialog by its gravity (centred) and dim what is behind.
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val centred = root !== first && params != null && params.gravity and Gravity.CENTER != 0
            canvas.save()
            if (centred) canvas.translate((first.width - root.width) / 2f, (first.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
            collectTexts(root, texts)
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
    }

    /** The texts that a viewer reads: TextViews, and Compose texts through their semantics. */
    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /**
     * A TV's framework says config_defaultInTouchMode false (phones true): a view not yet in a
     * window (a list item as it is bound) takes focus from the remote, as on the TV.
     */
    @Implements(Resources::class)
    class TvResources : ShadowResources() {
        @RealObject lateinit var real: Resources

        @Implementation
        fun getBoolean(id: Int): Boolean =
            id != Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android") &&
                reflector(Real::class.java, real).getBoolean(id)

        @ForType(Resources::class)
        interface Real {
            @Direct fun getBoolean(id: Int): Boolean
        }
    }

    private companion object {
        const val STEP_MS = 500L
        const val TICK_MS = 20L
    }
}
