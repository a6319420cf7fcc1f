package ar.com.valrorel.playback.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setTestTagsAsResourceId
import androidx.compose.ui.semantics.testTag

fun Modifier.testTag(tag: TestTags) = semantics {
    // Exposes the enum name as a resource ID for UI Automator lookups.
    setTestTagsAsResourceId = true
    testTag = tag.name
}
