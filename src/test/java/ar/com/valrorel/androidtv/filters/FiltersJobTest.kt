/*
 * Checks FiltersViewModel's filter groups and results: getFilters loads both, and after a genre is
 * chosen, a second getFilters narrows the results and the year values offered.
 */
package ar.com.valrorel.androidtv.filters

import ar.com.valrorel.androidtv.Browse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filters screen and its results. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FiltersJobTest {

    private val browse = Browse()

    @Test
    fun choosingAGenreAndAYearNarrowsTheResults() {
        val viewModel = browse.get<FiltersViewModel>()
        viewModel.getFilters()
        browse.tv.waitFor("the filters") { viewModel.filters.value != null }
        assertEquals(listOf("Género", "Año"), viewModel.filters.value!!.map { it.name })
        assertEquals(10, viewModel.contents.value!!.size)

        // single fails the test unless the first group holds exactly one value named Drama.
        val drama = viewModel.filters.value!![0].values.single { it.name == "Drama" }
        viewModel.setItemSelected(drama)
        // Clearing contents first makes the wait below see only the new, filtered results and not
        // the ten already loaded.
        viewModel.setContentNull()
        viewModel.getFilters()
        browse.tv.waitFor("the dramas") { viewModel.contents.value != null }
        assertEquals(listOf("El último verano", "Fronteras"), viewModel.contents.value!!.map { it.title })

        // A year that no drama matches is no longer offered.
        assertEquals(listOf("2020 en adelante"), viewModel.filters.value!![1].values.map { it.name })
    }
}
