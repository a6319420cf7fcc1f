/*
 * Shows a full-screen alert with a title, a description, a positive button, an optional negative
 * button, an optional error code and an optional logo. All of this content comes from the
 * arguments Bundle that newInstance fills. The button and pause actions are set through the
 * setters and held only in fields, not in that Bundle. Both buttons run their action and then
 * dismiss the dialog. Any onPause runs the pause action and closes the dialog too.
 */
package ar.com.valrorel.androidtv.core.utils

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.extensions.visible
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.DialogFragmentNotificationAlertBinding

class NotificationAlertDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentNotificationAlertBinding

    private var onPauseCallback: (() -> Unit) = {}
    /**
     * Until a setter replaces them, both button actions only dismiss the dialog.
     */
    private var positiveButtonCallback: (() -> Unit) = { this.dismiss() }
    private var negativeButtonCallback: (() -> Unit) = { this.dismiss() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentNotificationAlertBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.background_window_dialog))
        )
        // Runs in onCreateView, before the dialog gets its content view, because window features
        // must be requested before content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onPause() {
        onPauseCallback.invoke()
        // Any pause closes the dialog after the pause action runs, so the dialog never stays open
        // while the host is paused.
        this.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Back presses and outside touches do not close the dialog, so the buttons and onPause are
        // the only ways out.
        dialog?.setCancelable(false)
    }

    override fun onStart() {
        // Sizes the window to the full display width and height, so the dialog covers the screen.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels
        )
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable casts mean a missing key leaves the text null instead of throwing.
        binding.tvNotificationAlertTitle.text = arguments?.get(KEY_NOTIFICATION_ALERT_TITLE) as String?
        binding.tvNotificationAlertDescription.text = arguments?.get(KEY_NOTIFICATION_ALERT_DESCRIPTION) as String?
        binding.btnNotificationAlertPositive.run {
            // The positive button gets setVisible(true) with no check on its label, even when the
            // label is the default "".
            setVisible(true)
            text = arguments?.get(KEY_NOTIFICATION_ALERT_POSITIVE) as String?
            setOnClickListener {
                positiveButtonCallback.invoke()
                this@NotificationAlertDialogFragment.dismiss()
            }
        }
        // A null codeError is stored as null and read back as "" here, so the field stays as the
        // layout sets it. For example, "E42" is shown through R.string.cod_error_format.
        val codeError = arguments?.getString(ARG_CODE_ERROR).orEmpty()
        if (codeError.isNotEmpty()) {
            binding.tvCodeError.visibility = View.VISIBLE
            binding.tvCodeError.text = getString(R.string.cod_error_format, codeError)
        }
        binding.btnNotificationAlertNegative.run {
            text = arguments?.get(KEY_NOTIFICATION_ALERT_NEGATIVE) as String?
            if (text.isNotEmpty()) {
                this.visibility = View.VISIBLE
            }
            setOnClickListener {
                negativeButtonCallback.invoke()
                this@NotificationAlertDialogFragment.dismiss()
            }
        }

        binding.ivLogo.run {
            // Comparing with == true treats a missing arguments Bundle as false.
            if (arguments?.getBoolean(IMAGE) == true) {
                visible()
            }
        }
    }

    /**
     * The setters take effect only if called before the matching click or pause.
     */
    fun setNegativeActionCallback(action: () -> Unit) {
        negativeButtonCallback = action
    }

    fun setPositiveActionCallback(action: () -> Unit) {
        positiveButtonCallback = action
    }

    fun setOnPauseCallback(action: () -> Unit) {
        onPauseCallback = action
    }

    companion object {
        private const val KEY_NOTIFICATION_ALERT_TITLE = "title"
        private const val KEY_NOTIFICATION_ALERT_DESCRIPTION = "description"
        private const val KEY_NOTIFICATION_ALERT_NEGATIVE = "negative"
        private const val KEY_NOTIFICATION_ALERT_POSITIVE = "positive"
        private const val IMAGE = "image"
        private const val ARG_CODE_ERROR = "codeError"

        /**
         * Title and description are required. With the defaults, the negative button stays hidden,
         * the logo is not shown, and no error code appears.
         */
        fun newInstance(
            title: String,
            description: String,
            positive: String = "",
            negative: String = "",
            showImage: Boolean = false,
            codeError: String? = null
        ): NotificationAlertDialogFragment = NotificationAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_NOTIFICATION_ALERT_TITLE, title)
                putString(KEY_NOTIFICATION_ALERT_DESCRIPTION, description)
                putString(KEY_NOTIFICATION_ALERT_POSITIVE, positive)
                putString(KEY_NOTIFICATION_ALERT_NEGATIVE, negative)
                putString(ARG_CODE_ERROR, codeError)
                putBoolean(IMAGE, showImage)
            }
        }
    }
}
