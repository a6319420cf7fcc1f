/*
 * Shows an error screen with two QR codes and one action button that closes it by popping the back
 * stack of the nav_host_fragment controller. After the view is inflated, the messageType argument
 * is read. Only the DevicesLimitReached value fills in the titles, the description and both QR
 * bitmaps, which come from the Koin-injected view model. Any other value leaves the layout as
 * inflated.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.FragmentGenericErrorWithTwoQrBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenericErrorWithTwoQrFragment : Fragment() {
    private lateinit var viewDataBinding: FragmentGenericErrorWithTwoQrBinding
    private val viewModel by viewModel<GenericErrorWithTwoQrViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentGenericErrorWithTwoQrBinding
            .inflate(inflater, container, false).apply {
                // Ties data-binding observation to the view's lifecycle rather than the
                // fragment's, so bindings stop when the view is destroyed.
                this.lifecycleOwner = viewLifecycleOwner
            }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewDataBinding.btnActionTwoQr) {
            // Gives the button initial focus, so it can be pressed without first moving focus to
            // it.
            requestFocus()
            setOnClickListener {
                requireActivity().findNavController(R.id.nav_host_fragment).popBackStack()
            }
        }

        // A missing bundle or key yields 0, which equals DevicesLimitReached's value, so the
        // device-limit content is what shows by default.
        val messageType = arguments?.getInt(ARG_MESSAGE_TYPE) ?: 0
        populateView(messageType)
    }

    private fun populateView(messageType: Int) {
        // Compares against the raw int carried in the arguments, not against a MessageType
        // instance.
        if (messageType == MessageType.DevicesLimitReached.value)
            initializeDeviceLimitView()
    }

    private fun initializeDeviceLimitView() {
        viewDataBinding.apply {
            tvTitleTwoQr.setText(R.string.title_device_limit)
            tvDescriptionTwoQr.setText(R.string.msj_device_limit_with_two_qr)
            tvTitleFirstQr.setText(R.string.title_qr_device_limit)
            // Each QR code is requested from the view model as a ready bitmap at the moment the
            // view is populated.
            ivFirstQr.setImageBitmap(viewModel.getManagementSiteQrCode())
            tvTitleSecondQr.setText(R.string.title_qr_bill_payment)
            ivSecondQr.setImageBitmap(viewModel.getBillPaymentQrCode())
        }
    }

    companion object {
        const val ARG_MESSAGE_TYPE = "messageType"
    }

    sealed class MessageType(val value: Int) {
        object DevicesLimitReached : MessageType(0)
    }
}
