/*
 * Shows one of four QR-code messages, picked by an integer argument that indexes MessageType, with
 * a button that pops the navigation back stack. onViewCreated reads the argument, and populateView
 * hands it to one method per type. Each of these sets the title, description and QR image from the
 * ActivateAccountViewModel. The register-account case has a separate variant when the view model
 * reports Argentina, which also shows a bottom text leading to OTP login.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.databinding.FragmentGenericErrorWithQrBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenericErrorMessageWithQrFragment : Fragment() {

    private lateinit var viewDataBinding: FragmentGenericErrorWithQrBinding
    private val viewModel: ActivateAccountViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding =
            FragmentGenericErrorWithQrBinding.inflate(inflater, container, false).apply {
                // Binding to the view's lifecycle rather than the fragment's lets observed data in
                // the layout update only while this view exists.
                this.lifecycleOwner = viewLifecycleOwner
            }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a TV remote, giving the button focus first lets the select key act on it without any
        // D-pad movement.
        viewDataBinding.btnAction.requestFocus()
        viewDataBinding.btnAction.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).popBackStack()
        }

        // A missing bundle or key falls back to index 0, ACTIVATE_ACCOUNT. Callers pass the enum
        // ordinal, so an index outside 0..3 throws, and reordering the enum changes which message
        // each caller gets.
        val messageType = MessageType.values()[arguments?.getInt(ARG_MESSAGE_TYPE, 0) ?: 0]
        populateView(messageType)
    }

    private fun populateView(messageType: MessageType) {
        when (messageType) {
            MessageType.ACTIVATE_ACCOUNT -> populateViewWithActivateAccountMessage()
            MessageType.DEVICES_LIMIT_REACHED -> populateViewWithDevicesLimitReachedMessage()
            MessageType.DEVICES_LIMIT_REACHED_RETAIL_SDK -> populateViewWithDevicesLimitReachedMessageRetailSdk()
            MessageType.REGISTER_ACCOUNT -> showRegisterAccountMessage()
        }
    }

    private fun showRegisterAccountMessage() {
        if (viewModel.isCountryAr)
            populateViewWithRegisterAccountMessageAR()
        else
            populateViewWithRegisterAccountMessage()
    }

    private fun populateViewWithActivateAccountMessage() {
        viewDataBinding.tvTitle.setText(R.string.title_activate_account)

        // Only Uruguay takes the URL text from the view model; every other country code uses the
        // fixed string resource.
        val displayActivateAccountUrlText = if (viewModel.countryCode == Country.Uruguay.code) {
            viewModel.uyUrlToDisplay
        } else {
            getString(R.string.display_url_ar_activate_account)
        }

        val descriptionText = getString(R.string.description_activate_account, displayActivateAccountUrlText)
        val finalText = SpannableString(descriptionText).apply {
            // The colored range is the last URL-length characters of the formatted text. For
            // example, a 40-character description ending in a 12-character URL colors indices 28
            // to 40, so the template must end with the URL.
            val startIndexHighlightedText = length - displayActivateAccountUrlText.length
            val finalIndexHighlightedText = length

            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.aqua_marine_brand)
                ),
                startIndexHighlightedText,
                finalIndexHighlightedText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        viewDataBinding.tvDescription.setText(finalText)
        // This case and both register-account cases set a generated bitmap, while the device-limit
        // cases use a drawable resource.
        viewDataBinding.ivQr.setImageBitmap(viewModel.activateAccountQrCode)
    }

    /**
     * Both device-limit messages show the same management-site QR drawable and differ only in
     * title and description.
     */
    private fun populateViewWithDevicesLimitReachedMessageRetailSdk() {
        viewDataBinding.tvTitle.setText(R.string.title_device_limit_retail_sdk)
        viewDataBinding.tvDescription.setText(R.string.device_limit_reached_message_scann)
        viewDataBinding.ivQr.setImageResource(viewModel.managementSiteQrCodeDrawable)
    }

    private fun populateViewWithDevicesLimitReachedMessage() {
        viewDataBinding.tvTitle.setText(R.string.title_device_limit)
        // The view model builds this description text and needs a Context to do it.
        viewDataBinding.tvDescription.setText(viewModel.getDevicesLimitDescription(requireContext()))
        viewDataBinding.ivQr.setImageResource(viewModel.managementSiteQrCodeDrawable)
    }

    private fun populateViewWithRegisterAccountMessage() {
        viewDataBinding.tvTitle.setText(R.string.tv_register_account_title)
        viewDataBinding.tvDescription.setText(
            getString(R.string.tv_register_account_subtitle)
        )
        viewDataBinding.ivQr.setImageBitmap(viewModel.qrRegisterAccountSiteBitmap)
    }

    private fun populateViewWithRegisterAccountMessageAR() {
        viewDataBinding.tvTitle.setText(
            getString(R.string.tv_register_account_title_ar)
        )
        viewDataBinding.tvDescription.setText(
            getString(R.string.tv_register_account_subtitle_ar)
        )
        viewDataBinding.ivQr.setImageBitmap(viewModel.qrRegisterAccountSiteBitmap)
        // The bottom text is made visible only in this Argentina variant, so it stays hidden for
        // the other message types.
        viewDataBinding.tvBottomText.isVisible = true
        viewDataBinding.tvBottomText.text = getString(R.string.tv_register_account_bottom_text)
        viewDataBinding.tvBottomText.setOnClickListener { goToLoginOtp() }
    }

    private fun goToLoginOtp() {
        val action = GenericErrorMessageWithQrFragmentDirections
            .actionNavFragmentGenericErrorWithQrToNavFragmentLoginOtpFragment(null)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    /**
     * Declaration order is part of the contract, because the ordinal is the value carried under
     * ARG_MESSAGE_TYPE.
     */
    enum class MessageType {
        ACTIVATE_ACCOUNT,
        DEVICES_LIMIT_REACHED,
        DEVICES_LIMIT_REACHED_RETAIL_SDK,
        REGISTER_ACCOUNT
    }

    companion object {
        /**
         * Bundle key for the MessageType ordinal read in onViewCreated.
         */
        const val ARG_MESSAGE_TYPE = "messageType"
    }
}
