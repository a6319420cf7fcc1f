/*
 * Shows a communication tool as a dialog whose body is drawn with Compose. The view binding is
 * inflated in onCreateView and released in onDestroyView, so it is only usable between those two
 * calls. onViewCreated gives setupUI a callback that pops the navigation back stack. The Compose
 * dialog reads the navigation argument. When its action is clicked with the don't-show-again flag
 * set, the fragment asks the view model to record that before the dialog closes.
 */
package ar.com.valrorel.androidtv.communicationTool

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.DialogCommunicationToolBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunicationToolFragment : DialogFragment() {
    private var _binding: DialogCommunicationToolBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    val binding get() = _binding!!
    private val viewModel: CommunicationToolViewModel by viewModel()

    private val args by navArgs<CommunicationToolFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a custom dialog theme and replaces the window background with the comm_tool_bg
        // drawable.
        return Dialog(requireContext(), R.style.CustomDialog).apply {
            window?.setBackgroundDrawableResource(R.drawable.comm_tool_bg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = DialogCommunicationToolBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI {
            findNavController().popBackStack()
        }
    }

    private fun setupUI(closeDialog: () -> Unit) {
        binding.composeView.apply {
            // Disposes the composition when the view tree lifecycle is destroyed, matching the
            // binding's lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val communicationTool = args.communicationTool
                CommunicationToolDialog(
                    communicationToolView = communicationTool,
                    onActionClick = { dontShowAgain ->
                        if (dontShowAgain) {
                            viewModel.dontShowAgainCommTool(args.communicationTool)
                        }
                        closeDialog()
                    }
                )
            }
        }

    }
}
