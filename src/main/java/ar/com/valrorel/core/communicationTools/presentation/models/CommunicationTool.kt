/*
 * Models for an interstitial as its JSON answer is read: a tool holds pages, and each page carries
 * flags and labels for its buttons.
 */
package ar.com.valrorel.core.communicationTools.presentation.models

/** An interstitial of a section: a title and pages with their buttons. */
data class CommunicationTool(
    val id: String = "",
    val title: String = "",
    val pages: List<CommunicationToolPage> = emptyList(),
)

/**
 * Every field has a default, so Gson leaves a key that the answer lacks as empty or false.
 */
data class CommunicationToolPage(
    val id: String = "",
    val image: String = "",
    val description: String = "",
    val hasAction: Boolean = false,
    val buttonAction: String = "",
    val hasNextAction: Boolean = false,
    val buttonNext: String = "",
    val hasBackAction: Boolean = false,
    val buttonBack: String = "",
    val notShowAgain: Boolean = false,
)
