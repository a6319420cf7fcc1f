/*
 * Shows a rental confirmation dialog that unlocks its confirm button only after the correct PIN is
 * entered. PinView drives four digit fields, an error message and an on-screen keyboard, and
 * checks input against viewModel.getPinValue(). On a match it calls back success() through
 * PinView.OnPinCorrect, which enables confirm and moves focus to it. Confirm then runs onSuccess
 * and dismisses. The file also defines the TextView extension that both rental dialogs use to show
 * the price subtitle.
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

import ar.com.valrorel.androidtv.databinding.FragmentRentalsPinBinding
import ar.com.valrorel.androidtv.detail.DetailViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinView
import android.widget.TextView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.formatPrice
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.detail.utils.DetailUtils

class PinRentalsFragmentDialog(
    private val viewModel: DetailViewModel,
    private val onSuccess: () -> Unit
) : DialogFragment(), PinView.OnPinCorrect {

    private var _binding: FragmentRentalsPinBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment but set up again by setPinView each time a view is created, so it
     * always points at the current binding's views.
     */
    private var pinView = PinView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRentalsPinBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // PinView is set up first. The keyboard focus request below comes last, so focus ends on
        // the on-screen keyboard rather than the field focusFirst picked.
        setPinView()
        setViews()
        setListeners()
        hideKeyboard()
        binding.keyboardSlidePin.keyboardPinView.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        requireDialog().window?.setLayout(width, height)
    }

    private fun setPinView() {
        // Hands over the four digit fields, the error text, the keyboard, the expected PIN, and
        // this fragment as the listener for a correct entry.
        pinView.init(
            binding.firstEt,
            binding.secondEt,
            binding.thirdEt,
            binding.fourthEt,
            binding.errorMessage,
            binding.keyboardSlidePin.keyboardPinView,
            viewModel.getPinValue(),
            this
        )
        pinView.focusFirst()
    }

    private fun setViews() {
        binding.subtitle.setRentalSubtitle(
            viewModel.detailMetadataModel.value,
            viewModel.getCountry()
        )
    }

    private fun setListeners() {
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            // onSuccess runs only while the button is enabled, which success() sets.
            if (it.isEnabled) {
                onSuccess()
                dismiss()
            }
        }
    }

    /**
     * Enables confirm and moves focus to it, so one press completes the rental.
     */
    override fun success(pin: String) {
        binding.confirm.isEnabled = true
        binding.confirm.requestFocus()
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)
                as InputMethodManager
        if (requireActivity().currentFocus != null) {
            imm.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * Extension function to set up the rental subtitle
 */
fun TextView.setRentalSubtitle(detail: DetailUtils.DetailMetadataModel?, country: Country) {
    // A null detail leaves the existing text untouched.
    if (detail != null) {
        val currency = country.currencySymbol
        val price = detail.price.formatPrice()

        // The symbol is joined directly to the formatted price. For example, "$" and "150" give
        // "$150", which fills the placeholder of rent_forty_eight_hours.
        text = context?.resources?.getString(
            R.string.rent_forty_eight_hours,
            "$currency$price"
        )
    }
}
