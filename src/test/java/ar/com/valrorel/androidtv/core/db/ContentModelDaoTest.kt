/*
 * Checks the Room-backed content repository: episodes written through it are read back filtered by
 * season id, and deleteById with that season id empties the season.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.db.repository.ContentModelDBRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContentModelDaoTest {

    @Test
    fun episodesStoredThroughTheDaoAreReadBackBySeason() = runBlocking {
        val database = FlowCoreRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
        val repository = ContentModelDBRepository(database.contentModelDao())
        // The nested parental level, images and jump points must survive storage, because the
        // read-back is compared by data-class equality.
        val episode = ContentModel(
            id = "ep-1",
            title = "Capítulo 1",
            seasonId = "season-7",
            genre = "Drama, Suspenso",
            price = 9.99f,
            parentalLevel = ContentModel.ParentalLevel(restricted = true, rating = "R", ratingId = 6),
            images = listOf(ContentModel.Image(prefix = "VOD/ep-1", usage = "S_DESC")),
            jumpPoints = listOf(ContentModel.JumpPoints("SKIP_INTRO", 10, 70)),
        )
        // The copy in season-8 proves that getSeason filters: only the original should come back
        // for season-7.
        repository.insert(listOf(episode, episode.copy(id = "other", seasonId = "season-8")))

        assertEquals(listOf(episode), repository.getSeason("season-7").first())

        // Here deleteById is given the season id, and only season-7 is read afterwards.
        repository.deleteById("season-7")
        assertEquals(emptyList<ContentModel>(), repository.getSeason("season-7").first())
    }
}
