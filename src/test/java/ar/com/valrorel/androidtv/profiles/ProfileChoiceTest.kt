/*
 * Three Robolectric tests on choosing a profile. The first two sign in through Browse, drive
 * ProfilesViewModel, and poll its values and collected events with tv.waitFor until each
 * asynchronous answer arrives. The chosen profile's token is checked by base64url-decoding the
 * JWT's payload segment. The first test seeds the remote config, preferences and account table by
 * hand before fetching the view model; the second lets LoginViewModel.firstLogin store the login
 * answer instead. The third starts BaseActivity, navigates to the profile form and pumps the main
 * looper until the name field shows, then types on the on-screen keyboard.
 */
package ar.com.valrorel.androidtv.profiles

import android.os.Looper
import android.widget.EditText
import androidx.navigation.Navigation
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.keyboard.KeyboardButton
import ar.com.valrorel.androidtv.profiles.addProfile.name.ProfileFormFragmentArgs
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.login.LoginViewModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.domain.models.LoginResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileChoiceTest {

    @Test
    fun theAddTileOpensTheFormAndAChosenProfileGetsItsOwnJwt() {
        val app = Browse()
        // Ana signs in as the login screens do; firstLogin stores her customer and profiles.
        val login = app.logIn()
        // The cast throws ClassCastException if the login failed, which ends the test there.
        val accounts = ((login as Either.Success<LoginResponse>).value).accounts
        val preferences = app.get<SharedPreferencesRepository>()
        // Sections on, as the remote config turns them on: the choice goes through the accounts SDK.
        val remoteConfig = app.get<RemoteConfigRepositoryDb>()
        // The !! requires a stored remote config. copy keeps every other setting and replaces only
        // the sections switch and its menu list.
        runBlocking { remoteConfig.update(remoteConfig.getRemoteConfig()!!.copy(sections = RemoteConfig.Sections(true, listOf("1")))) }
        preferences.setCustomerId(accounts.first().customerId)
        preferences.setLastSelectedProfileId("2001")
        // The preferences and the account rows are written before the view model is fetched and
        // asked for its list.
        runBlocking { app.get<AccountRepository>().insert(accounts.map { it.toDomain() }) }

        val viewModel = app.get<ProfilesViewModel>()
        // Collection starts here, so events counts only what follows: the form navigation becomes
        // events[0] and the account error events[1].
        val events = app.collect(viewModel.events)
        viewModel.setShouldShowEditionButtons(true)
        // The label passed in becomes the add tile's userName, which the assertion below expects
        // in third place.
        viewModel.loadList("Agregar perfil")
        app.tv.waitFor("the profiles") { viewModel.accountsList.value != null }
        // Ana is the Principal of two profiles, so the add tile follows them.
        assertEquals(listOf("Ana", "Tomás", "Agregar perfil"), viewModel.accountsList.value!!.map { it.userName })

        // Index 2 is the add tile, and choosing it emits NavigateToForm.
        viewModel.setProfile(viewModel.accountsList.value!![2].id, 2)
        app.tv.waitFor("the form") { events.isNotEmpty() }
        assertEquals(listOf(ProfileEvents.NavigateToForm), events)

        viewModel.setProfile("2002", 1)
        app.tv.waitFor("Tomás's token") { viewModel.jwt.value != null }
        // A JWT is header.payload.signature, so split(".")[1] is the payload. It is decoded with
        // the URL-safe base64 alphabet that JWTs use.
        val payload = String(Base64.getUrlDecoder().decode(viewModel.jwt.value!!.split(".")[1]))
        // Both spellings are accepted because the JSON may or may not have a space after the
        // colon. The payload is the failure message.
        assertTrue(payload, payload.contains("\"accountId\": \"2002\"") || payload.contains("\"accountId\":\"2002\""))
        // The preference stores the same token with the "Bearer " prefix; the view model's value
        // has none.
        assertEquals("Bearer " + viewModel.jwt.value, preferences.jwt)

        // Bruno's profile is not Ana's: the service refuses it and the screen shows the account error.
        viewModel.setProfile("3001", 0)
        // The wait is for a second event, after NavigateToForm.
        app.tv.waitFor("the error") { events.size > 1 }
        // Only the class is compared, so whatever data the error event carries is not checked.
        assertEquals(ProfileEvents.GetAccountSdkError::class, events[1]::class)
    }

    @Test
    fun withoutSectionsTheChoiceAfterALoginTakesTheAccountCallWithTheLoginsToken() {
        val app = Browse()
        val login = app.logIn()
        // The login screens hand the answer on; with two profiles the choice follows.
        runBlocking { app.get<LoginViewModel>().firstLogin((login as Either.Success<LoginResponse>).value, "ana@correo.example") }

        val viewModel = app.get<ProfilesViewModel>()
        viewModel.setProfile("2002", 1)
        app.tv.waitFor("Tomás's token") { viewModel.jwt.value != null }
        val payload = String(Base64.getUrlDecoder().decode(viewModel.jwt.value!!.split(".")[1]))
        assertTrue(payload, payload.contains("\"accountId\": \"2002\"") || payload.contains("\"accountId\":\"2002\""))
        // From then on Tomás is the session's selected account (parental control takes his ratings from it).
        assertEquals("2002", runBlocking { app.get<AuthRepository>().getLastSelectedAccount()!!.id })
    }

    @Test
    fun theRenameFormOpensOnTheNameAndTypesAfterIt() {
        Browse().tv.startOnline()
        // setup() takes the activity through create, start and resume, so the nav host fragment
        // exists for findNavController.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Polls every 20 ms of wall time while advancing the paused main looper by the same 20 ms,
        // so background threads and tasks posted to the main thread both get to run. It fails
        // after 20 s.
        fun runUntil(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            }
        }
        // What Ana's "Editar nombre" opens.
        navigation.navigate(R.id.profileFormFragment, ProfileFormFragmentArgs(true, "2001", "P", "Ana").toBundle())
        // The ?.isShown == true form treats a view that is not yet inflated as not shown, instead
        // of throwing.
        runUntil("the form") { activity.findViewById<EditText>(R.id.nameAvatarText)?.isShown == true }
        val name = activity.findViewById<EditText>(R.id.nameAvatarText)
        // The name field must already hold focus, because the keyboard's click below types into
        // it.
        assertTrue(name.isFocused)

        // The on-screen keyboard's "i" goes after the name, not before it.
        activity.findViewById<KeyboardButton>(R.id.keyI).performClick()
        // The click appends to the existing text, so the cursor must sit at the end: "Ana" plus
        // "i" gives "Anai".
        assertEquals("Anai", name.text.toString())
    }
}
