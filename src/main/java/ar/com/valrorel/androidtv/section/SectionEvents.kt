/*
 * Closed set of section events: navigating to a detail, ShowMoraInHome, or retrying a render with
 * an optional error code.
 */
package ar.com.valrorel.androidtv.section

sealed class SectionEvents {
    data class NavigateToDetail(val id: String, val type: String, val uri: String, val isContinueWatchingSection: Boolean) : SectionEvents()
    object ShowMoraInHome : SectionEvents()
    data class RetryRenderSection(
        val errorCode: String? = null
    ) : SectionEvents()
}
