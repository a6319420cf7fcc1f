package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.base.deviceAdapter.ZteDeviceAdapterImpl
import ar.com.valrorel.androidtv.base.view.AidlServiceInitializer
import com.russhwolf.settings.Settings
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
        browse.tv.startOnline()
        // The ZTE box's device-info service gives its MAC, which AidlServiceInitializer stores for the login.
        SetTopBox.startVendorService(browse.tv.app)
        AidlServiceInitializer(browse.tv.app, ZteDeviceAdapterImpl(), browse.tv.preferences).bindAidlAndSetSdkDevice()
        browse.tv.waitFor("the box's MAC") { browse.tv.preferences.macAddress.isNotEmpty() }

        // What the pre-login asks LoginViewModel on a set-top box: Ana's account names this box.
        val login = browse.get<LoginViewModel>()
        val events = browse.collect(login.events)
        login.loginSTB("android-1", TypeLogin.STB_LOGIN)
        browse.tv.waitFor("Ana's profiles") { LoginEvents.NavigateToProfiles in events }
        assertEquals("2001", browse.tv.preferences.getAccountId())

        // A box that no account names is refused.
        Settings().putString("macAddress", "0011223344FF")
        login.loginSTB("android-1", TypeLogin.STB_LOGIN)
        browse.tv.waitFor("the refusal") { events.any { it is LoginEvents.HandlerErrorSTB } }
        assertEquals(404, events.filterIsInstance<LoginEvents.HandlerErrorSTB>().single().errorModel.statusCode)
    }
}
