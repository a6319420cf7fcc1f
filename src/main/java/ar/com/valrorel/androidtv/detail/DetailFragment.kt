/*
 * Drives the content detail screen on a TV app: it shows a title's metadata in a bottom sheet, its
 * action buttons, rental state, recordings and an "also like" grid, and it routes to
 * player-related, episode, recording, search, rental and subscription flows. DetailFragment gets
 * DetailViewModel (built from the navigation args), DetailRecordingViewModel and an
 * activity-scoped SubscriptionsViewModel through Koin. onViewCreated wires LiveData observers,
 * fragment-result listeners and two flows of one-off events collected while the view is STARTED.
 * Those event handlers call back into the internal methods here. State shared with other screens
 * travels through fragment results, the previous back-stack entry's saved state and the base view
 * model.
 */
package ar.com.valrorel.androidtv.detail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.detail.observeEvents as collectDetailEvents
import ar.com.valrorel.androidtv.detail.observeRecordingEvents as collectRecordingEvents
import androidx.transition.TransitionInflater
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.base.view.extensions.gone
import ar.com.valrorel.androidtv.core.extensions.formatPrice
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentDetailBinding
import ar.com.valrorel.androidtv.databinding.QuotaRecordingDialogBinding
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.recordings.RecordingFragmentDialog
import ar.com.valrorel.androidtv.rentals.NoPinRentalsFragmentDialog
import ar.com.valrorel.androidtv.rentals.PinRentalsFragmentDialog
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener
import ar.com.valrorel.androidtv.stripes.StripeAdapter
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Detail screen for one content item; the view binding, the two contract references and the
 * rendered state all live between onCreateView and onDestroyView.
 */
@SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
class DetailFragment : BaseFragment() {

    companion object {
        /**
         * Passed as startDelayMillis when the detail is rebuilt through R.id.recreate_detail after
         * an episode bookmark changes.
         */
        private const val REFRESH_START_DELAY_MILLIS = 600L
    }

    /**
     * Both contracts are the hosting activity cast in onCreateView and cleared in onDestroyView,
     * so they are null outside the view's lifetime.
     */
    var menuContract: ILeftMenuContract? = null
    private var navPanelsContract: INavPanelsContract? = null
    /**
     * Set to null in onDestroyView; the methods here that use !! on it throw if they run after the
     * view is destroyed.
     */
    var viewDataBinding: FragmentDetailBinding? = null
    /**
     * parametersOf(args) hands the navigation arguments to the DetailViewModel factory, so the
     * content to show is fixed when the view model is first created.
     */
    internal val viewModel: DetailViewModel by viewModel { parametersOf(args) }
    internal val viewModelRecordings: DetailRecordingViewModel by viewModel()
    /**
     * Scoped to the activity so the subscription purchase screens reached from here see the pack
     * selected in navigateToLandingSubscriptions.
     */
    private val viewModelSubscriptions: SubscriptionsViewModel by activityViewModel()
    internal val recordingEventsUseCase: RecordingEventsUseCase by inject()

    private val args: DetailFragmentArgs by navArgs()

