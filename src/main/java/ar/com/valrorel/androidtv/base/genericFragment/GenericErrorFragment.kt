/*
 * Shows a full-screen error dialog that can't be cancelled, built from the arguments that
 * newInstance stores in the fragment's Bundle. After inflation, initialize reads those arguments
 * back, uses resource defaults for missing values and reveals only the optional views that were
 * supplied. Callers attach click and analytics lambdas through the setters. Each button runs its
 * lambda and then dismisses. The positive button takes focus when the view is created and on every
 * resume.
 */
package ar.com.valrorel.androidtv.base.genericFragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.FragmentGenericErrorBinding

class GenericErrorFragment : DialogFragment() {
    private lateinit var viewDataBinding: FragmentGenericErrorBinding
    /**
     * Both button lambdas are plain fields and are not kept in the arguments, so a fragment that
     * the system recreates starts with these defaults again.
     */
    private var positiveButtonCallback: () -> Unit = { dismiss()}
    private var negativeButtonCallback: () -> Unit = { dismiss()}
    /**
     * Runs once from onCreate, so setAnalyticsScreenViewCallBack must be called before the
     * fragment is created for the callback to fire.
     */
    private var analyticsScreenViewCallback: () -> Unit = { }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is stretched to MATCH_PARENT on both axes, so the layout fills the whole
        // screen.
        val dialog = Dialog(requireContext(), R.style.CustomDialog)
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsScreenViewCallback()
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested again on resume because focus may have moved while the fragment was
        // paused.
        viewDataBinding.btnPositive.requestFocus()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentGenericErrorBinding.inflate(inflater, container, false)

        // The dialog already exists at this point because onCreateDialog runs before onCreateView.
        // The no-title feature is requested before the content view is attached.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // two buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.btnPositive.requestFocus()
        initialize()
        setListeners()
    }
    private fun initialize() {
        arguments?.let { bundle ->

            if (bundle.getString("ctaNegativeType") != null) {
                viewDataBinding.btnNegative.visibility = View.VISIBLE
            }
            if (bundle.getString("titleType") != null) {
                viewDataBinding.tvTitle.visibility = View.VISIBLE
            }
            if (bundle.getString("messageType") != null) {
                viewDataBinding.tvDescription.visibility = View.VISIBLE
            }
            if (bundle.getString("codeError") != null) {
                // An empty string leaves the code label untouched. For example, "" shows nothing,
                // while "500" is formatted with cod_error_format.
                if(bundle.getString("codeError")?.isNotEmpty() == true) {
                    viewDataBinding.tvCodError.visibility = View.VISIBLE
                    viewDataBinding.tvCodError.text = getString(R.string.cod_error_format, bundle.getString("codeError"))
                }
            }
            // newInstance stores imageType only when image is non-null, so otherwise getInt
            // returns the unplug drawable.
            viewDataBinding.ivImage.setImageResource( bundle.getInt(
                "imageType", R.drawable.unplug_error_image
            ))
            // Bundle.getString with a default also returns the default when a null was stored
            // explicitly. Because of this, the putString(null) calls in newInstance fall back to
            // these resource strings.
            viewDataBinding.tvTitle.text = bundle.getString(
                "titleType", getString(R.string.tv_title_generic_error)
            )
            viewDataBinding.tvDescription.text = bundle.getString(
                "messageType", getString(R.string.tv_message_generic_error)
            )
            viewDataBinding.btnPositive.text = bundle.getString(
                "ctaPositiveType", getString(R.string.tv_cta_positive_generic_error)
            )
            viewDataBinding.btnNegative.text = bundle.getString(
                "ctaNegativeType", getString(R.string.tv_cta_negative_generic_error)
            )
        }

    }

    private fun setListeners() {
        viewDataBinding.btnPositive.setOnClickListener {
            positiveButtonCallback()
            // dismiss runs after any custom callback. Callers therefore never need to close the
            // dialog themselves.
            dismiss()
        }
        viewDataBinding.btnNegative.setOnClickListener {
            negativeButtonCallback()
            dismiss()
        }
    }
    fun setAnalyticsScreenViewCallBack(action: () -> Unit) {
        analyticsScreenViewCallback = action
    }

    fun setPositiveActionCallback(action: () -> Unit) {
        positiveButtonCallback = action
    }

    fun setNegativeActionCallback(action: () -> Unit) {
        negativeButtonCallback = action
    }

    companion object {
        fun newInstance(
            image: Int? = null,
            title: String? = null,
            message: String? = null,
            codeError: String? = null,
            ctaPositive: String? = null,
            ctaNegative: String? = null
        ): GenericErrorFragment {
            return GenericErrorFragment().apply {
                // All string keys are always written, even when their values are null. initialize
                // depends on this and treats a null value the same as a missing key.
                arguments = Bundle().apply {
                    image?.let { putInt("imageType", image) }
                    putString("titleType", title)
                    putString("messageType", message)
                    putString("codeError", codeError)
                    putString("ctaPositiveType", ctaPositive)
                    putString("ctaNegativeType", ctaNegative)
                }
            }
        }
    }

}
