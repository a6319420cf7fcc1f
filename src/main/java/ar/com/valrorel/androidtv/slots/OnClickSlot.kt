/*
 * Carries what a slot hands to its click handler. isRestrictedContent and isAdult are mutable, so
 * a binding can update them after passing the object on.
 */
package ar.com.valrorel.androidtv.slots

import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.pages.domain.models.ShowAll

data class OnClickSlot(
    val slot: ISlot? = null,
    val id: String = "",
    val type: String = "",
    val showAll: ShowAll? = null,
    var isRestrictedContent: Boolean = false,
    val slotPosition: Int = 0,
    val slotTitle: String = "",
    val distributor: String = "",
    val uri: String = "",
    var isAdult: Boolean = false
)