    /**
     * is created when the fragment is first created.
     * you should use this method to perform any necessary initialization,
     * such as setting up data structures or loading resources.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates shared elements from the previous screen into their place
        // on this one.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    /**
     * This lifecycle method is used to instantiate the layout XML file into its corresponding View objects.
     * It is also for wiring up any DataBinding required, but this does not yet mean that views have been
     * added to the view hierarchy.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is held; both view models are bound so layout expressions
        // can read detail and recording state.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentDetailBinding.inflate(inflater, container, false)
            viewDataBinding?.apply {
                viewmodel = viewModel
                viewmodelRec = viewModelRecordings
            }
        }
        // The hosting activity must implement both interfaces, otherwise these casts throw
        // ClassCastException.
        menuContract = requireActivity() as ILeftMenuContract
        navPanelsContract = requireActivity() as INavPanelsContract

        // Binding LiveData to the view lifecycle stops layout updates once the view is destroyed,
        // even though the fragment itself lives on in the back stack.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        // Clears focus left over from the previous screen so the buttons here can take it.
        requireActivity().currentFocus?.clearFocus()
        // The retry action for this view model leaves the screen by popping the activity's
        // fragment back stack.
        viewModel.setRetryAction {
            activity?.supportFragmentManager?.popBackStack()
        }
        return viewDataBinding?.root
    }

    /**
     * is called immediately after onCreateView returns. This method is used to perform any additional setup for the fragment's user interface
     * such as, initializing views and setting up listeners
     * This is a good place to use view binding to access the views specific in the layout through the
     * binding class and perform any necessary initialization on the views
     * to interact with the UI, such as setting up click listeners.
     * here it is also a good place to observe data from a ViewModel
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize must run before the observers so the base view model knows the current detail
        // id. bottomSheetListener dereferences the binding with !!, so this sequence needs the
        // view created in onCreateView.
        initialize()
        getContent()
        alsoLikeStripesOnFocus()
        setRelatedContent()
        setOnBackPressed()
        bottomSheetListener()
        observeEvents()
        observeBaseEvents()
        configFragmentResult()
        recordingButtonStates()
        observeRecordingEvents()
        setSpinner()
    }

    private fun initialize() {
        // Records on the shared base view model which content id this detail is showing.
        baseViewModel.currentDetailID = viewModel.getCurrentContentId()
    }

    private fun setSpinner() {
        // The spinner belongs to BaseActivity's layout, so its visibility is driven from here
        // through the activity binding whenever showSpinner changes.
        viewModel.showSpinner.observe(viewLifecycleOwner) { show ->
            val spinnerContainer =
                (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer
            spinnerContainer?.setVisible(
                show
            )
            // While the spinner shows, the listener on the focused view returns true for
            // ACTION_DOWN, which consumes the D-pad press. After the spinner container stops being
            // VISIBLE, the same listener returns false and keys pass through again.
            val curId = activity?.currentFocus?.id
            if (show && curId != null) {
                val focusedView = activity?.findViewById<View>(curId)
                // Swallow key presses on the focused view while the spinner is shown
                focusedView?.apply {
                    setOnKeyListener { _, _, event ->
                        event?.action == KeyEvent.ACTION_DOWN &&
                                spinnerContainer != null &&
                                spinnerContainer.visibility == View.VISIBLE
                    }
                }
            }
        }
    }

    private fun configFragmentResult() {
        // Results from the player. A VOD series bookmark goes through the episode comparison. Any
        // other bookmark is applied to the current content as a time, with 0 when the key is
        // missing.
        setFragmentResultListener("bookmark_key") { _, bundle ->
            // A new bookmark changes continue watching: the legacy home reloads that stripe when it
            // shows again (HomeViewModel.reloadStripe), as after a deletion.
            viewModel.sharedPreferencesRepository.refreshContinueWatching = true
            if (bundle.getBoolean("bookmark_is_vod_series_key")) {
                val episodeId = bundle.getString("bookmark_episode_id_key", "")
                val time = bundle.getInt("bookmark_time_key", 0)
                updateIfSameEpisodeOrRecreateDetail(episodeId, time)
            } else {
                val bookmark = bundle.getInt("bookmark_time_key", 0)
                viewModel.updateBookmark(bookmark)
            }
        }
        // Bookmarks coming back from the episodes screen always carry an episode id, so they go
        // straight to the episode comparison.
        setFragmentResultListener("bookmark_from_episodes_key") { _, bundle ->
            viewModel.sharedPreferencesRepository.refreshContinueWatching = true
            val episodeId = bundle.getString("bookmark_episode_id_key", "")
            val time = bundle.getInt("bookmark_time_key", 0)
            updateIfSameEpisodeOrRecreateDetail(episodeId, time)
        }
    }

    /**
     * Compares new episodeId vs viewModel.contentModel.value.id if the value is the same this means we only need to update
     * the bookmark since we're in the epi detail
     * If the values are different then we need to recreate the detail screen
     *
     * @param episodeId new episode id to compare. if episodeId is empty then ignore this logic step
     */
    private fun updateIfSameEpisodeOrRecreateDetail(episodeId: String, time: Int) {
        // If the detail shows episode "e1" and the result carries "e1", only the bookmark time
        // changes. A blank id or "e2" rebuilds the screen instead.
        if (episodeId.isNotBlank() && viewModel.contentModel.value?.id == episodeId) {
            viewModel.updateBookmark(time)
        } else {
            // Reuses the current args unchanged except for startDelayMillis, which is set to 600
            // ms.
            findNavController().navigate(
                R.id.recreate_detail,
                args.copy(startDelayMillis = REFRESH_START_DELAY_MILLIS).toBundle()
            )
        }
    }

