/*
 * Shows a full-screen dialog that confirms a rental without asking for a PIN. It binds the shared
 * DetailViewModel into the layout, and the subtitle shows the rental price. Pressing confirm
 * reports through the onSuccess callback. On each view creation onCreateView returns the binding's
 * root and onViewCreated fills the subtitle, hides the soft keyboard, wires both buttons and
 * focuses confirm. onResume stretches the window to the full screen, and onDestroyView releases
 * the binding.
 */
package ar.com.valrorel.androidtv.rentals

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import ar.com.valrorel.androidtv.databinding.FragmentRentalsNoPinBinding
import ar.com.valrorel.androidtv.detail.DetailViewModel

class NoPinRentalsFragmentDialog(
    private val viewModel: DetailViewModel,
    private val onSuccess: () -> Unit
) : DialogFragment() {

    /**
     * Nullable so onDestroyView can drop it. Every later access uses safe calls, so calls made
     * after the view is gone do nothing.
     */
    private var viewDataBinding: FragmentRentalsNoPinBinding? = null

    /**
     * Covers the deprecated setHasOptionsMenu call below.
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // The binding is built whenever no view exists, and the view model is set on each
        // inflation.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentRentalsNoPinBinding.inflate(inflater, container, false)
                .apply {
                    viewmodel = viewModel
                }
        }
        // Set on every call so LiveData bindings follow the current view lifecycle rather than the
        // fragment's.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner

        // A transparent window background leaves only the layout's own drawing visible.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        hideKeyboard()
        setListeners()
        // Confirm starts with focus, so a D-pad select press accepts straight away.
        viewDataBinding?.confirm?.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Applied in onResume, when the dialog's window is shown, so the dialog covers the whole
        // screen.
        requireDialog().window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDataBinding = null
    }

    private fun setViews() {
        viewDataBinding?.subtitle?.setRentalSubtitle(
            viewModel.detailMetadataModel.value,
            viewModel.getCountry()
        )
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // currentFocus is null when nothing holds focus, and then there is no window token to
        // pass.
        if (requireActivity().currentFocus != null){
            imm.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun setListeners() {
        viewDataBinding?.cancel?.setOnClickListener {
            dismiss()
        }

        viewDataBinding?.confirm?.setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // attached.
            onSuccess()
            dismiss()
        }
    }
}
