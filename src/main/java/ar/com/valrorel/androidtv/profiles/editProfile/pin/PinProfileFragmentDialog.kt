/*
 * Full-screen dialog that asks for the parental-control PIN. When PinView reports the correct one,
 * it switches parental control off, schedules PinParentalWorker to switch it back on later, calls
 * onSuccess and closes. While the dialog is open any pending re-enable job is cancelled, and when
 * its view is destroyed the view model re-enables control if the manager reports it activated.
 * Back press closes the dialog and calls onBack, and pausing also dismisses it.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.pin

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.FragmentParentalControlPinBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinProfileFragmentDialog(private val onSuccess: () -> Unit,
                               val onBack: () -> Unit,
                               private val isAdultContent: Boolean = false
) : DialogFragment(), PinView.OnPinCorrect {

    private var viewDataBinding: FragmentParentalControlPinBinding? = null
    private val viewModel by viewModel<PinProfileViewModel>()
    private var pinView = PinView()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once and kept across view recreation, but the lifecycle owner is
        // set again because each new view has its own owner.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentParentalControlPinBinding.inflate(inflater, container, false)
            viewDataBinding?.viewmodel = viewModel
        }
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        // Transparent window background, so only the layout's own drawing shows around the
        // content.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPinView()
        hideKeyboard()
        // Cancels by the same tag that setWorkerRequest puts on its request, so an earlier
        // scheduled re-enable cannot fire while a PIN is being entered.
        cancelPinParentalWorker()
        setTextToAdultContent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                requireDialog().dismiss()
                onBack()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the dialog instead of keeping it for when the user returns.
        if (dialog != null && dialog?.isShowing == true) dialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.restoreParentalControlState()
    }

    override fun onResume() {
        super.onResume()
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setPinView() {
        // The !! calls assume onCreateView has already inflated the binding; the stored PIN passed
        // to PinView comes from the manager and may be null.
        pinView.init(
            viewDataBinding!!.firstEt,
            viewDataBinding!!.secondEt,
            viewDataBinding!!.thirdEt,
            viewDataBinding!!.fourthEt,
            viewDataBinding!!.errorMessage,
            viewDataBinding!!.keyboardSlidePin.keyboardPinView,
            viewModel.getPinValue(),
            this
        )
        pinView.focusFirst()
    }

    override fun success(pin: String) {
        // Control is switched off before the worker is queued and before onSuccess runs, so the
        // callback sees it already off.
        viewModel.disableParentalControl()
        startPinParentalWorker()
        onSuccess()
        requireDialog().dismiss()
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)
                as InputMethodManager
        val view = requireActivity().currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun startPinParentalWorker() {
        WorkManager.getInstance(requireContext()).enqueue(viewModel.setWorkerRequest())
    }

    private fun cancelPinParentalWorker() {
        WorkManager.getInstance(requireContext()).cancelAllWorkByTag("pingParentalWorker")
    }

    private fun setTextToAdultContent() {
        // Adult-content callers get their own hint; otherwise the general parental-control hint is
        // shown.
        val text = if (isAdultContent) getString(R.string.enter_pin_to_disable_parental_control_adult_content) else null
        viewDataBinding?.pinHint?.text = text ?: getString(R.string.enter_pin_to_disable_parental_control)
    }
}
