/*
 * Wraps the view model's popup-showing function as a function object that takes popup information.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation

internal class PopupShowReference(viewModel: NewPlayerViewModel) : (PopupComponentInformation) -> Unit by viewModel::showPopupComponent
