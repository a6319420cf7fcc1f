/*
 * Defines a FlowCollector extension that returns at once without emitting any ParentContent.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ParentContent>.fetchContentFlowBlock() {
    // Emits nothing.
}
