/*
 * Tags a node for UI tests with the name of a TestTags value.
 */
package ar.com.valrorel.playback.common

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.testTag

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTag(tag: TestTags) = semantics {
    // Exposes test tags as resource ids so UiAutomator can find them.
    testTagsAsResourceId = true
    testTag = tag.name
}
