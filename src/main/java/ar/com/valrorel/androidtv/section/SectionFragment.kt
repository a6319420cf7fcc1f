/*
 * Shows one page of stripes (rows of slots) on a TV screen and turns clicks on slots, banners and
 * stripe items into navigation to pages, poster grids, detail screens, players, the EPG, other
 * apps or a PIN check. onCreateView inflates the binding and casts the host activity to the menu,
 * radio, panel and snackbar contracts. onViewCreated starts the observers. Each emission of
 * sectionInitNecessaryData builds a new SectionStripeAdapter through startPaging and renderList.
 * The three state maps are fragment fields given to every adapter, so they outlive each view,
 * while the binding and most contracts are cleared in onDestroyView. Every player route first
 * checks enablePlayerV2 to choose the old player or the new one.
 */
package ar.com.valrorel.androidtv.section

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.NewContentTime
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentSectionBinding
import ar.com.valrorel.androidtv.gop.GridOfPostersViewModel
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import ar.com.valrorel.androidtv.radio.IRadioContract
import ar.com.valrorel.androidtv.snackBar.UIActions
import ar.com.valrorel.core.content.domain.models.contentSlot.AppsType
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTarget
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTargetInsidePage
import ar.com.valrorel.core.pages.domain.models.BannerStripe
import ar.com.valrorel.core.pages.domain.models.BannerTarget
import ar.com.valrorel.core.pages.domain.models.OnClick
import ar.com.valrorel.core.pages.domain.models.ShowAll
import ar.com.valrorel.core.pages.domain.models.ViewMore
import ar.com.valrorel.playback.player.presentation.PlayerSpinnerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Both the stripe adapter and RefreshStripeJob receive this fragment, which is why several members
 * are internal rather than private.
 */
class SectionFragment : Fragment() {

    internal val viewModel: SectionViewModel by viewModel()
    private val baseViewModel: BaseActivityViewModel by activityViewModel()
    private val navViewModel: PlayerNavViewModel by activityViewModel()
    internal val navPanelViewModel: NavPanelViewModel by activityViewModel()
    internal val args: SectionFragmentArgs by navArgs()

    /**
     * Set to null in onDestroyView, so every new view inflates a fresh binding; all view work goes
     * through ?. and does nothing while it is null.
     */
    internal var binding: FragmentSectionBinding? = null

    /**
     * These contracts are the host activity cast to each interface in onCreateView; a host that
     * does not implement one throws ClassCastException there.
     */
    private var menuContract: ILeftMenuContract? = null
    private var radioContract: IRadioContract? = null
    private var navPanelsContract: INavPanelsContract? = null
    internal var topMenuContract: ITopMenuContract? = null
    private var onScrollListener: View.OnScrollChangeListener? = null
    private var showActionBarAnimator: ValueAnimator? = null
    private var uIActions: UIActions? = null
    /**
     * A fragment field, so once home has been selected in the top menu it stays true across view
     * recreation and the selection is not repeated.
     */
    private var wasHomeInitialFocusAlreadySetup = false

    // Number of times showNavPanelRetryDialog has been called by this fragment
    private var retryDialogCallCount = 0

    /**
     * These maps go to every SectionStripeAdapter this fragment builds; since they belong to the
     * fragment and not the view, the entries survive when the adapter is rebuilt or the view is
     * destroyed.
     */
    private val eachStripeLayoutManagerState = HashMap<String, Parcelable?>()
    private val fadeOutState = HashMap<Int, Int>()
    private val focusCtaState = HashMap<Int, Boolean?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so analytics keep the page id
        // from the navigation argument even after the view is recreated.
        val pageId = args.pageId
        viewModel.updateAnalyticsUserIdAndPageId(pageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skips inflation only while an older binding is still held; after onDestroyView it is
        // null again, so a new binding is inflated.
        if (binding == null) {
            binding = FragmentSectionBinding.inflate(inflater, container, false)
            binding?.viewmodel = viewModel
        }

        // These are read again on every view creation because onDestroyView clears them.
        menuContract = requireActivity() as ILeftMenuContract
        radioContract = requireActivity() as IRadioContract
        topMenuContract = requireActivity() as ITopMenuContract
        navPanelsContract = requireActivity() as INavPanelsContract
        uIActions = requireActivity() as UIActions
        // Ties the data-binding expressions on viewmodel to the view lifecycle so they stop
        // updating once the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the viewmodel's shLive refresh job so it does not keep running for a view that
        // no longer exists.
        viewModel.cancelShLiveRefreshJob()
        onScrollListener = null
        binding = null
        menuContract = null
        radioContract = null
        topMenuContract = null
        navPanelsContract = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go first, so events that arrive while the rest of the setup runs already have
        // a collector.
        observeEvents()
        setOnBackPressed()
        detailNavigationRefreshListeners()
        viewModel.isStaticPage(args.isStaticPage)
        setVisibilityTitle()
        setupCommunicationToolObserver()
        setSpinner()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from a player or a detail screen, not only on
        // first display.
        viewModel.configAudioSubtitleAccount()
    }

