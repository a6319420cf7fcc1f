/*
 * A handler for an empty flow that does nothing, so an empty fetch leaves the detail screen
 * unchanged.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import kotlinx.coroutines.flow.FlowCollector

internal class FetchContentEmpty {
    suspend operator fun invoke(collector: FlowCollector<ParentContent>) {
    }
}
