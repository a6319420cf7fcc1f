/*
 * Creates a KeyListenerViewModel for Koin without resolving anything from the scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import androidx.lifecycle.ViewModel
import ar.com.valrorel.playback.player.presentation.KeyListenerViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlaybackKeyListenerViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call returns a new instance typed only as ViewModel, so callers must cast it to reach
     * its own members.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): ViewModel = KeyListenerViewModel()
}
