/*
 * Tags a composable's semantics with a TestEpisodeTags constant's name, also exposed as a resource
 * id for UI tests.
 */
package ar.com.valrorel.playback.episodes.episodes

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

fun Modifier.testTag(tag: TestEpisodeTags): Modifier {
    return this.semantics {
        testTagsAsResourceId = true
        testTag = tag.name
    }
}
