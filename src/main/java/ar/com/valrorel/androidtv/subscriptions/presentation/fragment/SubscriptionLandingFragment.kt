/*
 * Shows a subscription landing screen with a QR code, a title and a description, and chooses
 * between two layouts from view model flags, the device type and the selected pack's status. Once
 * the view exists, onViewCreated asks the view model to validate the landing type and then
 * observes showNewQrPg, which picks the new-QR layout or the pack layout; the pack layout also
 * waits on selectedPack. The binding lives only between onCreateView and onDestroyView, and all
 * observers use viewLifecycleOwner, so they stop with the view. The system back press is
 * swallowed, so the user can leave only through the on-screen back button, which pops the
 * navigation stack.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.databinding.FragmentSubscriptionLandingBinding
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SubscriptionLandingFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no reference to the
     * view tree once it is gone.
     */
    private var _viewDataBinding: FragmentSubscriptionLandingBinding? = null
    /**
     * Throws if read before onCreateView or after the binding is cleared in onDestroyView.
     */
    private val viewDataBinding get() = _viewDataBinding!!
    /**
     * Scoped to the host activity, so the selected pack and the flags set elsewhere in that
     * activity are visible here.
     */
    private val viewModel: SubscriptionsViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewDataBinding = FragmentSubscriptionLandingBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached, so showNewQrPg can already hold the result of
        // the check when observation starts.
        viewModel.validateLandingType()
        setPackObserver()
        setOnBackPressed()
    }

    private fun setPackObserver() {
        val showLandingWithNewQrObserver = viewModel.showNewQrPg
        // If the flag is true on STB, the new-QR layout is shown with no pack. Otherwise the pack
        // decides: a true flag with an inactive pack gives the new-QR layout for that pack, and
        // any other case gives populateView.
        showLandingWithNewQrObserver.observe(viewLifecycleOwner) { showLandingWithNewQr ->
            if (showLandingWithNewQr && getDeviceType() == DeviceType.STB) {
                populateViewWithNewQR()
            } else {
                viewModel.selectedPack.observe(viewLifecycleOwner) { pack ->
                    viewModel.trackScreenViewLandingPack(pack!!)
                    if (showLandingWithNewQr && pack.status == Pack.Status.Inactive.value) {
                        populateViewWithNewQR(pack)
                    } else {
                        populateView(pack)
                    }
                }
            }
        }
    }

    /**
     * The pack is null only when this is called from the STB branch. It is used only to track the
     * back button on STATIONARY devices.
     */
    private fun populateViewWithNewQR(pack: Pack? = null) {
        val viewDataBinding = this.viewDataBinding
        // Only the new-QR layout moves the title; populateView keeps the constraints as inflated.
        changeTopMargins()
        viewDataBinding.backgroundContainer.setBackgroundColor(
            requireContext().getColor(R.color.background)
        )

        // Focus starts on the back button so that remote navigation begins there.
        viewDataBinding.btnBack.requestFocus()

        // STATIONARY devices show the QR that the view model supplies, and every other device type
        // generates one locally.
        if (getDeviceType() == DeviceType.STATIONARY) {
            viewModel.landingQr.observe(viewLifecycleOwner) { qrCode ->
                Glide.with(this).load(qrCode).into(viewDataBinding.qrImage)
            }
        } else {
            // Set-top boxes get a locally generated QR pointing at the subscriptions page
            Glide.with(this)
                .load(viewModel.generateQrBitmapWithUrl("https://manage.example/suscripciones?biorigintag=ATV_STB"))
                .into(viewDataBinding.qrImage)
        }

        viewDataBinding.btnBack.setOnClickListener {
            if(getDeviceType() == DeviceType.STATIONARY && pack != null) viewModel.trackButtonAction(pack)
            findNavController().popBackStack()
        }
        // The title and description use the same STATIONARY versus other split. The description
        // string is formatted with the subscriptions address and parsed as legacy-mode HTML, so
        // markup in the resource is rendered.
        viewDataBinding.title.text = if(getDeviceType() == DeviceType.STATIONARY) getString(R.string.title_new_qr_ott) else getString(R.string.title_new_qr_stb)
        viewDataBinding.description.text = HtmlCompat.fromHtml(
            if(getDeviceType() == DeviceType.STATIONARY) getString(R.string.description_new_qr_ott, "https://manage.example/suscripciones") else getString(R.string.description_new_qr_stb, "https://manage.example/suscripciones"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Nothing here hides the footer; on other devices it keeps the visibility set by the
        // layout.
        if(getDeviceType() == DeviceType.STATIONARY) {
            viewDataBinding.footer.visibility = View.VISIBLE
        }
    }

    private fun populateView(pack: Pack) {
        val viewDataBinding = this.viewDataBinding
        viewModel.landingQr.observe(viewLifecycleOwner) { qrCode ->
            Glide.with(this).load(qrCode).into(viewDataBinding.qrImage)
        }
        Glide.with(this)
            .load(viewModel.getLandingImageUrl())
            .into(viewDataBinding.backgroundImage)
        // Inactive packs get purchase text that includes the landing URL to show. Every other
        // status gets registration-completion text that uses the pack title twice.
        if (pack.status == Pack.Status.Inactive.value) {
            viewDataBinding.title.text = getString(R.string.buy_pack_title, pack.title)
            viewDataBinding.description.text =
                getString(R.string.buy_pack_description, viewModel.getLandingUrlToShow())
        } else {
            viewDataBinding.title.text =
                getString(R.string.finish_pack_registration_title, pack.title)
            viewDataBinding.description.text =
                getString(R.string.finish_pack_registration_description, pack.title)
        }
        viewDataBinding.btnBack.requestFocus()

        viewDataBinding.btnBack.setOnClickListener {
            viewModel.trackButtonAction(pack)
            findNavController().popBackStack()
        }

        // Every pack except one specific id gets the overlay color on the shade; that id keeps the
        // layout's own shade.
        if (pack.id != "DISNEY_PLUS") viewDataBinding.backgroundImageShade.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.subscription_landing_overlay)
        )
    }

    /**
     * Clones the current constraints so the other constraints are kept, then ties the title's top
     * edge to the parent's top with a 200-pixel margin.
     */
    private fun changeTopMargins() {
        val constraintLayout = viewDataBinding.backgroundContainer
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
            viewDataBinding.title.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            200
        )
        constraintSet.applyTo(constraintLayout)
    }

    private fun setOnBackPressed() {
        // Swallows system back presses while this screen is shown
        val backBtnCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // An enabled callback with an empty body consumes the back event. It is removed
            // automatically when the view lifecycle is destroyed.
            override fun handleOnBackPressed() {}
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backBtnCallback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new binding is inflated if the view is created again.
        _viewDataBinding = null
    }
}
