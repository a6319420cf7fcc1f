/*
 * Shows a landing screen for a pack that still has to be bought or whose registration has to be
 * finished, driven by two parcelable arguments. onViewCreated first reads those arguments into
 * lateinit fields, then hands them to the view model for screen tracking and QR generation, and
 * finally fills the layout. The QR image arrives later through the view model's LiveData, while
 * the background, title and description are set at once. The binding only lives between
 * onCreateView and onDestroyView, and system back presses are absorbed so the on-screen back
 * button is the way out.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.databinding.FragmentSubscriptionLandingBinding
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionLandingViewModel
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionLandingBundleFragment : Fragment() {

    private var _viewDataBinding: FragmentSubscriptionLandingBinding? = null
    /**
     * Non-null accessor for the binding, valid only between onCreateView and onDestroyView;
     * outside that window it throws NullPointerException.
     */
    private val viewDataBinding get() = _viewDataBinding!!

    private val viewModel by viewModel<SubscriptionLandingViewModel>()

    /**
     * Both are set by observeArguments, and reading either before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bundleData : PackAdditional
    private lateinit var refreshData: RefreshResponse


    companion object {
        /**
         * These argument keys must match what the sender writes;
         * SubscriptionLandingBundleFragmentArgs uses the same strings.
         */
        const val BUNDLE_DATA = "bundleData"
        const val REFRESH_DATA = "refreshData"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewDataBinding = FragmentSubscriptionLandingBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _viewDataBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because every line below reads bundleData or refreshData.
        observeArguments()
        viewModel.trackScreenViewLandingPack(bundleData)
        viewModel.generateQr(bundleData, refreshData)
        setOnBackPressed()
        populateView()
    }

    private fun observeArguments() {
        // Uses the typed getParcelable on API 33 and later and the deprecated untyped one before
        // it. Missing arguments, a missing key or a value of another type all reach the !! and
        // throw NullPointerException.
        bundleData = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(BUNDLE_DATA, PackAdditional::class.java)
            } else @Suppress("DEPRECATION") {
                it.getParcelable<Parcelable>(BUNDLE_DATA) as? PackAdditional
            }
        }!!
        // Same pattern for refreshData, with the same failure on a missing or mistyped value.
        refreshData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments!!.getParcelable(REFRESH_DATA, RefreshResponse::class.java)
        } else @Suppress("DEPRECATION") {
            arguments!!.getParcelable<Parcelable>(REFRESH_DATA) as? RefreshResponse
        }!!

    }

    private fun populateView() {
        with(viewDataBinding) {
            // Tied to viewLifecycleOwner, so each QR value the view model publishes loads into the
            // current view and stops when that view is destroyed.
            viewModel.landingQr.observe(viewLifecycleOwner) {
                Glide.with(this@SubscriptionLandingBundleFragment)
                    .load(it)
                    .into(qrImage)
            }

            Glide.with(this@SubscriptionLandingBundleFragment)
                .load(viewModel.getLandingImageUrl(bundleData))
                .into(backgroundImage)

            // Only the first inventory decides the text: Inactive gets the buy wording with the
            // URL to show, and any other status gets the finish-registration wording. An empty
            // inventories list throws IndexOutOfBoundsException.
            if (bundleData.inventories[0].status == Pack.Status.Inactive.value) {
                title.text = getString(R.string.buy_pack_title, bundleData.getTitle())
                description.text  = getString(R.string.buy_pack_description, viewModel.getLandingUrlToShow(bundleData))
            } else {
                title.text = getString(R.string.finish_pack_registration_title, bundleData.getTitle())
                description.text = getString(R.string.finish_pack_registration_description, bundleData.getTitle())
            }
            // Focus starts on the back button, the one control here that leaves the screen.
            btnBack.requestFocus()
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // The overlay tint is applied for every remote config id except the one listed, and
            // also when remoteConfigInfo is null.
            if (bundleData.remoteConfigInfo?.id != "DISNEY_PLUS") {
                backgroundImageShade.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.subscription_landing_overlay))
            }
        }
    }


    private fun setOnBackPressed() {
        // Registered enabled and bound to the view lifecycle, so while the view exists it consumes
        // every system back press and does nothing; leaving goes through btnBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // DO NOT IMPLEMENT ANYTHING!
            }
        })
    }
}
