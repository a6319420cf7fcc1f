package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.models.CodeQRModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the spinner when the QR code flow starts.
 */
internal class ShowSpinnerOnStart(private val viewModel: LoginViewModel) {

    /**
     * Only the spinner is shown; the collector receives nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<CodeQRModel>) {
        viewModel.showSpinner()
    }
}
