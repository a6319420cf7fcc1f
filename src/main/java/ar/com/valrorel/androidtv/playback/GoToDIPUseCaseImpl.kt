package ar.com.valrorel.androidtv.playback

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.playback.player.domain.usecase.GoToDIPUseCase

class GoToDIPUseCaseImpl : GoToDIPUseCase {

    override fun invoke(fragment: Fragment, contentId: String, contentType: String, uri: String, popUpPlayer: Boolean) {
        fragment.findNavController().navigate(
            NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(contentId, contentType, uri),
            navOptions {
                // When requested, removes the player and everything above it from the back stack, so
                // Back from the detail screen skips the player.
                if (popUpPlayer) {
                    popUpTo(R.id.newPlayerFragment) {
                        inclusive = true
                    }
                }
                // Avoids stacking a second copy when the detail destination is already on top.
                launchSingleTop = true
            }
        )
    }
}
