/*
 * Opens the interstitial dialog for each communication tool the view model emits, then tells the
 * view model it was shown.
 */
package ar.com.valrorel.androidtv.section

import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolFragmentArgs
import kotlinx.coroutines.flow.collectLatest

suspend fun SectionFragment.observeCommunicationTool() {
    viewModel.showCommunicationTool.collectLatest { toolCommunication ->
        toolCommunication ?: return@collectLatest
        CommunicationToolFragmentArgs(
            communicationTool = toolCommunication
        ).also { args ->
            findNavController().navigate(
                R.id.go_to_interstitialDialogFragment, args.toBundle()
            )
        }
        viewModel.onCommunicationToolShown()
    }
}