    private fun setVisibilityTitle() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs for the whole view lifecycle, not only while STARTED; collectLatest
            // cancels an updateTitleVisibility call that is still suspended when a newer panel
            // state arrives.
            navPanelViewModel.navPanelState.collectLatest { state ->
                updateTitleVisibility(state)
            }
        }
    }

    private fun detailNavigationRefreshListeners() {
        // A result under this key refreshes only the continue-watching stripe; getBoolean returns
        // false for a missing entry, so a bundle without the key does nothing.
        setFragmentResultListener("updateContinueWatching") { _, bundle ->
            val result = bundle.getBoolean("updateContinueWatching")
            if (result) {
                viewModel.refreshSingleStripe(viewModel.continueWatchingStripeId)
            }
        }
        // Same pattern as above, but it refreshes only the stripe whose id the viewmodel holds as
        // my-list.
        setFragmentResultListener("updateMyList") { _, bundle ->
            val result = bundle.getBoolean("updateMyList")
            if (result) {
                viewModel.refreshSingleStripe(viewModel.myListStripeId)
            }
        }
    }

    private fun setOnBackPressed() {
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // "!= false" takes this branch both when needFocusTopMenu returns true and when
                // the contract is null, so a null contract scrolls to the top instead of popping
                // the back stack.
                if (topMenuContract?.needFocusTopMenu() != false) {
                    binding?.stripeHomeRecyclerView?.smoothScrollToPosition(0)
                    topMenuContract?.requestFocusTopMenu()
                } else if (args.isStaticPage) {
                    if (topMenuContract?.isShowTopMenu() == true)
                        menuContract?.onBackOpenMenuAndMoveFocusToTopMenu()
                    else
                        menuContract?.onBackOpenMenu()
                } else
                    findNavController().popBackStack()
            }
        }
        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed and a new one is added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view stops and restarts it from
            // scratch on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeViewModelEvents()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeNavPanelState()
            }
        }
        // Every emission rebuilds the list, because startPaging installs a new adapter each time.
        viewModel.sectionInitNecessaryData.observe(viewLifecycleOwner) { data ->

            if (!wasHomeInitialFocusAlreadySetup && data.isHomeAndTopMenuEnabled) {
                topMenuContract?.setHomeSelected(data.isHomeAndTopMenuEnabled)
                wasHomeInitialFocusAlreadySetup = true
            } else {
                viewModel.setIsHomeAndTopMenuEnabled(false)
            }

            startPaging(data)

            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in its own coroutine so a suspending updateShimmer does not hold up the
                // observer callback.
                updateShimmer(data)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Null loading values are skipped; collectLatest drops an onLoadingChanged call that
            // is still running when a new value arrives.
            viewModel.isLoading.collectLatest { it?.let { onLoadingChanged(it) } }
        }
        baseViewModel.keyEvents.observe(viewLifecycleOwner) { event ->
            baseViewModel.numberKeyCodes(event)
            baseViewModel.keyCodesActions(event)
        }
        viewModel.needLiveTvRefresh.observe(viewLifecycleOwner) { refreshNeeded ->
            if (refreshNeeded) viewModel.refreshLiveTvStripes()
        }
    }

    fun observeIsRecyclerViewReady(): Boolean {
        var isReady = false
        // isReady changes before return only if LiveData delivers synchronously during observe.
        // That happens when the view lifecycle is at least STARTED and a value is already set.
        // Otherwise this returns false.
        viewModel.isRecyclerViewReady.observe(viewLifecycleOwner) {
            isReady = it
        }
        return isReady
    }

    /**
     * The counter is only ever incremented. The first call shows the dialog, the second refreshes
     * the session with no dialog, and the third and later calls show the dialog again because the
     * count no longer equals the limit.
     */
    internal fun showNavPanelRetryDialog(codeError: String? = null, statusCode: String? = null) {
        retryDialogCallCount++ // Increment the call count

        if (retryDialogCallCount == CALL_RETRY_LIMIT) { // If called for the 2nd time
            viewModel.refreshSession()
        } else {
            (requireActivity() as BaseActivity?)?.showErrorDialogFullScreen(
                Priority.NORMAL,
                null,
                getString(R.string.retry_error_nav_panel_dialog_title),
                getString(R.string.retry_error_nav_panel_dialog_message),
                codeError,
                getString(R.string.retry_error_nav_panel_dialog_button_text),
                positiveAction = {
                    if (statusCode == STATUS_CODE_406) {
                        viewModel.sessionLogout()
                    } else {
                        navPanelViewModel.refreshNavPanelState()
                    }
                }
            )
        }
    }


    /**
     * On retry the whole section is requested again, using the language code of the device's
     * default locale at the moment of the tap, for example "es".
     */
    internal fun retryRenderSection(errorCode: String?) {
        (activity as BaseActivity?)?.showErrorDialog(
            Priority.NORMAL,
            getString(R.string.error_rendering_home_title),
            getString(R.string.error_rendering_home),
            getString(R.string.retry),
            okAction = {
                val language = Locale.getDefault().language
                viewModel.getSection(language)
            },
            codeError = errorCode
        )
    }

    /**
     * Passes onRetry to the generic error dialog, bound to the view lifecycle, with the same
     * title, message and button text as retryRenderSection.
     */
    private fun retryGenericDialog(onRetry: () -> Unit) {
        Utils.genericErrorDialog(requireContext(), viewLifecycleOwner,
            getString(R.string.error_rendering_home_title),
            getString(R.string.error_rendering_home),
            getString(R.string.retry),
            onRetry
        )

    }


    private fun renderList(sectionInitNecessaryData: SectionViewModel.SectionInitNecessaryData) {

        // Passing the screen height as extra layout space keeps about one extra screen of rows
        // laid out beyond the visible area.
        val displayHeight = Utils.getScreenHeight(requireActivity())

        // Prefetch more items from current position to avoid constant loading
        binding?.stripeHomeRecyclerView?.setInitialPrefetchItemCount(7)

        // Maintain more views in memory from above and below to avoid rebinding
        binding?.stripeHomeRecyclerView?.setExtraLayoutSpace(displayHeight)

        // Increase the number of views recycled through the view tree
        binding?.stripeHomeRecyclerView?.setItemViewCacheSize(20)

        // Adapter changes don't alter the size of the grid itself
        binding?.stripeHomeRecyclerView?.setHasFixedSize(true)

        // Each call builds a new adapter around the same fragment-owned state maps.
        // shouldNotRequestInitialFocus is true only when home with the top menu is enabled and the
        // top menu is showing; with a null contract it is false.
        val adapter =
            SectionStripeAdapter(
                stripeLayoutManagerState = eachStripeLayoutManagerState,
                fadeOutState = fadeOutState,
                focusCtaState = focusCtaState,
                fragment = this,
                parentalControlManager = viewModel.parentalControlManager,
                cwSlotCoverInfoIsEnabled = sectionInitNecessaryData.isCwSlotCoverEnabled,
                shLiveTvRefresh = { id, channelId ->
                    viewModel.refreshSuperHeroLiveTv(
                        id,
                        channelId
                    )
                },
                closeMenu = {
                    menuContract?.closeMenu()
                },
                radioContract = radioContract,
                slotClicked = { section, banner, position ->
                    section?.let {
                        // A click that carries section data goes through slot and stripe
                        // navigation; otherwise it is a banner click, and a null position is
                        // treated as banner 0.
                        setNavigation(section)
                    } ?: run {
                        setBannerNavigation(
                            bannerStripe = banner,
                            bannerPosition = position ?: 0
                        )
                    }
                },
                refreshableStripesSlots = viewModel.refreshableStripesSlots,
                shouldNotRequestInitialFocus = sectionInitNecessaryData.isHomeAndTopMenuEnabled && topMenuContract?.isShowTopMenu() == true
            )
        // The grid's saved scroll state is applied only once the adapter has items, so a restore
        // that happens before paging data arrives does not reset the position.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding?.stripeHomeRecyclerView?.adapter = adapter

        setupRefreshStripe(adapter)

        // Runs on every layout pass. It sets the ready flag to true once the grid is shown with at
        // least one child, and nothing here ever sets it back to false.
        binding?.stripeHomeRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (binding?.stripeHomeRecyclerView?.isShown == true) {
                if (binding?.stripeHomeRecyclerView?.childCount!! > 0) {
                    viewModel.setIsRecyclerViewReadyValue(true)
                }
            }
        }
    }

    private fun setupRefreshStripe(adapter: SectionStripeAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new RefreshStripeJob is created for the given adapter each time the view
                // reaches STARTED, and its collection is cancelled when the view stops.
                RefreshStripeJob(this@SectionFragment, adapter).collectRefreshStripe()
            }
        }
    }

    private fun startPaging(sectionInitNecessaryData: SectionViewModel.SectionInitNecessaryData) {
        // The adapter is built and attached before the paging collection starts, and that
        // collection is also scoped to STARTED.
        renderList(sectionInitNecessaryData)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPagingState()
            }
        }
    }

    private fun setupCommunicationToolObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCommunicationTool()
            }
        }
    }

    private fun setNavigation(onClickStripeSection: OnClickStripeSection) {
        // ViewMore and StripeItem slots have their own routes; every other slot type goes to
        // slotNavigation, which handles restrictions, analytics and players.
        when(onClickStripeSection.onClickSlot.slot){
            is ViewMore -> {
                navigateViewMore(
                    pageId = onClickStripeSection.sectionId,
                    showAll = onClickStripeSection.onClickSlot.slot.showAll,
                    onClickStripeSection = onClickStripeSection
                )
            }
            is StripeItem -> {
                navigateStripeItems(onClickStripeSection.onClickSlot.slot, onClickStripeSection)
            }
            else -> {
                slotNavigation(onClickStripeSection)
            }
        }
    }

    private fun setBannerNavigation(bannerStripe: BannerStripe?, bannerPosition: Int) {
        // The banner analytics event is sent before any navigation, even when the banner is null
        // or its target matches no branch.
        viewModel.bannerSelectedEvent(bannerStripe, bannerPosition)
        when(bannerStripe?.target){
            is BannerTarget.Page -> navigateToPage((bannerStripe.target as BannerTarget.Page).pageId.toString())
            is BannerTarget.Stripe -> navigateToGoP(
                uri = (bannerStripe.target as BannerTarget.Stripe).stripeUri,
                stripeId = GridOfPostersViewModel.IS_STRIPE_ITEM,
                filters = "",
                title = bannerStripe.name,
                stripeIdSdk = (bannerStripe.target as BannerTarget.Stripe).stripeId
            )
            is BannerTarget.ContentDIP -> {
                // A programme, a film or a series opens its detail with the type its stripe slot
                // gives (a series' lowercased, vod_series); any other content does nothing.
                when (val content = (bannerStripe.target as BannerTarget.ContentDIP).content) {
                    is LiveTv -> Triple(content.id, content.contentType, content.uri)
                    is Movie -> Triple(content.id, content.contentType, content.uri)
                    is Series -> Triple(content.id, content.contentType.lowercase(), content.uri)
                    else -> null
                }?.let { (id, contentType, uri) ->
                    viewModel.setCurrentContentAndNavigateToDetail(
                        contentId = id,
                        contentType = contentType,
                        contentUri = uri,
                        isCWStripe = false
                    )
                }
            }
            is BannerTarget.ContentPlayer -> {
                // Only Movie, Series and LiveTv contents open a player; for a live programme the
                // channel id is used, so the channel plays live rather than that programme.
                when((bannerStripe.target as BannerTarget.ContentPlayer).content){
                    is Movie -> {
                        navigateToMoviePlayer((bannerStripe.target as BannerTarget.ContentPlayer).content as Movie)
                    }
                    is Series -> {
                        navigateToSeriesPlayer((bannerStripe.target as BannerTarget.ContentPlayer).content as Series)
                    }
                    is LiveTv -> {
                        navigateToChannelPlayer(((bannerStripe.target as BannerTarget.ContentPlayer).content as LiveTv).channelId)
                    }
                }
            }
            is BannerTarget.Subscriptions -> navigateToSubscriptions()
            else -> {}
        }
    }

    /**
     * The order matters: a restricted slot stops at the PIN check before any analytics, then come
     * super-hero live programmes, radios, channels, and finally the stripe's onClick mode.
     */
    private fun slotNavigation(onClickStripeSection: OnClickStripeSection) {
        val onClickSlot =
            onClickStripeSection.onClickSlot

        // After a correct PIN, showPin calls this again with isRestrictedContent false, so the
        // content-selected event is sent once, after the check.
        if (onClickSlot.isRestrictedContent) {
            showPin(onClickStripeSection, onClickSlot.isAdult)
            return
        }

        //set content selected event
        if (onClickStripeSection.isSuperHero == true)
            // The event is labelled "SuperHero" for super-hero slots and "Stripe" otherwise; a
            // null isSuperHero counts as not super-hero.
            viewModel.contentSelectedEvent(onClickStripeSection, "SuperHero")
        else
            viewModel.contentSelectedEvent(onClickStripeSection, "Stripe")

        if (onClickSlot.slot is LiveTv && onClickStripeSection.isSuperHero == true) {
            // The timing of a super-hero live programme picks the route: PAST plays the programme,
            // PRESENT plays its channel live, FUTURE opens its detail, and any other moment shows
            // the error snackbar.
            when (NewContentTime(
                onClickSlot.slot.startDateTime,
                onClickSlot.slot.endDateTime,
                onClickSlot.slot.duration,
                onClickSlot.slot.contentType
            ).moment) {
                NewContentTime.Moment.PAST -> {
                    navigateToLiveTvPlayer(onClickSlot.slot)
                }

                NewContentTime.Moment.PRESENT -> {
                    navigateToChannelPlayer(onClickSlot.slot.channelId)
                }

                NewContentTime.Moment.FUTURE -> {
                    viewModel.setCurrentContentAndNavigateToDetail(
                        contentId = onClickSlot.id,
                        contentType = onClickSlot.type,
                        contentUri = onClickSlot.uri,
                        isCWStripe = onClickStripeSection.isContinueWatchingStripe
                    )
                }

                else -> {
                    showNavError()
                }
            }
            return
        }

        if (onClickSlot.slot is Radio) {
            val radio = onClickSlot.slot
            // Clicking the radio that is already playing pauses it; clicking any other radio
            // starts it.
            if (radioContract?.isPlayingThisRadio(radio) == true) {
                radioContract?.pauseRadio(radio)
            } else {
                radioContract?.playRadio(onClickSlot.slot)
            }
            return
        }

        if (onClickSlot.slot is Channel) {
            navigateToChannelPlayer(onClickSlot.slot.id)
            return
        }

        // Only PLAYER and DIP do anything here; a PLAYER click on a null slot does nothing.
        when (onClickStripeSection.onClick) {
            OnClick.PLAYER ->
                onClickSlot.slot?.let { navigateToSlotPlayer(it) }

            // In a continue-watching stripe a series slot opens the detail of its series (seriesId
            // and seriesUri) rather than of the episode; everywhere else the slot's own id and uri
            // are used.
            OnClick.DIP ->
                viewModel.setCurrentContentAndNavigateToDetail(
                    contentId = if(onClickSlot.slot is Series && onClickStripeSection.isContinueWatchingStripe) onClickSlot.slot.seriesId else onClickSlot.id,
                    contentType = onClickSlot.type,
                    contentUri = if(onClickSlot.slot is Series && onClickStripeSection.isContinueWatchingStripe) onClickSlot.slot.seriesUri else onClickSlot.uri,
                    isCWStripe = onClickStripeSection.isContinueWatchingStripe
                )
        }
    }

    private fun navigateToSlotPlayer(slot: ISlot) {
        // Channels are routed by their own id; slot types other than these four are ignored.
        when (slot) {
            is Movie -> {
                navigateToMoviePlayer(slot)
            }

            is Series -> {
                navigateToSeriesPlayer(slot)
            }

            is LiveTv -> {
                navigateToLiveTvPlayer(slot)
            }

            is Channel -> {
                navigateToChannelPlayer(slot.id)
            }

            else -> {
                /*Do nothing*/
            }
        }
    }

    private fun showPin(onClickStripeSection: OnClickStripeSection, isAdult: Boolean) {
        // A successful PIN re-enters slotNavigation with a copy marked unrestricted; backing out
        // of the dialog changes nothing.
        val pinDialog = PinProfileFragmentDialog(
            onSuccess = {
                slotNavigation(onClickStripeSection =
                    onClickStripeSection.copy(
                        onClickSlot = onClickStripeSection.onClickSlot.copy(isRestrictedContent = false)
                    )
                )
            },
            onBack = {
                /*No actions needed*/
            },
            isAdultContent = isAdult,
        )
        // Shown on the parent fragment manager under the tag "PIN_DIALOG".
        pinDialog.show(parentFragmentManager, "PIN_DIALOG")
    }

    private fun navigateViewMore(
        pageId: String,
        showAll: ShowAll,
        onClickStripeSection: OnClickStripeSection
    ) {
        // Every view-more click sends the "Stripe-item" event, including ShowAll kinds that lead
        // nowhere.
        viewModel.contentSelectedEvent(onClickStripeSection, "Stripe-item")
        // A page target also sends a view-more event with the section title. A stripe target opens
        // the grid by its string id with the current section as page id. My list opens the grid at
        // a fixed favourites uri, with MY_LIST_VOD_STRIPE_ID as both stripe ids and filters "[]".
        when (showAll) {
            is ShowAll.Page -> {
                viewModel.pageViewMoreClickEvent(showAll.sectionTitle)
                navigateToPage(showAll.pageId)
            }

            is ShowAll.EPG -> {
                navigateToEPG()
            }

            is ShowAll.Stripe ->
                navigateToGoPM11(showAll.stripeId, pageId, showAll.sectionTitle)

            is ShowAll.MyListVOD ->
                navigateToGoP("/api/user/favorites/labels/5973", GridOfPostersViewModel.MY_LIST_VOD_STRIPE_ID, "[]", showAll.sectionTitle, GridOfPostersViewModel.MY_LIST_VOD_STRIPE_ID)

            else -> {}
        }
    }

    private fun navigateStripeItems(
        stripeItem: StripeItem,
        onClickStripeSection: OnClickStripeSection
    ) {

        // Application links are excluded here because their branch below sends its own event with
        // an extra "Youtube" argument; this way each click is logged only once.
        if(stripeItem.target !is StripeItemTarget.ApplicationsLinks) viewModel.contentSelectedEvent(onClickStripeSection, "Stripe-item")

        when (stripeItem.target) {
            is StripeItemTarget.Page -> navigateToPage(stripeItem.target.pageId.toString())
            is StripeItemTarget.Stripe -> navigateToGoP(
                uri = stripeItem.target.stripeUri,
                stripeId = GridOfPostersViewModel.IS_STRIPE_ITEM,
                filters = "",
                title = stripeItem.name,
                stripeIdSdk = stripeItem.target.stripeId
            )
            is StripeItemTarget.App -> navigateToApp(stripeItem.target.id)
            is StripeItemTarget.EPG -> navigateToEPG()
            is StripeItemTarget.Subscriptions -> navigateToSubscriptions()
            is StripeItemTarget.ApplicationsLinks ->{
                viewModel.contentSelectedEvent(onClickStripeSection, "Stripe-item", "Youtube")
                navigateToExternalApp((stripeItem.target.app as AppsType.Youtube).url)
            }
            is StripeItemTarget.TargetInsidePage -> {
                val pageId = stripeItem.target.pageId
                // Resolving the target suspends; a Page result opens that page, a GOP result opens
                // the grid titled with the item's name, and any other result shows the error
                // snackbar.
                lifecycleScope.launch {
                    when (val target = viewModel.goToTargetInsidePage(pageId)) {
                        is StripeItemTargetInsidePage.Page -> navigateToPage(target.pageId)
                        is StripeItemTargetInsidePage.GOP -> navigateToGoPM11(
                            target.stripeId, target.pageId, stripeItem.name
                        )
                        else -> showNavError()
                    }
                }
            }
            else -> {
                /*Do nothing*/
            }
        }
    }

    private fun navigateToExternalApp(url: String) {
        // Opens the url with ACTION_VIEW; if starting the activity fails, for example because no
        // app handles it, the exception is caught and nothing is shown.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun navigateToEPG() {
        navPanelsContract?.navigateToEPG()
    }

    private fun navigateToApp(appId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val pkgName = viewModel.getAppPackageName(appId)
            // getLeanbackLaunchIntentForPackage returns null when the package is not installed or
            // has no TV launcher entry, which sends control to the fallbacks below.
            val leanBackIntent = requireActivity().packageManager.getLeanbackLaunchIntentForPackage(pkgName)
            if (leanBackIntent != null) {
                startActivity(leanBackIntent)
            } else if (pkgName == "ar.com.valrorel.radiosymusica") {
                Toast.makeText(requireContext(), getString(R.string.no_app_install), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Any other missing app opens its Play Store details page; a failure to start that
                // view is ignored.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun navigateToPage(sectionId: String) {
        navPanelsContract?.navigateToSection(sectionId, false)
    }

    internal fun navigateToDetail(
        contentId: String,
        contentType: String,
        contentUri: String,
        isContinueWatchingSection: Boolean
    ) {
        // Opens the global detail destination; the flag tells the detail screen that it was opened
        // from a continue-watching stripe.
        findNavController().navigate(
            NavGraphDirections.actionGlobalNavFragmentDetail(
                id = contentId,
                type = contentType,
                uri = contentUri,
                isContinueWatchingSection = isContinueWatchingSection
            )
        )
    }

    private fun navigateToChannelPlayer(channelId: String) {
        lifecycleScope.launch {
            // The old player receives an empty ContentModel together with the channel id, and it
            // starts without a bookmark.
            if (!baseViewModel.enablePlayerV2()) {
                findNavController().navigate(
                    NavGraphDirections.actionGlobalPlayer(
                        ContentModel(),
                        channelID = channelId,
                        startWithBookmark = false
                    )
                )
            } else {
                // The spinner is shown first; playContent then calls back with its result, and the
                // new player gets that status code and the concurrency flag, which is false when
                // the result is null.
                PlayerSpinnerFragment.showPlayerSpinner(activity)
                navViewModel.playContent(channelId = channelId, contentType = "TV_CHANNEL") {
                    findNavController().navigate(
                        NavGraphDirections.actionGlobalNewPlayer(
                            statusCode = it?.statusCode,
                            isConcurrencyError = it?.isConcurrencyError ?: false
                        )
                    )
                }
            }
        }
    }

    private fun showNavError() {
        // Shows the generic content error through the activity's snackbar.
        uIActions?.showSnackBar(getString(R.string.snackbar_message_content_error))
    }

    private fun navigateToLiveTvPlayer(liveTv: LiveTv) {
        lifecycleScope.launch {
            if (!baseViewModel.enablePlayerV2()) {
                // The old player path hands the programme itself to the viewmodel along with the
                // activity.
                viewModel.sendContentToPlay(liveTv, requireActivity())
            } else {
                PlayerSpinnerFragment.showPlayerSpinner(activity)
                // The new player path plays the programme's channel as TV_CHANNEL, so it behaves
                // the same as navigateToChannelPlayer.
                navViewModel.playContent(channelId = liveTv.channelId, contentType = "TV_CHANNEL") {
                    findNavController().navigate(
                        NavGraphDirections.actionGlobalNewPlayer(
                            statusCode = it?.statusCode,
                            isConcurrencyError = it?.isConcurrencyError ?: false
                        )
                    )
                }
            }
        }
    }

    private fun navigateToMoviePlayer(movie: Movie) {
        lifecycleScope.launch {
            if (!baseViewModel.enablePlayerV2()) {
                viewModel.sendContentToPlay(movie, requireActivity())
            } else {
                PlayerSpinnerFragment.showPlayerSpinner(activity)
                // The movie's own id and contentType are sent; navigation happens only in the
                // callback, after playContent returns.
                navViewModel.playContent(contentId = movie.id, contentType = movie.contentType) {
                    findNavController().navigate(
                        NavGraphDirections.actionGlobalNewPlayer(
                            statusCode = it?.statusCode,
                            isConcurrencyError = it?.isConcurrencyError ?: false
                        )
                    )
                }
            }
        }
    }

    private fun navigateToSeriesPlayer(series: Series) {
        lifecycleScope.launch {
            if (!baseViewModel.enablePlayerV2()) {
                viewModel.sendContentToPlay(series, requireActivity())
            } else {
                PlayerSpinnerFragment.showPlayerSpinner(activity)
                // The episode id and its seriesId are both passed, so the new player receives the
                // episode together with the series it belongs to.
                navViewModel.playContent(
                    contentId = series.id,
                    serieId = series.seriesId,
                    contentType = series.contentType
                ) {
                    findNavController().navigate(
                        NavGraphDirections.actionGlobalNewPlayer(
                            statusCode = it?.statusCode,
                            isConcurrencyError = it?.isConcurrencyError ?: false
                        )
                    )
                }
            }
        }
    }

    private fun navigateToGoP(uri: String, stripeId: Int, filters: String, title: String, stripeIdSdk: Int, stripeIdStr: String? = "") {
        // A null stripeIdStr becomes an empty string before it reaches the navigation arguments.
        findNavController().navigate(
            NavGraphDirections.actionGlobalGridOfPosters(
                filters = filters,
                uri = uri,
                title = title,
                stripeId = stripeId,
                stripeIdSdk = stripeIdSdk,
                stripeIdStr = stripeIdStr.orEmpty()
            )
        )
    }

    private fun navigateToGoPM11(stripeId: String, pageId: String, title: String){
        // This grid route is keyed by a string stripe id and a page id; the other arguments keep
        // their defaults.
        findNavController().navigate(
            NavGraphDirections.actionGlobalGridOfPosters(
                title = title,
                stripeIdStr = stripeId,
                pageId = pageId
            )
        )
    }

    private fun navigateToSubscriptions() {
        navPanelsContract?.navigateToSubscriptions()
    }

    fun changeRVMargins() {
        val container: ConstraintLayout? = binding?.homeContainer
        // Clones the container's current constraints and changes only the grid's top, attaching it
        // to the bottom of the action bar with a 12 pixel margin.
        ConstraintSet().let {
            it.clone(container)
            it.connect(
                R.id.stripeHomeRecyclerView,
                ConstraintSet.TOP,
                R.id.clActionBarHome,
                ConstraintSet.BOTTOM,
                12
            )
            it.applyTo(container)
        }
    }

    internal fun setGridScrollListener() {
        // While the grid's selected row is 0 the bar fades in. On any other row it fades out only
        // if its alpha is exactly 1, so a fade-out that is already under way is not restarted.
        onScrollListener =
            View.OnScrollChangeListener { _, _, _, _, _ ->
                if (binding?.stripeHomeRecyclerView?.selectedPosition == 0) {
                    showActionBarAnimation(binding?.clActionBarHome)
                } else if (binding?.clActionBarHome?.alpha == 1f) {
                    hideActionBarAnimation(binding?.clActionBarHome)
                }
            }
        binding?.stripeHomeRecyclerView?.setOnScrollChangeListener(onScrollListener)
    }

    private fun showActionBarAnimation(actionBarView: View?) {
        // Already fully visible or fading in, so no new fade-in is started.
        if (actionBarView?.alpha == 1f || showActionBarAnimator?.isRunning == true)
            return

        // Kept in a field so the next call can see that a fade-in is still running.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        showActionBarAnimator = animator
        animator.addUpdateListener { valueAnimator ->
            actionBarView?.alpha = valueAnimator.animatedValue as Float
            // Setting VISIBLE on every frame brings back a bar that a fade-out left GONE.
            actionBarView?.visibility = View.VISIBLE
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Resets the range to 0..1 each time the animation starts.
                animator.setFloatValues(0.0f, 1.0f)
            }
        })
        animator.duration = 200
        animator.start()
    }

    private fun hideActionBarAnimation(actionBarView: View?) {
        // Not stored in a field, so nothing checks for a fade-out that is already running; at the
        // end the bar becomes GONE and stops taking layout space.
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.addUpdateListener { valueAnimator ->
            actionBarView?.alpha = valueAnimator.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                actionBarView?.visibility = View.GONE
            }
        })
        animator.duration = 200
        animator.start()
    }

    private fun setSpinner() {
        // The spinner lives in the activity's base layout, not in this fragment's binding.
        viewModel.showSpinner.observe(viewLifecycleOwner) { showSpinner ->
            val spinnerContainer = (requireActivity() as BaseActivity)
                .activityBaseBinding
                ?.spinner
                ?.spinnerContainer
            spinnerContainer?.setVisible(showSpinner)

            if (showSpinner) {
                val fieldFocus = activity?.currentFocus?.id
                if (fieldFocus != null) {
                    // Swallow key presses on the focused view while the spinner is visible
                    activity?.findViewById<View>(fieldFocus)?.setOnKeyListener { _, _, event ->
                        event != null && event.action == KeyEvent.ACTION_DOWN &&
                            spinnerContainer != null && spinnerContainer.visibility == View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Displays the Mora client QR message dialog.
     *
     * Closing or dismissing it marks the dialog as shown in home and sends the close analytics.
     */
    internal fun showDialogQrMora() {
        // The QR bitmap is read from the viewmodel once, when the dialog is built, and both the
        // back button and the key listener run the same two viewmodel calls in the same order.
        DialogUtils.showQrMessageDialogNewDesign(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            backBtn = {
                viewModel.setMoraWasShownInHome()
                viewModel.sendAnalyticsWhenBtnClose()
            },
            dialogTitle = getString(R.string.title_mora_client),
            dialogDescription = getString(R.string.description_mora_client),
            backBtnText = getString(R.string.close),
            keyListener = {viewModel.setMoraWasShownInHome()
                viewModel.sendAnalyticsWhenBtnClose()},
            qrImageBitMap = viewModel.getMoraQr()
        )
    }
}

/**
 * The retry call count at which the session is refreshed instead of showing the dialog.
 */
private const val CALL_RETRY_LIMIT = 2

/**
 * Compared as a string with the status code passed to showNavPanelRetryDialog.
 */
private const val STATUS_CODE_406 = "406"
