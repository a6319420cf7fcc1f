package ar.com.valrorel.androidtv.home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.livetv.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On screen, legacy menu: a page without a superhero (Películas, as the menu opens it) and a stripe's
 * grid of posters take the focus as they open; the menu, where the focus falls while the old page's view leaves,
 * does not pull it back; the focused poster shows its metadata.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageFocusScreenTest {

    private val tv = LiveTv().apply { startOnline() }

    @Test
    fun aPageWithoutSuperheroAndTheGridTakeTheFocus() {
        tv.signInToTheApp()
        // A TV has no touch screen: its views take the remote's focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = tv.startTheApp()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val page = activity.findViewById<View>(R.id.nav_host_fragment)
        // The home as the profile choice opens it, the legacy menu beside it.
        navigation.navigate(NavGraphDirections.actionGlobalNavFragmentHome("0", true))
        tv.runUntil("the home focused") { "Películas recomendadas" in page.texts() && page.hasFocus() }

        navigation.navigate(NavGraphDirections.actionGlobalNavFragmentHome("101", true))
        tv.runUntil("Películas") { "Alquiler" in page.texts() }
        settle()
        assertTrue("the focus on Películas", page.hasFocus())

        navigation.navigate(NavGraphDirections.actionGlobalGridOfPosters(
            "[]", "/api/content/stripe/3003", false, "Películas recomendadas", 3003, 3003))
        tv.runUntil("the grid's posters") { "Reino de hielo" in page.texts() && navigation.currentDestination?.id == R.id.nav_fragment_grid_of_posters }
        settle()
        assertTrue("the focus on the grid", page.hasFocus())

        // The focused poster (no art here) trades its centred title for its metadata, which must lie on the card.
        val poster = page.findFocus()
        val metadata = poster.findViewById<View>(R.id.stripeMetadata)
        val onPoster = Rect().also { metadata.getDrawingRect(it); (poster as ViewGroup).offsetDescendantRectToMyCoords(metadata, it) }
        assertTrue("the focused poster's metadata on it", metadata.alpha == 1f && onPoster.bottom <= poster.height)
    }

    /** A second of the main looper: the frames in which the menu would take the focus back. */
    private fun settle() {
        val end = System.currentTimeMillis() + 1000
        tv.runUntil("a second") { System.currentTimeMillis() > end }
    }
}
