/*
 * Shows a full-screen, non-cancelable dialog that renders a QR code with title, subtitle, footer,
 * background and a call-to-action button. newInstance packs the optional texts, QR URL and
 * background into the arguments Bundle, and onCreateView reads them back, using string and
 * drawable resources for any missing value. The QR bitmap comes from QrMessageLandingViewModel,
 * injected through Koin. The button runs the action given to setButtonCallBack and then dismisses
 * the dialog.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.subscriptions.presentation.view.QrMessageView
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrMessageLandingFragment : DialogFragment() {
    /**
     * Default action when setButtonCallBack is never called; it lives only in this field, not in
     * the arguments Bundle.
     */
    private var buttonCallback: () -> Unit = { dismiss() }
    private val viewmodel: QrMessageLandingViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is stretched to MATCH_PARENT both ways, so the dialog covers the whole
        // screen.
        return Dialog(requireContext(), R.style.CustomDialog).apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Back presses and outside touches cannot close the dialog, so the call-to-action button
        // is the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        return ComposeView(requireContext()).apply {
            setContent {

                val title = arguments?.getString(ARG_TITLE) ?: getString(R.string.title_disney_unlinked)
                val subtitle = arguments?.getString(ARG_SUBTITLE) ?: getString(R.string.subtitle_disney_unlinked)
                val footer = arguments?.getString(ARG_FOOTER_DESCRIPTION) ?: getString(R.string.footer_disney_unlinked)
                // A missing URL is passed on as an empty string rather than null.
                val generatedQrImage = viewmodel.generateQRInBitmap(arguments?.getString(ARG_URL_QR) ?: "").asImageBitmap()
                // getInt returns the fallback drawable when the key is absent, which is the case
                // whenever newInstance got a null backgroundImage.
                val imageBackground = arguments?.getInt(ARG_BACKGROUND_IMAGE, R.drawable.background_disney_landing)
                    ?: R.drawable.background_disney_landing
                val ctaText = arguments?.getString(ARG_CTA) ?: getString(R.string.back)

                QrMessageView(
                    title = title,
                    subtitle = subtitle,
                    footerDescription = footer,
                    qrBitmap = generatedQrImage,
                    logo = imageBackground,
                    cta = ctaText,
                    onCtaClick = remember {
                        {
                            // The caller's action runs first, then the dialog closes.
                            buttonCallback()
                            dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * Call this before the dialog is shown.
     */
    fun setButtonCallBack(action: () -> Unit) {
        buttonCallback = action
    }

    companion object {
        private const val ARG_TITLE = "titleMessage"
        private const val ARG_SUBTITLE = "subtitleMessage"
        private const val ARG_FOOTER_DESCRIPTION = "footerDescriptionMessage"
        private const val ARG_URL_QR = "urlQrMessage"
        private const val ARG_BACKGROUND_IMAGE = "backgroundImageMessage"
        private const val ARG_CTA = "ctaMessage"

        fun newInstance(
            title: String? = null,
            subtitle: String? = null,
            footerDescription: String? = null,
            urlQr: String? = null,
            backgroundImage : Int? = null,
            cta : String? = null
        ) = QrMessageLandingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_SUBTITLE, subtitle)
                putString(ARG_FOOTER_DESCRIPTION, footerDescription)
                putString(ARG_URL_QR, urlQr)
                // Bundle has no nullable int, so the key is only written for a non-null value,
                // which lets its absence select the default.
                backgroundImage?.let { putInt(ARG_BACKGROUND_IMAGE, it) }
                putString(ARG_CTA, cta)
            }
        }
    }
}
