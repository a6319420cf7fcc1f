/*
 * Shows the new-account activation screen once the view model reports that remote config has
 * loaded. It picks a Uruguay layout (back button, contact text, UY banner) or a standard layout
 * (QR code, contact text, grey back hint). onViewCreated asks the view model to load remote
 * config. The UI is built and listeners attached only when isFinishLoadRC emits true. A back-press
 * callback sends an analytics event and pops the navigation back stack.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.FragmentAccountNewActivationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountNewActivationFragment : Fragment() {
    private lateinit var viewDataBinding: FragmentAccountNewActivationBinding
    private val viewModel by viewModel<AccountNewActivationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding =
            FragmentAccountNewActivationBinding.inflate(inflater, container, false).apply {
                // Tying data binding to viewLifecycleOwner keeps bound LiveData updates within the
                // view's lifetime rather than the fragment's.
                lifecycleOwner = viewLifecycleOwner
            }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load result comes back through isFinishLoadRC, which initialize observes.
        viewModel.initializeRemoteConfig()
        setOnBackPressed()
        initialize()
    }

    private fun initialize() {
        // LiveData redelivers its latest value to a new observer, so a recreated view gets true
        // again and rebuilds the UI, sending the screen-view event again.
        viewModel.isFinishLoadRC
            .observe(viewLifecycleOwner) { isFinish ->
                if (isFinish) {
                    setupUI()
                    setObservers()
                }
            }
    }

    private fun setupUI() {
        viewModel.trackAccountNewActivationScreenView()
        viewDataBinding.run {
            if (viewModel.isCountryUy()) {
                clStandardContainer.setVisible(false)
                clUyContainer.setVisible(true)
                btnBack.setVisible(true)
                // Focus is placed on the back button so a TV remote's D-pad starts there.
                btnBack.requestFocus()
                tvContactUsActivationUy.text = getString(
                    R.string.contact_us_new_account_activation_uy,
                    viewModel.getNumberContactUs()
                )
                ivBanner.setImageResource(R.drawable.screen_flow_tv_uy)
            } else {
                clStandardContainer.setVisible(true)
                clUyContainer.setVisible(false)
                // In this layout the user leaves with the system back key, which setOnBackPressed
                // handles.
                btnBack.setVisible(false)
                ivQrActivation.setImageBitmap(viewModel.getNewAccountActivationQrCode())
                tvContactUsActivation.text = getString(
                    R.string.contact_us_new_account_activation,
                    viewModel.getNumberContactUs()
                )
                ivBanner.setImageResource(R.drawable.screen_flow_tv)

                clTextPressBack.setVisible(true)
                ivBackSecond.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray_info))
            }
        }
    }

    private fun setObservers() {
        viewDataBinding.run {
            if (viewModel.isCountryUy()) {
                // Only the UY layout shows btnBack, so its click listener is attached only in that
                // case.
                btnBack.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun setOnBackPressed() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.sendAnalyticsBackPressed()
                    findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }
}
