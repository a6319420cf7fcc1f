/*
 * Exposes the view model's popup-hiding function as a standalone zero-argument function object.
 */
package ar.com.valrorel.playback.player.presentation

import kotlin.reflect.KFunction0

internal class PopupHideReference(viewModel: NewPlayerViewModel) : KFunction0<Unit> by viewModel::hidePopupComponent
