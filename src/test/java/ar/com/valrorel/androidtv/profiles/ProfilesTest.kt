/*
 * Drives the add, edit and delete account use cases for a signed-in customer, comparing the
 * profile names before and after each step. names() reads the current list through
 * GetAccountsInfoUseCases and takes the first emission, so each assertion sees the service's state
 * once the call before it has finished. The new profile's id, returned by the add, is what the
 * edit and both deletes act on.
 */
package ar.com.valrorel.androidtv.profiles

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.core.accounts.domain.models.EditAccountRequest
import ar.com.valrorel.core.accounts.domain.useCases.AddAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.DeleteAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.EditAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountsInfoUseCases
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfilesTest {

    /**
     * Blocks on the first emission. A failed read throws on the cast, which ends the test.
     */
    private fun names() = runBlocking {
        val profiles = get<GetAccountsInfoUseCases>(GetAccountsInfoUseCases::class.java)().subscribeAndroid().first()
        (profiles as Either.Success).value.map { it.userName }
    }

    @Test
    fun aProfileIsCreatedRenamedAndDeletedOnlyWithTheRightPin() = runBlocking {
        val login = Browse().logIn("bruno@correo.example", "clave5678")
        assertEquals(Either.Success::class, login::class)
        val before = names()

        // The form refuses a blank name; the service does too.
        val blank = get<AddAccountUseCase>(AddAccountUseCase::class.java)("  ", 2).subscribeAndroid().first()
        // A name of only spaces is refused with code 400, and nothing is added.
        assertEquals(400, (blank as Either.Fail).value.code)
        val added = get<AddAccountUseCase>(AddAccountUseCase::class.java)("Invitado", 4).subscribeAndroid().first()
        // The !! requires the service to return the new account's id.
        val id = (added as Either.Success).value.accountId!!
        // The new profile is expected after all the existing names.
        assertEquals(before + "Invitado", names())

        // The edit's result is not checked directly; the names() comparison below shows the
        // rename.
        get<EditAccountUseCase>(EditAccountUseCase::class.java)(EditAccountRequest(id, "Abuela", 7)).subscribeAndroid().first()
        assertEquals(before + "Abuela", names())

        val delete = get<DeleteAccountUseCase>(DeleteAccountUseCase::class.java)
        // A wrong PIN fails with 401 and the profile stays. The right one then deletes it, and the
        // list is back to what it was before.
        assertEquals(401, (delete(id, "0000").subscribeAndroid().first() as Either.Fail).value.code)
        assertEquals(Either.Success::class, delete(id, "4321").subscribeAndroid().first()::class)
        assertEquals(before, names())
    }
}