    /**
     * Focus priority is play (only when continue is hidden), then continue, then record, then
     * episodes. For example, with play and continue both visible, continue gets focus. A visible
     * deep-link button then takes focus over any of them.
     */
    internal fun selectFocus() {
        viewDataBinding?.detailSlideMetadata?.dipButtons?.apply {
            if (playButtonDip.isVisible && !continueDipButton.isVisible) {
                playButtonDip.requestFocus()
            } else if (continueDipButton.isVisible) {
                continueDipButton.requestFocus()
            } else if (recDipButton.isVisible) {
                recDipButton.requestFocus()
            } else if (episodesDipButton.isVisible) {
                episodesDipButton.requestFocus()
            }
            if (viewModel.detailMetadataModel.value?.showDeepLinkButton == true) {
                deepLinkDipButton.requestFocus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view and activity references so they are not held while the fragment sits in
        // the back stack.
        viewDataBinding = null
        menuContract = null
        navPanelsContract = null
    }

    private fun setOnBackPressed() {
        // The callback is registered against viewLifecycleOwner, so it is removed with the view.
        // It restores the cover container's visibility before popping the navigation back stack.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                @SuppressLint("OnBackPressedDetector")
                override fun handleOnBackPressed() {
                    viewDataBinding?.coverImgContainer?.visibility = View.VISIBLE
                    findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun observeBaseEvents() {
        // Each key event is passed first to number-key handling and then to the general key-code
        // actions of the base view model.
        baseViewModel.keyEvents.observe(viewLifecycleOwner) {
            baseViewModel.numberKeyCodes(it)
            baseViewModel.keyCodesActions(it)
        }
    }

    private fun getContent() {
        // The base view model is told about the current content only for a non-empty id that is
        // not a recording. fetchContent runs in every case.
        if (args.id.isNotEmpty() && !args.isRecording) {
            baseViewModel.setCurrentContent(
                args.id,
                args.type,
                args.uri,
                args.isContinueWatchingSection
            )
        }
        viewModel.fetchContent()
    }

    internal fun setInitialFocus() {
        // Runs in the view's lifecycle scope, so it is cancelled with the view. Each call adds
        // another block that reruns setInitialFocusDelayed on every return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            // The focus (with the episodes button, the menu and the also-like grid) is set again
            // each time the view returns to STARTED, for example when coming back to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setInitialFocusDelayed()
            }
        }
    }

    /**
     * Styles the record button on focus changes from the current recState. A focused button shows
     * the trash icon for Operational and the focused record icon otherwise.
     */
    private fun recordingButtonStates() {
        val dip = viewDataBinding?.detailSlideMetadata?.dipButtons?.recDipButton
        dip?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setBackgroundResource(R.drawable.bg_button_app_focused)
                    if (viewModelRecordings.recState.value == RecState.Operational) {
                        setIconRec(R.drawable.ic_trash_recording_focus)
                    } else {
                        setIconRec(R.drawable.ic_icon_rec_focus)
                    }
                    setTextColor(R.color.black)
                } else {
                    setBackgroundResource(R.drawable.bg_button_app_default)
                    setTextColor(R.color.white)
                    // Ongoing and Schedule share the ongoing icon, and Empty and Cancelled share
                    // the filled icon. Any other state, or null, leaves the icon as it was.
                    when (viewModelRecordings.recState.value) {
                        RecState.Ongoing -> {
                            setIconRec(R.drawable.ic_icon_rec_ongoing)
                        }

                        RecState.Operational -> {
                            setIconRec(R.drawable.ic_trash_recording)
                        }

                        RecState.Schedule -> {
                            setIconRec(R.drawable.ic_icon_rec_ongoing)
                        }

                        RecState.Empty,
                        RecState.Cancelled -> {
                            setIconRec(R.drawable.ic_icon_recordings_filled)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    internal fun collapsedBottomSheetAnimation() {
        // Needs a live binding because of the !!. It collapses the sheet, scrolls its content to
        // the top and returns the cover to translationY 0 over 250 ms.
        var behavior = BottomSheetBehavior.from(viewDataBinding!!.detailSlideMetadata!!.bottomMetadataSheet)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        viewDataBinding?.detailSlideMetadata?.bottomMetadataSheet?.smoothScrollTo(0, 0)
        translationYAnimation(0f, 250, viewDataBinding?.coverImgContainer)
    }

    internal fun expandedBottomSheetAnimation() {
        // Same steps as the collapse, but the cover rises to translationY -100 so it sits above
        // the expanded sheet.
        var behavior = BottomSheetBehavior.from(viewDataBinding!!.detailSlideMetadata!!.bottomMetadataSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewDataBinding?.detailSlideMetadata?.bottomMetadataSheet?.smoothScrollTo(0, 0)
        translationYAnimation(-100f, 250, viewDataBinding?.coverImgContainer)
    }

    private fun bottomSheetListener() {
        val bottomSheetBehavior = BottomSheetBehavior.from(viewDataBinding!!.detailSlideMetadata!!.bottomMetadataSheet)
        // Only sliding is handled; state changes are ignored.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // The buttons, progress bar and time-left text fade as the sheet opens. For example,
            // slideOffset 0 (collapsed) gives alpha 1, 0.25 gives 0.75, and 1 (expanded) gives 0.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                viewDataBinding?.detailSlideMetadata?.dipButtons?.clButtonsDip?.alpha =
                    1 - slideOffset
                viewDataBinding?.detailSlideMetadata?.progressBar?.alpha = 1 - slideOffset
                viewDataBinding?.detailSlideMetadata?.timeLeftTxt?.alpha = 1 - slideOffset
            }
        })
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The import alias points at the detail package's observeEvents extension, which
                // keeps the call distinct from this fragment's own observeEvents. Collection
                // restarts each time the view returns to STARTED.
                collectDetailEvents()
            }
        }
        // Every new metadata value re-renders the rental label, using the view model's country for
        // the currency symbol.
        viewModel.detailMetadataModel.observe(viewLifecycleOwner) {
            setRentalState(it, viewModel.getCountry())
        }
    }

    /**
     * A null model changes nothing. isRentable is checked before isRented, so a model with both
     * flags set shows the price.
     */
    private fun setRentalState(detail: DetailMetadataModel?, country: Country) {
        val dipMetadata = viewDataBinding?.detailSlideMetadata?.dipMetadata
        detail?.let {
            if (it.isRentable) {
                val currencySymbol = country.currencySymbol
                // The text is the currency symbol immediately followed by the formatted price,
                // with no space, inserted into R.string.rent_subtext.
                dipMetadata?.rentalInfoText?.text = getString(
                    R.string.rent_subtext,
                    "$currencySymbol${detail.price.formatPrice()}"
                )
                dipMetadata?.rentalContainer?.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.background_dip_rent_info)
                dipMetadata?.rentalInfoIv?.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.rent_info)
            } else if (it.isRented) {
                // If neither flag is set, the label keeps whatever it showed before.
                dipMetadata?.rentalInfoText?.text = getString(R.string.rented_subtext)
                dipMetadata?.rentalContainer?.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.background_dip_rented)
                dipMetadata?.rentalInfoIv?.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.rented_icon)

            }
        }
    }

    /**
     * Shows the check icon when the item is in the list and the plus icon otherwise. Deep-link
     * layouts use myfavDipButton and regular ones use mySpaceDipButton.
     */
    internal fun updateMyListButton(fav: Boolean, isDeepLink: Boolean) {
        val myListIcon = if (fav) R.drawable.ic_mylist_check
        else R.drawable.ic_mylist_plus

        viewDataBinding?.apply {
            if (isDeepLink) {
                detailSlideMetadata.dipButtons.myfavDipButton.setIcon(myListIcon)
            } else {
                detailSlideMetadata.dipButtons.mySpaceDipButton.setIcon(myListIcon)

            }
        }
    }

    /**
     * Publishes the "updateMyList" result with true so a listener registered under that key can
     * refresh its list.
     */
    internal fun refreshMyListStripe() {
        val result = Bundle().apply {
            putBoolean("updateMyList", true)
        }
        setFragmentResult("updateMyList", result)
    }

    /**
     * The !! means this throws if called after onDestroyView.
     */
    internal fun openMessageToast(isAdd: Boolean) {
        val message =
            if (isAdd) getString(R.string.dip_my_list_add) else getString(R.string.dip_my_list_remove)
        Snackbar.make(viewDataBinding!!.root, message, Snackbar.LENGTH_SHORT).show()
    }

    internal fun openErrorMessageToast() {
        Snackbar.make(
            viewDataBinding!!.root,
            getString(R.string.dip_my_list_error),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Only the confirm action does work, by asking the view model to delete the item from continue
     * watching. The other two callbacks are empty.
     */
    internal fun openMessageDelete(contentId: String, contentType: String) {
        val context = requireContext()
        DialogUtils.showCustomOptionsDialog(
            context,
            viewLifecycleOwner,
            R.string.deleteSingleWatching,
            R.string.cancelDeleteWatching,
            R.string.confirmDeleteWatching,
            { viewModel.deleteWatching(contentId, contentType) },
            {},
            {}
        )
    }

    /**
     * On success, the "updateContinueWatching" result is sent before the message is built. A
     * failure only shows the error text.
     */
    internal fun isSuccessDeleteWatching(isSuccess: Boolean) {
        val message = if (isSuccess) {
            val result = Bundle().apply {
                putBoolean("updateContinueWatching", true)
            }
            setFragmentResult("updateContinueWatching", result)
            getString(R.string.deleteWatchingSuccess)
        } else {
            getString(R.string.deleteWatchingUnsuccess)
        }

        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()

    }

    /**
     * Hides the shimmer placeholder shown while content loads.
     */
    internal fun hideShimmer() {
        viewDataBinding?.apply {
            layoutShimmer.gone()
        }
    }

    private fun observeRecordingEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects the recording events flow through its import alias, restarting on each
                // return to STARTED.
                collectRecordingEvents()
            }
        }
    }

    /**
     * Writes the flag under "reload" into the previous back-stack entry's saved state so that
     * screen can read it. When the flag is true, the screen also goes back at once. Without a
     * previous entry, nothing is written.
     */
    internal fun checkForReloadingRecordingMenu(reloadRecording: Boolean) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "reload",
            reloadRecording
        )
        if (reloadRecording) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The id passed depends on the content. A TV channel uses programId, falling back to seasonId
     * when programId is empty. Anything else uses seriesId. The season id is passed only for
     * recorded items, otherwise an empty string. A null channel logo becomes "".
     */
    internal fun navigateToEpisodes(detailMetadataModel: DetailMetadataModel) {
        val directions = DetailFragmentDirections.actionNavFragmentDetailToNavFragmentEpisodes(
            if (detailMetadataModel.isTvChannel) {
                if (detailMetadataModel.programId.isNotEmpty()) {
                    detailMetadataModel.programId
                } else {
                    detailMetadataModel.seasonId
                }
            } else {
                detailMetadataModel.seriesId
            },
            detailMetadataModel.mainTitle,
            detailMetadataModel.scenicImgUrl,
            detailMetadataModel.isTvChannel,
            detailMetadataModel.coverImgUrl,
            viewModel.channelLogo.value ?: "",
            detailMetadataModel.isSeries,
            if (detailMetadataModel.isRecorded) {
                detailMetadataModel.seasonId
            } else {
                ""
            },
            detailMetadataModel.SKDSeriesUri
        )
        // Navigates through the activity's main nav host controller rather than this fragment's
        // own lookup.
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(directions)
    }

    private fun setRelatedContent() {
        // An empty list leaves the grid's current adapter in place. The click lambda here does
        // nothing because alsoLikeStripesOnFocus installs the real click listener later.
        viewModel.relatedContentList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                viewDataBinding?.detailSlideMetadata?.verticalGVAlsoLike?.adapter =
                    StripeAdapter(
                        it.toMutableList(),
                        0,
                        null,
                        viewModel,
                        viewModel.getParentalControlManager()
                    ) {
                    }
            }
        }
    }

    private fun translationYAnimation(value: Float, duration: Long, view: View?) {
        // ViewPropertyAnimator starts on its own on the next frame. withLayer uses a hardware
        // layer during the run, and the durations are in milliseconds.
        view?.animate()?.apply {
            withLayer()
            translationY(value)
            setDuration(duration)
        }
    }

    private fun fadeAnimation(value: Float, duration: Long, view: View?) {
        view?.animate()?.apply {
            withLayer()
            alpha(value)
            setDuration(duration)
        }
    }

    private fun translationYAndFadeAnimation(
        offsetAlpha: Float,
        offsetTranslationY: Float,
        duration: Long,
        view: View?,
    ) {
        view?.animate()?.apply {
            withLayer()
            alpha(offsetAlpha)
            translationY(offsetTranslationY)
            setDuration(duration)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun alsoLikeStripesOnFocus() {
        // Each non-null emission reacts only while the also-like grid is visible. It expands the
        // sheet, scrolls it to its bottom, fades the metadata out and moves the cover up 1000 px
        // at alpha 0. It then focuses the item at stripePosition.
        viewModel.stripeOnPoster.observe(viewLifecycleOwner) {
            it?.let {
                viewDataBinding?.detailSlideMetadata?.verticalGVAlsoLike?.apply {
                    if (isVisible) {
                        expandedBottomSheetAnimation()
                        viewDataBinding?.detailSlideMetadata?.bottomMetadataSheet?.smoothScrollTo(
                            0,
                            viewDataBinding?.detailSlideMetadata?.bottomMetadataSheet!!.bottom
                        )
                        fadeAnimation(0f, 400, viewDataBinding?.detailSlideMetadata?.clMetadata)
                        translationYAndFadeAnimation(
                            0f,
                            -1000f,
                            250,
                            viewDataBinding?.coverImgContainer
                        )
                        // If that position is not laid out, the holder is null, and neither focus
                        // nor the key listener below is applied.
                        val holder = findViewHolderForAdapterPosition(
                            it.stripePosition
                        )
                        holder?.apply {
                            itemView.nextFocusDownId = R.id.rootPoster
                            itemView?.requestFocus()
                        }
                        // The click listener is set again on every emission. A click opens the
                        // clicked content's detail, through the PIN when it is restricted
                        // (AlsoLikeStripeListener).
                        if (adapter is StripeAdapter) {
                            (adapter as StripeAdapter).clickStripeSelectedListener =
                                AlsoLikeStripeListener(this@DetailFragment)
                        }


                        // D-pad up restores the metadata and puts the cover back at alpha 1 and
                        // translationY -100, which is the expanded position. D-pad left on the
                        // first item does the same and focuses the buttons without collapsing.
                        // Other keys return false, so they pass through.
                        holder?.itemView?.setOnKeyListener { _, keyCode, event ->
                            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                fadeAnimation(
                                    1f,
                                    400,
                                    viewDataBinding?.detailSlideMetadata?.clMetadata
                                )
                                translationYAndFadeAnimation(
                                    1f, -100f, 250, viewDataBinding?.coverImgContainer
                                )
                                val recyclerDirects = viewDataBinding?.detailSlideMetadata?.dipCreditsList?.recyclerDirectorsDetail
                                val recyclerCast = viewDataBinding?.detailSlideMetadata?.dipCreditsList?.recyclerCastDetail
                                val btnFocus = viewDataBinding?.detailSlideMetadata?.dipButtons?.lnButtons
                                // Move up to directors, then cast, then the buttons, whichever has content first
                                if (recyclerDirects?.adapter?.itemCount == 0) {
                                    if (recyclerCast?.adapter?.itemCount == 0) {
                                        collapsedBottomSheetAnimation()
                                        btnFocus?.requestFocus()
                                        return@setOnKeyListener true
                                    } else {
                                        recyclerCast?.requestFocus()
                                        return@setOnKeyListener true
                                    }
                                } else {
                                    recyclerDirects?.findViewHolderForLayoutPosition(0)?.itemView?.requestFocus()
                                    return@setOnKeyListener true
                                }
                            } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && it.stripePosition == 0) {
                                fadeAnimation(
                                    1f,
                                    400,
                                    viewDataBinding?.detailSlideMetadata?.clMetadata
                                )
                                translationYAndFadeAnimation(
                                    1f, -100f, 250, viewDataBinding?.coverImgContainer
                                )
                                viewDataBinding?.detailSlideMetadata?.dipButtons?.lnButtons?.requestFocus()
                                return@setOnKeyListener true
                            }
                            false
                        }
                    }
                }
            }
        }
    }

    internal fun navigateToSearch(search: String) {
        // Search is delegated to the activity's nav panels; it does nothing once the contract is
        // cleared.
        navPanelsContract?.navigateToSearch(search)
    }

    internal fun showRentalsPinScreen() {
        // Shown when a PIN is required; a successful entry triggers the purchase on the detail
        // view model.
        PinRentalsFragmentDialog(
            viewModel = viewModel,
            onSuccess = {
                viewModel.purchase()
            }
        ).show(
            parentFragmentManager,
            "PIN_RENTALS_DIALOG"
        )
    }

    /**
     * Builds and shows a dialog offering two choices: deleteRecordingBttn starts the recording
     * through the recordings view model with the given allEmissions flag, and goToRecordingBttn
     * opens the recordings screen.
     */
    internal fun buildQuotaRecordingsDialog(contentModel: ContentModel, allEmissions:Boolean) {
        val dialog = Dialog(requireContext(), -1)
        val binding: QuotaRecordingDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.quota_recording_dialog,
            null,
            false
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_80)
        binding.lifecycleOwner = viewLifecycleOwner

        // Replace the word "back" in the hint with the back button icon
        val backIconSpan = ImageSpan(requireContext(), R.drawable.ic_back_atv)
        val hintText = getString(R.string.push_to_back)
        val hint = SpannableString(hintText)
        // R.string.push_to_back must contain the literal "back". Its first four characters at that
        // index are replaced by the icon.
        val startIndex = hint.indexOf("back")
        hint.setSpan(backIconSpan, startIndex, startIndex + 4, 0)
        binding.pressBackTxt.text = hint

        dialog.setContentView(binding.root)

        binding.deleteRecordingBttn.setOnClickListener {
            viewModelRecordings.startRecording(contentModel,allEmissions)
            dialog.dismiss()
        }
        // Initial focus goes to deleteRecordingBttn so the D-pad starts on that action.
        binding.deleteRecordingBttn.requestFocus()

        binding.goToRecordingBttn.setOnClickListener {
            navigateToRecordings()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun navigateToRecordings() {
        val currentNavDestination =
            requireActivity().findNavController(R.id.nav_host_fragment).currentDestination

        // Skips navigation when the recordings screen is already the current destination, so it is
        // not stacked twice.
        if (currentNavDestination?.id != R.id.recordingsFragment) {
            val directions = NavGraphDirections.actionGlobalRecordingsFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(directions)
        }
    }

    internal fun showRecordingDialog() {
        // Hands the current content to the recordings view model only if that model holds none
        // yet.
        viewModel.contentModel.value?.let {
            viewModelRecordings.setContentModelIfIsnull(it)
        }
        RecordingFragmentDialog(
            viewModel = viewModelRecordings,
            onAcceptClicked = {
                if (listOf(RecState.Empty, RecState.Cancelled).contains(viewModelRecordings.recState.value)) {
                    viewModel.onClickAnalyticsAction(viewModel.contentModel.value, viewModel.detailMetadataModel.value, "Record")
                }
                viewModelRecordings.onCancelAndDeleteRequest(it, viewModel.contentModel.value)
            }
        ).show(
            parentFragmentManager,
            "RECORDING_DIALOG"
        )
    }

    internal fun showRentalsNoPinScreen() {
        // Same purchase flow as the PIN dialog, for accounts where no PIN is asked.
        NoPinRentalsFragmentDialog(
            viewModel = viewModel,
            onSuccess = {
                viewModel.purchase()
            }
        ).show(
            parentFragmentManager,
            "NO_PIN_RENTALS_DIALOG"
        )
    }

    internal fun showMessageDialog(
        dialogTitle: Int,
        dialogDescription: Int,
        btnText: Int,
        codeError: String,
    ) {
        (requireActivity() as? BaseActivity)?.showErrorDialog(
            Priority.NORMAL,
            title = getString(dialogTitle),
            message = getString(dialogDescription),
            actionText = getString(btnText),
            okAction = {},
            codeError =  codeError,
        )
    }

    internal fun openExternalApp(packageName: String) {
        val packageManager = requireContext().packageManager
        // The app counts as installed only when it exists and is enabled. In that case, a one-time
        // listener for "deeplink_key" is registered before the player is asked for the link, so
        // the answer is not missed.
        if (isPackageInstalled(packageName, packageManager)) {
            setFragmentResultListener("deeplink_key") { _, bundle ->
                val deeplink = bundle.getString("deeplink_uri_key", "")
                viewModel.hideSpinner()
                openApp(deeplink)
            }
            viewModel.getDeepLinkFromPlayer()
        } else {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)
            // A disabled app counts as not installed, which leads to the store page.
            packageInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun openApp(deeplink: String) {
        // An empty link shows the deep-link error dialog instead of launching anything.
        if (deeplink != "") {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deeplink)
            startActivity(intent)
        } else {
            showErrorDeepLink()
        }
    }

    internal fun updateExternalContentMessage(distributor: String?) {
        val res = requireView().context.resources
        // Maps the distributor against the view model's constants. Any other value, including
        // null, inserts "NoN" into both the message and the button label.
        val message = when (distributor) {
            viewModel.DISNEYPLUS -> res.getString(R.string.external_content_disney_name)
            viewModel.STARPLUS -> res.getString(R.string.external_content_star_name)
            else -> "NoN"
        }
        viewDataBinding!!.detailSlideMetadata.dipButtons.disneyContentMsg.decmMessage.text =
            res.getString(
                R.string.external_content_message,
                message
            )
        viewDataBinding!!.detailSlideMetadata.dipButtons.deepLinkDipButton.setText(
            res.getString(
                R.string.see_in,
                message
            )
        )
    }

    internal fun changeToPlayContent() {
        // After a rental, the play button shows the plain play label and icon and the label
        // switches to rented. The !! on hasBookmark requires a non-null metadata model.
        viewDataBinding!!.detailSlideMetadata.dipButtons.playButtonDip.apply {
            setText(requireView().context.resources.getString(R.string.play))
            setIcon(R.drawable.lb_ic_play)
        }
        viewDataBinding?.detailSlideMetadata?.dipMetadata?.rentalInfoText?.text =
            getString(R.string.rented_subtext)
        viewDataBinding?.detailSlideMetadata?.dipMetadata?.rentalContainer?.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.background_dip_rented)
        viewDataBinding?.detailSlideMetadata?.dipMetadata?.rentalInfoIv?.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.rented_icon)
        // If a bookmark exists, the continue button is made visible, and the model's flag is set
        // so it agrees with the view.
        if(viewModel.detailMetadataModel.value?.hasBookmark!!) {
            viewModel.detailMetadataModel.value?.continueButtonIsVisible=true
            viewDataBinding!!.detailSlideMetadata.dipButtons.continueDipButton.isVisible = true
        }
    }

    /**
     * HTTP 409 (HTTP_CONFLICT) selects the no-credit message; any other code selects the generic
     * rental error.
     */
    internal fun showErrorRenting(errorCode: Int) {
        val dialogError = MaterialAlertDialogBuilder(
            requireContext(), R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
        ).setPositiveButton(getString(R.string.close)) { _, _ -> }
            .setTitle(getString(R.string.rentals_error))
            .setMessage(
                getString(
                    if (errorCode == HttpURLConnection.HTTP_CONFLICT) R.string.rental_error_no_credit
                    else R.string.rental_error_generic
                )
            ).show()
        // Focusing the close button lets the D-pad confirm it right away.
        dialogError.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus()
    }

    private fun showErrorDeepLink(){
        val dialogError = MaterialAlertDialogBuilder(
            requireContext(), R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
        ).setPositiveButton(getString(R.string.close)) { _, _ -> }
            .setTitle(getString(R.string.deeplink_title_error))
            .setMessage(getString(R.string.deeplink_error)
            ).show()
        dialogError.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus()
    }

    /**
     * Repetitions, Episodes and Emissions each show the button with their own label; any other
     * state hides it. Each call adds another observer.
     */
    internal fun ctaEpisodesButtonConfig() {
        viewModel.btnEpisodesState.observe(viewLifecycleOwner) {
            viewDataBinding?.detailSlideMetadata?.dipButtons?.episodesDipButton?.apply {
                if (it == EpisodesButtonState.Repetitions) {
                    isVisible = true
                    setText(getString(R.string.repetitions))
                } else if(it == EpisodesButtonState.Episodes) {
                    isVisible = true
                    setText(getString(R.string.episodes))
                } else if(it == EpisodesButtonState.Emissions) {
                    isVisible = true
                    setText(getString(R.string.emissions))
                }else{
                    isVisible = false
                }
            }
        }
    }

    internal fun navigateToLandingSubscriptions(pack: Pack) {
        // The pack is stored on the activity-scoped view model, which also generates a QR, before
        // navigating, so the buy screen can read the same instance.
        viewModelSubscriptions.setSelectedPackAndGenerateQr(pack)
        val directions = DetailFragmentDirections.actionNavDetailFragmentToBuySubscriptionFragment()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(directions)
    }

    internal fun navigateToLandingSubscriptionsBundle(packAdditional: PackAdditional, refreshData: RefreshResponse) {
        // The bundle pack and refresh data travel as navigation arguments rather than through the
        // shared view model.
        val directions = DetailFragmentDirections.actionNavDetailFragmentToBuySubscriptionBundleFragment(packAdditional,refreshData)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(directions)
    }

    /**
     * The confirm action leaves the screen the same way back does: it restores the cover container
     * and pops the back stack.
     */
    internal fun showErrorGetOttPackages() {
        (requireActivity() as BaseActivity)?.let { activity ->
            activity.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.tv_title_error_ott_detail),
                message = getString(R.string.tv_description_error_ott_detail),
                ctaPositiveButtonText = getString(R.string.understood),
                positiveAction = {
                    viewDataBinding?.coverImgContainer?.visibility = View.VISIBLE
                    findNavController().popBackStack()
                }
            )
        }
    }

    internal fun setChannelLogo() {
        // Null or empty logos are skipped. Otherwise the logo is loaded as a bitmap and set as the
        // episodes button icon. Clearing the load leaves the current icon untouched.
        viewModel.channelLogo.observe(viewLifecycleOwner) {
            viewDataBinding?.detailSlideMetadata?.dipButtons?.episodesDipButton?.let { episodesButton ->
                if (!it.isNullOrEmpty()) {
                    Glide.with(episodesButton)
                        .asBitmap()
                        .load(it)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                viewDataBinding?.detailSlideMetadata?.dipButtons?.episodesDipButton
                                    ?.setIconBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        }
    }
}
