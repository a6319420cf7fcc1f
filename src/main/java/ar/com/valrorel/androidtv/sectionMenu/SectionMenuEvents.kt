/*
 * Events for the section menu: show an unlink error, or navigate home for a page id.
 */
package ar.com.valrorel.androidtv.sectionMenu

sealed class SectionMenuEvents {
    data object ShowMessageUnlinkError : SectionMenuEvents()
    data class NavigateToHome(val pageId: String) : SectionMenuEvents()
}
