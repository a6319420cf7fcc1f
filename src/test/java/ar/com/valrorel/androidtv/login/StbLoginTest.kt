package ar.com.valrorel.androidtv.login

import android.preference.PreferenceManager
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.base.deviceAdapter.ZteDeviceAdapterImpl
import device.SetTopBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StbLoginTest {

    @Test
    fun aBoxThatAnAccountNamesLogsInToItAndAnUnknownBoxIsRefused() {
        val browse = Browse()
        // The ZTE box's MAC as its adapter reads it from the vendor's device-info service, stored where
        // AidlServiceInitializer stores it for the login library (the default preferences).
        fun box(mac: String) = PreferenceManager.getDefaultSharedPreferences(browse.tv.app).edit().putString("macAddress", mac).commit()
        box(ZteDeviceAdapterImpl().apply { setDeviceInfoInterface(SetTopBox.vendorService()) }.getMac())

        // What the pre-login asks LoginViewModel on a set-top box: Ana's account names this box.
        val login = browse.get<LoginViewModel>()
        val events = browse.collect(login.events)
        login.loginSTB("android-1", TypeLogin.STB_LOGIN)
        browse.tv.waitFor("Ana's profiles") { LoginEvents.NavigateToProfiles in events }
        assertEquals("2001", browse.tv.preferences.getAccountId())

        // A box that no account names is refused.
        box("0011223344FF")
        login.loginSTB("android-1", TypeLogin.STB_LOGIN)
        browse.tv.waitFor("the refusal") { events.any { it is LoginEvents.HandlerErrorSTB } }
        assertEquals(404, events.filterIsInstance<LoginEvents.HandlerErrorSTB>().single().errorModel.statusCode)
    }
}
