/*
 * Draws the emissions button in a Compose view in the player overlay and shows or hides its bubble
 * tooltip each time a value is emitted. The button state and the fragment are fixed when the
 * collector is built. The Boolean side of each Either says whether the tooltip is wanted. The
 * ErrorNetwork side leaves the views as they are. The helper at the end builds a one-off collector
 * and sends it a single value.
 */
package ar.com.valrorel.androidtv.player

import androidx.compose.ui.platform.ViewCompositionStrategy
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.extensions.gone
import ar.com.valrorel.androidtv.base.view.extensions.visible
import ar.com.valrorel.androidtv.playback.emissions.presentation.view.EmissionsButton
import ar.com.valrorel.androidtv.playback.emissions.presentation.view.EmissionsButtonState
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.tooltipcomponent.presentation.BubbleTooltip
import ar.com.valrorel.core.tooltipcomponent.presentation.TooltipArrowPosition
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uses the fragment's overlay binding on each emit. If the binding is null, nothing is drawn.
 */
class EmissionsObserverCollector(
    private val state: EmissionsButtonState,
    private val playerFragment: PlayerFragment,
) : FlowCollector<Either<Boolean, ErrorNetwork>> {
    override suspend fun emit(value: Either<Boolean, ErrorNetwork>) {
        value.fold({ showTooltip ->
            // The tooltip is only shown when the button is highlighted
            val highlight = state == EmissionsButtonState.HIGHLIGHT && showTooltip
            val state = if (highlight) EmissionsButtonState.HIGHLIGHT else state
            playerFragment.playerOverlayBinding?.cvPlayerOverlayEmissions?.apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EmissionsButton(
                        state = state
                    )
                }
                // The tooltip is only updated when the emissions button view exists.
                playerFragment.playerOverlayBinding?.cvPlayerOverlayEmissionsTooltip?.let { tooltip ->
                    if (highlight) {
                        tooltip.visible()
                        tooltip.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        tooltip.setContent {
                            BubbleTooltip(
                                text = context.getString(R.string.emissions_safety_tooltip),
                                arrowPosition = TooltipArrowPosition.Right
                            )
                        }
                    } else {
                        // The tooltip is hidden whenever highlight is false, so one shown by an
                        // earlier emit is removed.
                        tooltip.gone()
                    }
                }
            }
        }, {

        })
    }
}

/** Redraws the emissions button in [state], with its tooltip when [showTooltip] says so. */
internal suspend fun PlayerFragment.emissionTooltipCollector(
    state: EmissionsButtonState,
    showTooltip: Either<Boolean, ErrorNetwork>,
) = EmissionsObserverCollector(state, this).emit(showTooltip)
