/*
 * Tests the rental PIN dialog on its own, hosted in a plain FragmentActivity. The login's profile
 * with PIN 1234 is put into the ParentalControlManager, the dialog is shown over a DetailViewModel
 * for a movie, and digits are typed by clicking its KeyboardButtons. The onSuccess lambda only
 * counts its calls, so purchases shows whether the dialog confirmed. The paused main looper is
 * advanced by hand, which lets the test step past the 5-second block without waiting that long.
 */
package ar.com.valrorel.androidtv.rentals

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.detail.DetailFragmentArgs
import ar.com.valrorel.androidtv.detail.DetailViewModel
import ar.com.valrorel.androidtv.keyboard.KeyboardButton
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RentalsPinTest {

    /**
     * Walks the view tree depth first and returns every KeyboardButton at any depth, in child
     * order. Other leaf views add nothing.
     */
    private fun View.keys(): List<KeyboardButton> = when (this) {
        is KeyboardButton -> listOf(this)
        is ViewGroup -> children.flatMap { it.keys() }.toList()
        else -> emptyList()
    }

    @Test
    fun theRentIsConfirmedOnlyOnceTheProfilePinIsTyped() {
        val browse = Browse()
        // Ana's profile (PIN 1234) as the login leaves it in the parental manager.
        val login = browse.logIn()
        browse.get<ParentalControlManager>()
            .updateParentalControl((login as Either.Success).value.accounts.first { it.userName == "Ana" }.toDomain())
        // parametersOf hands the detail's arguments to Koin's definition of the view model.
        val detail = browse.get<DetailViewModel> { parametersOf(DetailFragmentArgs("1101", "MOVIE")) }

        // What the detail opens for a profile with purchase control; onSuccess is where it buys.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var purchases = 0
        val dialog = PinRentalsFragmentDialog(detail) { purchases++ }
        dialog.show(activity.supportFragmentManager, "PIN_RENTALS_DIALOG")
        // Idling runs the pending fragment transaction, so requireView below has a view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        // Keys are the buttons' values; if two share one, the later wins. type() fails on !! for a
        // digit that has no button.
        val keys = view.keys().associateBy { it.value }
        fun type(pin: String) = pin.forEach { keys[it.toString()]!!.performClick() }
        val confirm = view.findViewById<View>(R.id.confirm)

        // A wrong PIN shows the error and blocks the keyboard for 5 s; confirming does nothing.
        type("9999")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_message).visibility)
        confirm.performClick()
        type("1234")
        // While blocked, the click and the retyped right PIN are both ignored: no purchase, and
        // confirm stays disabled.
        assertEquals(0, purchases)
        assertFalse(confirm.isEnabled)

        // Advancing the looper 5 s runs the delayed task that lifts the block.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        type("1234")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // Idling lets the dismissal complete, so the dialog is no longer added.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, purchases)
        assertFalse(dialog.isAdded)
    }
}
