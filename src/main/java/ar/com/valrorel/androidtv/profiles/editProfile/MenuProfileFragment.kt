/*
 * Shows a profile edit menu and turns the view model's one-off events into navigation or dialogs.
 * onCreateView initializes the view model with the account id and account type from the navigation
 * arguments before binding it to the layout. onViewCreated then requests the parental-control
 * state, registers back handling and starts observing. showQRtoPG picks a country URL and QR
 * drawable and stores the URL in urlQRParental. Both QR dialogs read that field, so showQRtoPG
 * must have run before qrDeactivated emits.
 */
package ar.com.valrorel.androidtv.profiles.editProfile

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentMenuProfileBinding
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuProfileFragment: BaseFragment() {

    /**
     * Country codes compared with the code carried by the parental-control events in showQRtoPG.
     */
    companion object {
        const val ARGENTINA = "AR"
        const val URUGUAY = "UY"
        const val PARAGUAY = "PY"
    }

    internal val viewModel: MenuProfileViewModel by viewModel()

    private val args: MenuProfileFragmentArgs by navArgs()

    /**
     * Inflated only while null, so a view recreated from the back stack reuses the same binding
     * and view hierarchy.
     */
    private var viewDataBinding: FragmentMenuProfileBinding? = null

    /**
     * Set only by showQRtoPG; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var urlQRParental: String

    /**
     * Drawable resource id of the QR image; stays 0 until showQRtoPG picks a country.
     */
    private var qrImage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        hideKeyboard()
        // Runs on every onCreateView and before the binding gets the view model, so the layout
        // always binds an initialized model.
        viewModel.initialize(args.accountId, args.loggedAccountType)
        if (viewDataBinding == null) {
            viewDataBinding = FragmentMenuProfileBinding.inflate(inflater, container, false).apply {
                viewmodel = viewModel
            }
        }
        // Reassigned each time, outside the null check, because a recreated view has a new
        // viewLifecycleOwner even when the binding is reused.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getParentalControlState()
        setOnBackPressed()
        observeEvents()
        initializeUI()
    }

    private fun initializeUI() {
        // Both checks use showSkinnyPanel, so exactly one of clSkinny and clMenu is visible.
        viewDataBinding?.clSkinny?.visibility = if (viewModel.showSkinnyPanel()) View.VISIBLE else View.GONE
        viewDataBinding?.clMenu?.visibility = if (viewModel.showSkinnyPanel()) View.GONE else View.VISIBLE
        // The close-session row is shown only when isOTT is true.
        viewDataBinding?.clCloseSession?.visibility = if(viewModel.isOTT()) View.VISIBLE else View.GONE
    }

    private fun setOnBackPressed() {
        // Back from the skinny panel goes home, otherwise back to the profile list
        val onBackPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(viewModel.shouldShowSkinny.value == true) navigateToHome()
                else navigateToProfiles()
            }
        }
        // The callback is enabled from the start and bound to the view lifecycle, so it takes
        // every back press while the view exists and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun observeEvents() {
        // Gives the edit-name row initial focus before any event can arrive.
        viewDataBinding?.clEditProfileName?.requestFocus()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so no event is handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is MenuProfileEvents.NavigateToChangeName -> navigateToChangeName(event.accountId, event.userName)
                        is MenuProfileEvents.NavigateToChangeAvatar -> navigateToChangeAvatar(event.userName)
                        MenuProfileEvents.NavigateToLanguageProfile -> navigateToLanguageProfile()
                        MenuProfileEvents.NavigateToParentalControlProfile -> navigateToParentalControlProfile()
                        MenuProfileEvents.NavigateToDeleteProfile -> navigateToDeleteProfile()
                        is MenuProfileEvents.DeactivateParentalControlDialog -> showQRtoPG(event.codeCountry)
                        MenuProfileEvents.NavigateToPinFragment -> showDialogParentalControlPin()
                        MenuProfileEvents.NavigateToCloseSession -> logOutDialog()
                        is MenuProfileEvents.NavigateToPG -> showQRtoPG(event.codeCountry)
                    }
                }
            }
        }

        viewModel.shouldShowLogoutNotSkinny.observe(viewLifecycleOwner) {
            viewDataBinding?.clCloseSessionNotSkinny?.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.qrDeactivated.observe(viewLifecycleOwner) {
            // Shows the emitted bitmap with whatever URL the last showQRtoPG call stored.
            showParentalControlDeactivated(it!!)
        }
    }

    internal fun logOutDialog(){
        // Only the first callback triggers viewModel.logout; the other two do nothing.
        DialogUtils.showCustomOptionsDialog(
            requireContext(),
            viewLifecycleOwner,
            R.string.confirm_logout,
            R.string.cancel,
            R.string.accept,
            { viewModel.logout() },
            { },
            { })
    }

    internal fun showDialogParentalControlPin() {
        // Both callbacks are empty, so the dialog reports nothing back to this fragment; it is
        // shown under the tag PIN_DIALOG.
        val pinFragmentDialog = PinProfileFragmentDialog({}, {})
        pinFragmentDialog.show(parentFragmentManager,"PIN_DIALOG" )
    }

    internal fun showQRtoPG(codeCountry: String?) {
        // Any country other than Paraguay or Uruguay falls back to Argentina
        if (codeCountry == PARAGUAY) {
            urlQRParental = getString(
                R.string.parental_control_configuration,
                getString(R.string.url_parental_py)
            )
            qrImage = R.drawable.py_qr_parental
        } else if (codeCountry == URUGUAY) {
            urlQRParental = getString(
                R.string.parental_control_configuration,
                getString(R.string.url_parental_uy)
            )
            qrImage = R.drawable.uy_qr_parental
        } else {
            urlQRParental = getString(
                R.string.parental_control_configuration,
                getString(R.string.url_parental_ar)
            )
            qrImage = R.drawable.ar_qr_parental
        }
        // For example, "UY" selects url_parental_uy and uy_qr_parental, while null or "AR" takes
        // the Argentina branch. The drawable is scaled to a 500 by 500 bitmap. If getDrawable
        // returns null, no dialog appears, but urlQRParental is still updated.
        requireContext().getDrawable(qrImage)?.let { drawable ->
            val bitmap = drawable.toBitmap(500, 500)
            showQRAccountConfiguration(bitmap)

        }
    }

    /**
     * Differs from showQRAccountConfiguration only in its title: this one uses the parental
     * control string, the other an empty one.
     */
    private fun showParentalControlDeactivated(qrImage: Bitmap) {
        DialogUtils.showQrMessageDialog(
            requireContext(),
            viewLifecycleOwner,
            getString(R.string.parental_control),
            urlQRParental,
            { },
            keyListener = { },
            qrImageBitMap = qrImage)
    }

    private fun showQRAccountConfiguration(qrImage: Bitmap) {
        DialogUtils.showQrMessageDialog(
            requireContext(),
            viewLifecycleOwner,
            "",
            urlQRParental,
            { },
            keyListener = { },
            qrImageBitMap = qrImage)
    }

    private fun hideKeyboard() {
        val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new View when nothing has focus, so the call always has a receiver.
        inputManager.hideSoftInputFromWindow((
                requireActivity().currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * Uses the account id carried by the event, while navigateToChangeAvatar uses args.accountId.
     */
    internal fun navigateToChangeName(accountId: String, name: String) {
        val action = MenuProfileFragmentDirections.actionMenuProfileFragmentToProfileFormFragment(
            true, accountId, args.loggedAccountType, name)
        // Every navigation in this class uses the activity's nav_host_fragment controller, found
        // through requireActivity.
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    internal fun navigateToChangeAvatar(name: String) {
        val action = MenuProfileFragmentDirections.actionMenuProfileFragmentToSelectAvatarFragment(
            true, args.accountId, args.loggedAccountType, name)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    internal fun navigateToDeleteProfile(){
        val action = MenuProfileFragmentDirections.actionMenuProfileFragmentToNavFragmentDeleteProfile(args.accountId)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    internal fun navigateToParentalControlProfile() {
        val action = MenuProfileFragmentDirections.actionMenuProfileFragmentToNavFragmentParentalControlProfile()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    internal fun navigateToLanguageProfile() {
        val action = MenuProfileFragmentDirections.actionMenuProfileFragmentToNavFragmentLanguageProfile()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    /**
     * Target of a back press when the skinny panel is not showing.
     */
    private fun navigateToProfiles() {
        val action = MenuProfileFragmentDirections.actionMenuProfileToNavFragmentProfiles()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    /**
     * Target of a back press when shouldShowSkinny holds true.
     */
    private fun navigateToHome() {
        val action = MenuProfileFragmentDirections.actionMenuProfileToNavFragmentSection()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }
}
