/*
 * Function object that forwards popup information to the view model for display, so callers can
 * show popups without holding the model.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation

class PopupShower (
    private val receiver: PlayerViewModel
) : (PopupComponentInformation) -> Unit {
    override fun invoke(information: PopupComponentInformation) {
        receiver.showPopupComponent(information)
    }
}
