/*
 * Declares one invokable action taking a fragment, content id, type, uri and a popUpPlayer flag.
 */
package ar.com.valrorel.playback.player.domain.usecase

import androidx.fragment.app.Fragment

interface GoToDIPUseCase {
    operator fun invoke(
        fragment: Fragment,
        contentId: String,
        contentType: String,
        uri: String,
        popUpPlayer: Boolean
    )
}
