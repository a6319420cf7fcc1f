/*
 * Creates a CommunicationToolViewModel from the one use case it needs, resolved from the Koin
 * scope. It is returned typed only as ViewModel, so callers must cast to reach its own members.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolViewModel
import ar.com.valrorel.core.communicationTools.domain.useCases.DontShowAgainCommToolUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CommunicationToolViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        val dontShowAgainCommToolUseCase: DontShowAgainCommToolUseCase = scope.get()
        return CommunicationToolViewModel(dontShowAgainCommToolUseCase)
    }
}
