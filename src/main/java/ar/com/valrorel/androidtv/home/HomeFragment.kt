/*
 * Shows one page as a vertical grid of content stripes and sends each selection to a detail
 * screen, the player, a grid of posters, another page, the TV guide or an installed app.
 * onCreateView inflates the binding once per fragment instance, and onViewCreated asks the view
 * model to render the page on the first pass or to refresh its stripe packs on later passes. The
 * bulkData observer then builds the row adapter once and starts paging into it. View model events,
 * collected while the view is STARTED, open dialogs or navigate. hasInitializedRootView gates
 * first-time setup, and saveCurrentFocus carries the focused view from a selection to the next
 * onResume.
 */
package ar.com.valrorel.androidtv.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.core.extensions.getEsTitleOrDefault
import ar.com.valrorel.androidtv.core.extensions.isTvChannel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItemApp
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentHomeBinding
import ar.com.valrorel.androidtv.gop.GridOfPostersViewModel
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener
import ar.com.valrorel.androidtv.stripes.StripeAdapter
import ar.com.valrorel.androidtv.stripes.StripesListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also receives banner clicks through OnBannerClickListener and passes only the banner id on to
 * the view model.
 */
class HomeFragment :
    BaseFragment(),
    OnBannerClickListener {
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Only onDestroy clears this, not onDestroyView, so when the view is recreated from the back
     * stack the same inflated layout, grid and adapter are reused.
     */
    private var viewDataBinding: FragmentHomeBinding? = null

    /**
     * pageId, menuSelected, focusOnLoad, isPage and fromSubscriptions decide what is rendered,
     * where focus starts and how back behaves.
     */
    private val args: HomeFragmentArgs by navArgs()
    /**
     * Cast from the host activity in onCreateView, so the activity must implement
     * ILeftMenuContract or that cast throws; it is cleared in onDestroyView.
     */
    private var menuContract: ILeftMenuContract? = null
    private var verticalGridView: VerticalGridView? = null
    /**
     * Created in setupListAdapter and fed PagingData by startPaging; updateSingleStripe and the
     * pages listener act on it.
     */
    internal var stripeAdapter: StripesListAdapter? = null
    private var onScrollListener: View.OnScrollChangeListener? = null
    /**
     * Both animators are kept so each fade can cancel the other, and so showActionBarAnimation can
     * see whether a show is already running.
     */
    private var showActionBarAnimator: ValueAnimator? = null
    private var hideActionBarAnimator: ValueAnimator? = null

    /**
     * Set when a stripe item is selected, just before navigating away; onResume requests focus on
     * it once and then clears it.
     */
    private var saveCurrentFocus : View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (viewDataBinding == null) {
            // Inflated only when no binding exists, so the view model is attached once; on later
            // view creations the existing root is returned.
            viewDataBinding =
                FragmentHomeBinding.inflate(inflater, container, false)
            viewDataBinding?.viewmodel = viewModel
        }
        // Set on every call because each view creation brings a new viewLifecycleOwner, and the
        // binding's observers must follow the current one.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner

        // Links the activity's view model before any observer or event can use it from
        // HomeViewModel.
        viewModel.baseActivityViewModel = baseViewModel

        menuContract = requireActivity() as ILeftMenuContract
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hasInitializedRootView stays false until the first bulkData delivery builds the adapter,
        // so this branch runs for a brand-new view.
        if (!hasInitializedRootView) {
            viewModel.pageToRender(args.pageId, args.menuSelected)
            // While loading, the shimmer is the only focusable content, so it takes focus only
            // when the navigation args ask for it.
            if (viewDataBinding?.containerEmptyState?.containerShimmer?.isVisible == true) {
                if (args.focusOnLoad)
                    viewDataBinding?.containerEmptyState?.containerShimmer?.requestFocus()
            }
        }else {
            // The view is being reused here, so the adapter and rows are kept and only the stripe
            // packs are brought up to date.
            viewModel.updateHomeStripePacks(args.pageId)
        }

        // Must be assigned before setScrollListener and the bulkData observer, which both read
        // verticalGridView.
        verticalGridView = viewDataBinding?.stripeHomeRecyclerView
        observeEvents()

        viewModel.updateAnalyticsUserIdAndPageId(args.pageId)
        setScrollListener()
        setObservers()
        setOnBackPressed()
        navigateToDetailWithAnimation()
        viewModel.isPage(args.isPage)
    }

    private fun setOnBackPressed(){
        // Enabled from the start and tied to viewLifecycleOwner, so it is removed with the view. A
        // page opened from subscriptions reloads home, any other page pops back, and the home page
        // opens the side menu.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(isPage() && args.fromSubscriptions) {
                    reloadHome()
                }else if(isPage()) {
                    findNavController().popBackStack()
                }
                else menuContract?.onBackOpenMenu()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
    }

    /**
     * The retry dialog calls this with the default false, while the RefreshHome event passes true.
     */
    internal fun refreshHome(forceDall: Boolean = false) {
        viewModel.pageToRender(args.pageId, args.menuSelected, forceDall)
    }

    fun isPage() = args.isPage

    /**
     * Clones the current constraints of the home container so that only the grid's top anchor
     * changes. It pins the grid to the bottom of the action bar with a margin of 12, which
     * ConstraintSet takes in pixels.
     */
    fun changeRVMargins() {
        val constraintLayout = viewDataBinding?.homeContainer
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        constraintSet.connect(
            R.id.stripeHomeRecyclerView,
            ConstraintSet.TOP,
            R.id.clActionBarHome,
            ConstraintSet.BOTTOM,
            12
        )
        // Nothing changes on screen until the edited set is applied back to the layout.
        constraintSet.applyTo(constraintLayout)
    }

    override fun onStop() {
        // The same cancel runs when bulkData arrives, so it is triggered by both a stop and the
        // first data.
        viewModel.cancelForceCheck()
        super.onStop()
    }

    /**
     * Released here rather than in onDestroyView, matching the binding reuse across view
     * recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        onScrollListener = null
        viewDataBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuContract = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from detail or player screens.
        viewModel.configAudioSubtitleAccount()
        // Restores the focus saved when a stripe item was selected, then clears it so it is
        // applied once. It waits for the legacy menu: the detail's view, as it leaves, hands the
        // focus to the menu, whose current item takes it a frame later.
        saveCurrentFocus?.let { focus ->
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                focus.requestFocus()
            }
        }
        // Cleared at once; the coroutine already holds its own reference, so the focus is restored
        // only once per selection.
        saveCurrentFocus = null
    }

    private fun observeEvents() {
        // The collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted on start, so dialogs and navigation are never triggered from a stopped
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is HomeEvents.RetryRenderHome -> {
                            // The retry button re-renders the same page with the same args through
                            // refreshHome.
                            Utils.genericErrorDialog(
                                requireContext(),
                                viewLifecycleOwner,
                                getString(R.string.error_rendering_home_title),
                                getString(R.string.error_rendering_home),
                                getString(R.string.retry),
                                {
                                    refreshHome()
                                }
                            )
                        }

                        is HomeEvents.NavigateToPlayer -> navigateToPlayer(event.contentModel)
                        is HomeEvents.NavigateToDetail -> navigateToDetailFragment(
                            event.id,
                            event.type
                        )
                        is HomeEvents.NavigateToChannelContent -> navigateToPlayerLiveChannel(event.id)
                        is HomeEvents.ErrorConnectionHome -> (activity as BaseActivity?)?.showNoConnectionDialog()
                        is HomeEvents.LoadMenu -> loadMenu()
                        is HomeEvents.ReloadStripe -> updateSingleStripe(event.position)
                        is HomeEvents.ShowMessageErrorLoad -> showDialogErrorLoad()
                        is HomeEvents.ReloadHome -> reloadHome()
                        is HomeEvents.NoInternet -> DialogUtils.showNoInternetError(this@HomeFragment, event.retryAction)
                        is HomeEvents.RefreshHome -> refreshHome(true)
                        is HomeEvents.ShowMoraInHome -> showDialogQrMora()
                    }
                }
            }
        }
    }

    /**
     * Uses a global action, so it works from any destination, with the content id and type as
     * arguments.
     */
    internal fun navigateToDetailFragment(id: String, type: String) {
        val directions =
            NavGraphDirections.actionGlobalNavFragmentDetail(id, type)
        findNavController().navigate(directions)
    }

    /**
     * position is the adapter position of a stripe row. Only that row is rebound, not the whole
     * grid.
     */
    internal fun updateSingleStripe(position: Int) {
        viewDataBinding?.stripeHomeRecyclerView?.adapter?.notifyItemChanged(position)
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only a row
     * currently on screen gets its click listener from this event.
     */
    fun navigateToDetailWithAnimation() {
        viewModel.stripeOnPoster.observe(
            viewLifecycleOwner
        ) {
            val holder = verticalGridView?.findViewHolderForAdapterPosition(it.rowPosition)
            if (holder is StripesListAdapter.StripesListViewHolder) {
                setOnClickNavigationOnClickStripeList(holder)
            }
        }
    }

    /**
     * Replaces any listener already on the row's StripeAdapter; a row with another adapter type is
     * left without this listener.
     */
    fun setOnClickNavigationOnClickStripeList(holder: StripesListAdapter.StripesListViewHolder) {
        val adapter = holder.binding.stripeRecyclerView.adapter

        if (adapter is StripeAdapter) {
            adapter.clickStripeSelectedListener = (
                object : ClickStripeSelectedListener {
                    override fun onStripeSelected(
                        id: String,
                        type: String,
                        isRestrictedContent: Boolean,
                        title: String,
                        sectionTitle: String,
                        rowPosition: Int,
                        position: Int,
                        playEnabled: Boolean,
                        distributor: String,
                        isContinueWatchingSection: Boolean,
                        uri: String,
                        isAdultContent: Boolean
                    ) {
                        // Analytics are recorded before any navigation, with the origin "Stripe"
                        // and the title passed twice.
                        viewModel.contentSelectedEvent(
                            sectionTitle,
                            rowPosition,
                            position,
                            distributor,
                            title,
                            "Stripe",
                            "",
                            title
                        )
                        // Captured before the screen changes, so onResume can return focus to the
                        // same poster.
                        saveCurrentFocus = requireActivity().currentFocus
                        // Order matters: restricted content goes to the PIN dialog even if it is
                        // playable or a channel, and playable content is fetched before the
                        // channel check. A restricted live channel therefore still asks for the
                        // PIN first.
                        when {
                            isRestrictedContent -> {
                                showPinDialogAndNavigateToDetail(id, type, uri, isContinueWatchingSection, isAdultContent)
                            }

                            playEnabled -> {
                                // Does not navigate here; the view model only fetches the content
                                // for this id and type.
                                viewModel.fetchContent(id, type, "")
                            }

                            type.isTvChannel() -> {
                                navigateToPlayerLiveChannel(id)
                            }

                            else -> {
                                navigateToDetail(id, type, uri, isContinueWatchingSection)
                            }
                        }
                    }

                    override fun onClickViewMore(stripe: StripeBulk) {
                        navigateViewMore(stripe)
                    }

                    override fun onClickStripeItem(
                        stripe: StripeBulk,
                        item: ContentModel,
                        position: Int,
                        rowPosition: Int,
                        sectionTitle: String
                    ) {
                        navigateStripeItem(item, position, sectionTitle, rowPosition)
                    }
                }
            )
        }
    }

    /**
     * The target is lowercased before matching, so "EPG" and "epg" both open the guide. An unknown
     * target only records a view-more analytics event.
     */
    fun navigateViewMore(stripe: StripeBulk) {
        when (stripe.stripe.stripeTarget.lowercase()) {
            EPG -> navigateToEPG()
            PAGE -> {
                baseViewModel.pageViewMoreClickEvent(
                    stripe.stripe.titles.getEsTitleOrDefault("es")
                )
                // isPage is true, so back on the opened page pops the back stack instead of
                // opening the menu.
                val direction = NavGraphDirections.actionGlobalNavFragmentPage(
                    stripe.stripe.pageId.toString(),
                    isPage = true
                )
                findNavController().navigate(direction)
            }

            // Opens a grid built from the stripe's own filters and uri, with the stripe id in both
            // id arguments.
            GRID_OF_POSTERS -> {
                val filters = stripe.stripe.sourceInfo.filters
                val filtersUri = stripe.stripe.sourceInfo.uri
                val sectionTitle = stripe.stripe.titles.getEsTitleOrDefault("es")
                val stripeSectionId = stripe.stripe.id

                val direction =
                    NavGraphDirections.actionGlobalGridOfPosters(
                        filters,
                        filtersUri,
                        false,
                        sectionTitle,
                        stripeSectionId,
                        stripeSectionId
                    )
                findNavController().navigate(direction)
            }
            MY_LIST_VOD -> {
                val filters = stripe.stripe.sourceInfo.filters
                val filtersUri = stripe.stripe.sourceInfo.uri
                val sectionTitle = stripe.stripe.titles.getEsTitleOrDefault("es")
                // Uses the fixed my-list id from GridOfPostersViewModel instead of the stripe's
                // id.
                val stripeSectionId = GridOfPostersViewModel.MY_LIST_VOD_STRIPE_ID

                val direction =
                    NavGraphDirections.actionGlobalGridOfPosters(
                        filters,
                        filtersUri,
                        false,
                        sectionTitle,
                        stripeSectionId,
                        stripeSectionId
                    )
                findNavController().navigate(direction)
            }
            DEFAULT -> {
                // An empty JSON array of filters and an empty uri and title; only the
                // continue-watching id selects what the grid shows.
                val filters = "[]"
                val filtersUri = ""
                val sectionTitle = ""
                val stripeSectionId = GridOfPostersViewModel.CONTINUE_WATCHING_STRIPE_ID

                val direction =
                    NavGraphDirections.actionGlobalGridOfPosters(
                        filters,
                        filtersUri,
                        false,
                        sectionTitle,
                        stripeSectionId,
                        stripeSectionId
                    )
                findNavController().navigate(direction)
            }
            else -> baseViewModel.viewMoreClickEvent(
                stripe.stripe.titles.getEsTitleOrDefault("es")
            )
        }
    }

    /**
     * Runs in a coroutine because navigateToPage suspends. The analytics event is sent after the
     * navigation call, whatever the target.
     */
    fun navigateStripeItem(item: ContentModel, position: Int, sectionTitle: String, rowPosition: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Throws if the position is out of range. Unlike navigateViewMore, this target is not
            // lowercased.
            when (item.stripeItems[position].stripeItemTarget) {
                EPG -> navigateToEPG()
                // Stripe targets open a grid of posters for that stripe item's id.
                STRIPE -> navigateToGOP(
                    item.stripeItems[position].titles.getEsTitleOrDefault("es"),
                    item.stripeItems[position].stripeId
                )
                PAGE -> navigateToPage(item.stripeItems[position].pageId.toString())
                "campaign" -> {
                    // A campaign type other than stripe, page or subscription navigates nowhere,
                    // but the analytics event below is still sent.
                    when(item.stripeItems[position].campaign.targetType) {
                        STRIPE -> {
                            navigateToGOP(
                                item.stripeItems[position].titles.getEsTitleOrDefault("es"),
                                item.stripeItems[position].campaign.stripeId
                            )
                        }
                        PAGE -> {
                            navigateToPage(item.stripeItems[position].campaign.pageId.toString())
                        }
                        "subscription" -> {
                            val fragment = requireActivity().supportFragmentManager
                                .findFragmentById(R.id.menuContainer) as MenuFragment
                            // Switches to subscriptions through the menu fragment in
                            // menuContainer, which must be a MenuFragment or the cast throws.
                            fragment.goToSubscriptionsFromAnotherMenuItem()
                        }
                    }
                }
                "application" -> goToApp(item.stripeItems[position].app)
            }
            // Uses the first title of the item; titles.first() throws if the item has no titles.
            viewModel.contentSelectedEvent(
                sectionTitle,
                rowPosition,
                position,
                item.distributor,
                item.title,
                "Stripe-item",
                "",
                item.stripeItems[position].titles.first().title
            )
        }
    }

    /**
     * Moves the menu selection to index 2 before navigating, so the menu matches the guide being
     * shown. It uses an action defined on this fragment's directions, not a global one.
     */
    internal fun navigateToEPG() {
        val fragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.menuContainer) as MenuFragment
        fragment.setCurrentPage(2)
        val direction = HomeFragmentDirections.actionNavFragmentHomeToTvGuideFragment()
        findNavController().navigate(direction)
    }

    internal fun navigateToGOP(sectionTitle: String, stripeSectionId: Int) {
        val filters = "[]"
        // For a stripe id of 57 this gives "/api/content/item/stripe_item/57".
        val uriFromSearch = "/api/content/item/stripe_item/$stripeSectionId"

        // Passes IS_STRIPE_ITEM as the section id and the stripe id separately, unlike the
        // view-more grids, which pass the same id twice.
        val direction = NavGraphDirections.actionGlobalGridOfPosters(
            filters,
            uriFromSearch,
            false,
            sectionTitle,
            GridOfPostersViewModel.IS_STRIPE_ITEM,
            stripeSectionId
        )
        findNavController().navigate(direction)
    }

    /**
     * A static page moves the menu to the view model's staticPagePosition and opens with isPage
     * false, so back opens the menu. Any other page opens with isPage true, so back pops.
     */
    internal suspend fun navigateToPage(pageId: String) {
        val isStaticPage = viewModel.isStaticPage(pageId)

        if (isStaticPage) {
            val fragment = requireActivity().supportFragmentManager
                .findFragmentById(R.id.menuContainer) as MenuFragment
            fragment.setCurrentPage(viewModel.staticPagePosition)
        }
        val direction =
            NavGraphDirections.actionGlobalNavFragmentPage(pageId, isPage = !isStaticPage)
        findNavController().navigate(direction)
    }

    /**
     * getLeanbackLaunchIntentForPackage returns null when the package has no leanback launcher
     * activity, for example when it is not installed.
     */
    internal fun goToApp(stripeItemApp: StripeItemApp) {
        val intent = requireActivity().packageManager.getLeanbackLaunchIntentForPackage(
            stripeItemApp.packageName
        )
        if (intent != null) {
            startActivity(intent)
        } else {
            when (stripeItemApp.packageName) {
                "ar.com.valrorel.radiosymusica" -> {
                    // For this one package a short toast is shown instead of opening a store page.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_app_install),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> try {
                    // Opens the package's store page by ACTION_VIEW; if starting it throws, the
                    // exception is caught and nothing is shown.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${stripeItemApp.packageName}")
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Formats today's date as day and abbreviated month in the default locale, such as "05-Mar",
     * and fills R.string.day_weather with it and the given text.
     */
    protected fun getDateFormat(stringDateWithOutFormat: String): String {
        val sdf = SimpleDateFormat("dd-MMM", Locale.getDefault())
        val currentDate = Date()
        val value = sdf.format(currentDate)

        return getString(
            R.string.day_weather,
            value,
            stringDateWithOutFormat
        )
    }

    /**
     * Filters the stripes, then tunes the grid: 6 rows prefetched, extra layout space of a third
     * of the screen height (a 1080-pixel screen gives 360), and a view cache as large as the
     * filtered stripe count so scrolled-off rows stay bound.
     */
    fun setupListAdapter(bulkData: BulkData) {
        val newBulkData = removeStripesWithShowAll(bulkData)
        val badgeHeight = Utils.getScreenHeight(requireActivity()) / 3
        verticalGridView?.run {
            setInitialPrefetchItemCount(6)
            setExtraLayoutSpace(badgeHeight)
            setItemViewCacheSize(newBulkData.bulkList.size)
        }
        // Receives the view model, this fragment twice, the focusOnLoad arg and the live TV flag;
        // the trailing lambda moves focus to the side menu.
        stripeAdapter = StripesListAdapter(
            viewModel,
            this@HomeFragment,
            this@HomeFragment,
            args.focusOnLoad,
            viewModel.isShLiveTvEnabled(),
        ){
            val fragment = requireActivity().supportFragmentManager
                .findFragmentById(R.id.menuContainer) as MenuFragment
            fragment.setFocusOnMenu()
        }
        verticalGridView?.adapter = stripeAdapter
        // The rows stay hidden (GONE) behind the shimmer until the sixth stripe has loaded
        // (HomePagingSource), so no row is bound to ask for more. Paging 3.3 sends its first
        // prefetch hint only for an empty first page; reading the first row (getItemViewType reads
        // it through getItem) gives that hint, as earlier Paging versions did after every refresh.
        stripeAdapter?.let { adapter ->
            adapter.addOnPagesUpdatedListener {
                if (viewModel.emptyState.value == true && adapter.itemCount > 0) adapter.getItemViewType(0)
            }
        }
        // Must follow the adapter assignment, because the paged data is submitted to
        // stripeAdapter.
        startPaging()
    }

    /**
     * Drops stripes whose target is "content" or "app", ignoring case, and copies bulkList and
     * uris at the same index so they stay aligned. Targets [page, Content, epg] keep indices 0 and
     * 2 with their uris.
     */
    private fun removeStripesWithShowAll(bulkData: BulkData): BulkData {
        val newBulkData = BulkData()
        for (i in bulkData.bulkList.indices) {
            if (!bulkData.bulkList[i].stripe.stripeTarget.equals("content", true)
                && !bulkData.bulkList[i].stripe.stripeTarget.equals("app", true)) {
                newBulkData.bulkList.add(bulkData.bulkList[i])
                newBulkData.uris.add(bulkData.uris[i])
            }
        }
        return newBulkData
    }

    fun startPaging() {
        // Uses the fragment's scope, not the view's, so paging continues across view recreation.
        // collectLatest cancels an unfinished submitData when newer PagingData arrives.
        lifecycleScope.launch {
            viewModel.loadPaging().collectLatest {
                stripeAdapter?.submitData(it)
            }
        }
    }

    protected fun setObservers() {
        viewModel.bulkData.observe(viewLifecycleOwner) {
            viewModel.cancelForceCheck()
            // The first delivery builds the adapter and marks the view as initialized. Later
            // deliveries only hand the adapter the current viewLifecycleOwner, which changes
            // whenever the view is recreated.
            if (!hasInitializedRootView) {
                setupListAdapter(it)
                stripeAdapter?.setLifeCycleOwner(viewLifecycleOwner)
                hasInitializedRootView = true
            }else {
                stripeAdapter?.setLifeCycleOwner(viewLifecycleOwner)
            }
            // For page ids "0" and "241" the view model reloads a stripe on every delivery.
            if (args.pageId == "0" || args.pageId == "241") viewModel.reloadStripe()
        }

        baseViewModel.keyEvents.observe(viewLifecycleOwner) { event ->
            baseViewModel.numberKeyCodes(event)
            baseViewModel.keyCodesActions(event)
        }

    }

    private fun setScrollListener() {
        // Any scroll with the first row selected shows the bar. Otherwise the bar fades out only
        // when it is fully opaque, so a fade already under way is not restarted.
        onScrollListener = View.OnScrollChangeListener { v, _, _, _, _ ->
            if (verticalGridView?.selectedPosition == 0) {
                showActionBarAnimation(viewDataBinding?.clActionBarHome)
            } else {
                viewDataBinding?.let {
                    it.clActionBarHome.let { actionBar ->
                        if (actionBar.alpha == 1f)
                            hideActionBarAnimation(actionBar)
                    }
                }
            }
        }
        verticalGridView?.setOnScrollChangeListener(onScrollListener)
    }

    fun showActionBarAnimation(actionBarView: View?) {

        // Skips the fade when the bar is already opaque or a show is running, and cancels a hide
        // first so the two never run together.
        if (actionBarView?.alpha != 1f && showActionBarAnimator?.isRunning != true) {
            hideActionBarAnimator?.cancel()
            val fadeAnim = ValueAnimator.ofFloat(0f, 1f)
            showActionBarAnimator = fadeAnim
            fadeAnim.addUpdateListener { animation ->
                actionBarView?.let {
                    it.alpha = animation.animatedValue as Float
                    // Set on each frame because ValueAnimator.cancel also calls onAnimationEnd, so
                    // a hide cancelled by this show still sets INVISIBLE at that moment, and this
                    // update makes the bar visible again.
                    it.visibility = View.VISIBLE
                }
            }

            fadeAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Clears the update listener once the fade finishes.
                override fun onAnimationEnd(animation: Animator) {
                    fadeAnim.removeAllUpdateListeners()
                    fadeAnim.cancel()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                    TODO("Not yet implemented")
                }

            })

            fadeAnim.duration = 200
            fadeAnim.start()
        }
    }

    /**
     * Always restarts from fully opaque, whatever the current alpha, after cancelling both
     * animators.
     */
    fun hideActionBarAnimation(actionBarView: View?) {
        showActionBarAnimator?.cancel()
        hideActionBarAnimator?.cancel()
        val fadeAnim = ValueAnimator.ofFloat(1f, 0f)
        hideActionBarAnimator = fadeAnim
        fadeAnim.addUpdateListener { animation ->
            actionBarView?.let {
                it.alpha = animation.animatedValue as Float
            }
        }

        fadeAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Set to INVISIBLE rather than GONE, so the grid keeps its position below the bar.
                actionBarView?.visibility = View.INVISIBLE
                fadeAnim.removeAllUpdateListeners()
                fadeAnim.cancel()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        fadeAnim.duration = 200
        fadeAnim.start()

    }

    /**
     * Lowercase targets matched against stripe data; navigateViewMore lowercases its input, but
     * navigateStripeItem compares the stored value as is.
     */
    companion object {
        const val DEFAULT = "default"
        const val EPG = "epg"
        const val PAGE = "page"
        const val GRID_OF_POSTERS = "grid_of_posters"
        const val STRIPE = "stripe"
        const val MY_LIST_VOD = "my_list_vod"
    }

    /**
     * The cancel action is an empty lambda, so only the load button does anything.
     */
    internal fun showDialogErrorLoad() {
        val fragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.menuContainer) as MenuFragment
        DialogUtils.showRentErrorMessageDialog(
            requireContext(),
            viewLifecycleOwner,
            R.string.load_error_title,
            R.string.load_retry_message,
            R.string.load_btn_text,
            {
                // Moves the menu selection, then reloads home page "241" as opened from the menu,
                // as reloadHome does.
                fragment.setCurrentPage(1)
                val direction =
                    NavGraphDirections.actionGlobalNavFragmentHome(
                        "241",
                        menuSelected = true
                    )
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(direction)
            },
            {}
        )
    }

    /**
     * Goes through the activity's nav host to home page "241" marked as opened from the menu; used
     * by back from subscriptions and by the ReloadHome event.
     */
    internal fun reloadHome() {
        val direction =
            NavGraphDirections.actionGlobalNavFragmentHome(
                "241",
                menuSelected = true
            )
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(direction)
    }

    internal fun showDialogQrMora() {
        // The close button and the key listener run the same actions: they mark the notice as
        // shown in home and send the close analytics.
        DialogUtils.showQrMessageDialogNewDesign(
            requireContext(),
            viewLifecycleOwner,
            getString(R.string.title_mora_client),
            getString(R.string.description_mora_client),
            getString(R.string.close),
            { viewModel.apply { setMoraWasShownInHome(); sendAnalyticsWhenBtnClose() } },
            keyListener = { viewModel.apply { setMoraWasShownInHome(); sendAnalyticsWhenBtnClose() } },
            qrImageBitMap = viewModel.getMoraQr(),
        )
    }

    /**
     * Only the banner id is forwarded; the view model decides where it leads.
     */
    override fun onItemClick(bannerId: Int) {
        viewModel.startBannerNavigation(bannerId)
    }
}
