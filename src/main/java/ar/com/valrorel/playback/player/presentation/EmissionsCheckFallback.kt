/*
 * Maps any network error to false, hiding the emissions button.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.ErrorNetwork

internal suspend fun NewPlayerViewModel.emissionsCheckFallback(
    errorNetwork: ErrorNetwork
) = false
