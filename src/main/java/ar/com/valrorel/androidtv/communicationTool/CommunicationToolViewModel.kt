package ar.com.valrorel.androidtv.communicationTool

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.core.communicationTools.domain.useCases.DontShowAgainCommToolUseCase
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class CommunicationToolViewModel(
    private val dontShowAgainCommToolUseCase: DontShowAgainCommToolUseCase,
) : ViewModel() {

    /** Records that the account does not want to see this interstitial again; a failure is ignored. */
    fun dontShowAgainCommTool(communicationTool: CommunicationToolView) {
        viewModelScope.launch {
            dontShowAgainCommToolUseCase(communicationTool.id).subscribeAndroid().firstOrNull()
        }
    }
}
