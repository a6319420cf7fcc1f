/*
 * Shows a six-column grid of posters for a section, filled from one of three sources the view
 * model supplies: a paged flow driven by a FiltersEvent, a ready list of ContentModel, or an SDK
 * paged flow announced through the events flow. Each source has its own setup method. Whichever
 * source arrives first while hasInitializedRootView is false builds the adapter and sets that
 * flag, so later emissions do not replace it. Selecting a poster reports the selection to the view
 * model, then opens the detail screen, either directly or through a PIN dialog when the content is
 * restricted. The binding is created once and kept, so coming back from a detail reuses the same
 * grid and only asks the view model to reload.
 */
package ar.com.valrorel.androidtv.gop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentGridOfPostersBinding
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull
import ar.com.valrorel.androidtv.filters.FilterResultsAdapter
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GridOfPostersFragment : BaseFragment() {
    /**
     * Filled by setPagingAdapter for the filter-driven paged grid; setPaging submits pages to it,
     * and it stays null when another source built the grid.
     */
    var gridAdapter: GridOfPostersAdapter? = null
    /**
     * Filled by setSDKPagingAdapter; setPagingSDK submits SDK pages to it, including on retry from
     * the error dialog.
     */
    var gridAdapterSDK: GridOfPosterPagingAdapter? = null
    private var topMenuContract: ITopMenuContract? = null

    private val args: GridOfPostersFragmentArgs by navArgs()
    internal val viewModel: GridOfPostersViewModel by viewModel()

    /**
     * Kept across view recreation so the grid, its adapter and its focus survive a trip to a
     * detail screen and back.
     */
    private var viewDataBinding: FragmentGridOfPostersBinding? = null

    /**
     * Holds the running SDK collection so a retry can cancel it before starting a new one.
     */
    private var pagingSDKJob: Job? = null

    /**
     * Passed to the grid and to every contentSelectedEvent call, so the view model gets the same
     * column count the grid lays out with.
     */
    private val numColumns = 6

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // Inflates only on the first call; later calls return the same root view, which is why
        // onViewCreated can tell a first visit from a return.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentGridOfPostersBinding.inflate(inflater, container, false)
            viewDataBinding?.viewmodel = viewModel
        }
        // Rebound on every call because each view creation brings a new viewLifecycleOwner, and
        // LiveData bindings must follow the current one.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a first visit, asks the view model which source to render from the navigation args;
        // once the root view was set up, it only reloads.
        if (!hasInitializedRootView) {
            viewModel.pageToRender(args.filters, args.uri, args.stripeId)
            viewModel.resetReloaded()
        } else {
            viewModel.reloadGOP()
            // Back from a detail: the grid takes the focus again (its selected poster) after the
            // legacy menu, which the detail's leaving view hands it to, has moved it.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                viewDataBinding?.gopSectionsList?.requestFocus()
            }
        }

        // Runs on both paths, because every new view lifecycle needs fresh observers; the
        // hasInitializedRootView checks inside them stop a return from rebuilding the adapter.
        setObservers()

        // Throws ClassCastException if the host activity does not implement ITopMenuContract.
        topMenuContract = requireActivity() as ITopMenuContract
        viewModel.setShowClock(topMenuContract?.useNewClock() ?: false)
    }

    /**
     * Builds the filter-driven grid and starts collecting its pages before the click listener is
     * attached; setStripeSelectedListener reads the adapter back from the grid, so the adapter
     * must be set first.
     */
    private fun setPagingAdapter(filtersEvent: FiltersEvent) {
        viewDataBinding?.titleGop?.text = args.title
        viewDataBinding?.gopSectionsList?.setNumColumns(numColumns)
        gridAdapter = GridOfPostersAdapter(viewModel, viewModel.parentalManager)
        viewDataBinding?.gopSectionsList?.setAdapter(gridAdapter)
        // The grid takes the focus: its first poster is focused as it is laid out.
        viewDataBinding?.gopSectionsList?.requestFocus()
        setPaging(filtersEvent)

        setStripeSelectedListener()
    }

    /**
     * Builds a non-paged grid from a complete list; a copy of the list is handed to the adapter,
     * so later changes to the argument do not reach it.
     */
    private fun setAdapter(list: List<ContentModel>) {
        viewDataBinding?.titleGop?.text = args.title
        viewDataBinding?.gopSectionsList?.setNumColumns(numColumns)
        val filterResultsAdapter = FilterResultsAdapter(
            list.toMutableList(),
            viewModel,
            viewModel.parentalManager
        )
        viewDataBinding?.gopSectionsList?.setAdapter(filterResultsAdapter)
        // The grid takes the focus: its first poster is focused as it is laid out.
        viewDataBinding?.gopSectionsList?.requestFocus()
        setStripeSelectedListener()
    }

    private fun setObservers() {
        // Only the first emission builds the grid; later FiltersEvent values are ignored while the
        // flag is set.
        viewModel.filtersEvent.observe(viewLifecycleOwner) {
            if (!hasInitializedRootView) {
                setPagingAdapter(it)
                hasInitializedRootView = true
            }


        }
        // After setup, a new list replaces the adapter only when the view model flags a reload,
        // and the flag is cleared right away, so one reload rebuilds the grid once.
        viewModel.contents.observe(viewLifecycleOwner) {
            if (!hasInitializedRootView) {
                setAdapter(it)
                hasInitializedRootView = true
            } else if (viewModel.isReloaded.value == true) {
                setAdapter(it)
                viewModel.resetReloaded()
            }

        }

        // Collects one-off events only while the view is at least STARTED; collection stops when
        // the view is stopped and starts again when it is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is GridOfPostersEvents.ShowMessageErrorLoad -> showDialogErrorLoad()
                        is GridOfPostersEvents.LoadFromSDK -> {
                            setSDKPagingAdapter()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only before any source has built the grid. It creates the SDK paging adapter, attaches
     * an error listener to its refresh state, starts collection, and then marks the view as
     * initialized.
     */
    internal fun setSDKPagingAdapter() {
        if (!hasInitializedRootView) {
            viewDataBinding?.gopSectionsList?.setNumColumns(numColumns)
            viewDataBinding?.titleGop?.text = args.title

            gridAdapterSDK = GridOfPosterPagingAdapter(
                viewDataBinding?.gopSectionsList,
                SlotsConfiguration.createDefault(),
                viewModel.parentalManager,
                null
            ) { slot ->
                viewModel.contentSelectedEvent(
                    slot.slotTitle,
                    slot.distributor,
                    slot.slotPosition,
                    numColumns
                )
                // In a continue-watching section, a Series poster opens its series rather than the
                // item itself; both id and uri switch together, so they always point at the same
                // target.
                val id = if (slot.slot is Series && isContinueWatching()) {
                    slot.slot.seriesId
                } else slot.id

                val uri = if (slot.slot is Series && isContinueWatching()) {
                    slot.slot.seriesUri
                } else slot.uri

                // Restricted content goes through the PIN dialog; the same id, type, uri and
                // section flag reach the detail screen either way.
                if (slot.isRestrictedContent) {
                    showPinDialogAndNavigateToDetail(
                        id = id,
                        type = slot.type,
                        uri = uri,
                        isContinueWatchingSection = isContinueWatching()
                    )
                } else {
                    navigateToDetail(
                        id = id,
                        type = slot.type,
                        uri = uri,
                        isContinueWatchingSection = isContinueWatching()
                    )
                }
            }
            viewDataBinding?.gopSectionsList?.setAdapter(gridAdapterSDK)
            // The grid takes the focus: its first poster is focused as it is laid out.
            viewDataBinding?.gopSectionsList?.requestFocus()
            // Reacts only to errors in the refresh load state; append and prepend errors do not
            // open the dialog.
            gridAdapterSDK?.addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.Error -> showError(loadState.refresh as LoadState.Error)
                    else -> {}
                }
            }
            setPagingSDK()
            hasInitializedRootView = true
        }
    }

    /**
     * The error code comes from the cause of the load error, not from the error itself, and stays
     * null when either is missing. OK leaves the screen, and retry restarts SDK paging.
     */
    private fun showError(errorState: LoadState.Error?) {
        val errorCode = errorState?.error?.cause?.let { it -> it.errorCodeOrNull() }
        (requireActivity() as? BaseActivity)?.showErrorDialog(
            priority = Priority.NORMAL,
            title = getString(R.string.fetch_content_title_dialog_error),
            message = getString(R.string.fetch_content_description_dialog_error),
            positiveButtonText = getString(R.string.fetch_content_positive_btn_dialog_error),
            negativeButtonText = getString(R.string.fetch_content_negative_btn_dialog_error),
            okAction = {
                findNavController().popBackStack()
            },
            retryAction = {
                setPagingSDK()
            },
            codeError = errorCode
        )
    }

    /**
     * Picks the listener by the adapter currently in the grid: GridOfPostersAdapter gets one
     * variant, and any other adapter is cast to FilterResultsAdapter. Only the second variant
     * passes isContinueWatchingSection on to the detail screen.
     */
    private fun setStripeSelectedListener() {
        when (val adapter = viewDataBinding?.gopSectionsList?.adapter) {
            is GridOfPostersAdapter -> {
                adapter.clickStripeSelectedListener = (object : ClickStripeSelectedListener {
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
                        viewModel.contentSelectedEvent(
                            title,
                            distributor,
                            position,
                            numColumns
                        )
                        // In this variant, restricted content passes isAdultContent to the PIN
                        // dialog, and no continue-watching flag is passed on either path.
                        if (isRestrictedContent) {
                            showPinDialogAndNavigateToDetail(
                                id = id,
                                type = type,
                                uri = uri,
                                isAdultContent = isAdultContent
                            )
                        } else navigateToDetail(
                            id = id,
                            type = type,
                            uri = uri
                        )
                    }

                    override fun onClickStripeItem(
                        stripe: StripeBulk,
                        item: ContentModel,
                        position: Int,
                        rowPosition: Int,
                        sectionTitle: String
                    ) {
                    }

                    override fun onClickViewMore(stripe: StripeBulk) {}
                })
            }

            else -> (adapter as FilterResultsAdapter).clickStripeSelectedListener = (object :
                ClickStripeSelectedListener {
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
                    viewModel.contentSelectedEvent(
                        title,
                        distributor,
                        position,
                        numColumns
                    )
                    // Same flow as the paged-grid variant, but it also passes the
                    // continue-watching flag worked out from the screen title.
                    if (isRestrictedContent) {
                        showPinDialogAndNavigateToDetail(
                            id = id,
                            type = type,
                            uri = uri,
                            isContinueWatchingSection = isContinueWatching(),
                            isAdultContent = isAdultContent
                        )
                    } else navigateToDetail(
                        id = id,
                        type = type,
                        uri = uri,
                        isContinueWatchingSection = isContinueWatching()
                    )
                }

                override fun onClickStripeItem(
                    stripe: StripeBulk,
                    item: ContentModel,
                    position: Int,
                    rowPosition: Int,
                    sectionTitle: String
                ) {
                }

                override fun onClickViewMore(stripe: StripeBulk) {}
            })
        }
    }

    /**
     * Collects in the fragment's lifecycleScope, not the view's, so collection keeps going while
     * the view is recreated; collectLatest drops an unfinished submission when a newer PagingData
     * arrives.
     */
    private fun setPaging(filtersEvent: FiltersEvent) {
        lifecycleScope.launch {
            viewModel
                .loadPaging(filtersEvent)
                .collectLatest {
                    gridAdapter?.submitData(it)
                }
        }
    }

    private fun setPagingSDK() {
        // Cancelling first keeps retries from leaving two collectors feeding the same adapter.
        pagingSDKJob?.cancel()
        pagingSDKJob = lifecycleScope.launch {
            viewModel
                .loadPagingSDK(
                    args.stripeIdSdk,
                    args.stripeIdStr,
                    args.pageId
                )
                .collectLatest { data ->
                    gridAdapterSDK?.submitData(data)
                }
        }
    }

    /**
     * Shown on the ShowMessageErrorLoad event; its back button pops this screen off the navigation
     * stack.
     */
    internal fun showDialogErrorLoad() {
        DialogUtils.showRentErrorMessageDialog(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            dialogTitle = R.string.load_error_title,
            dialogDescription = R.string.load_retry_message,
            btnText = R.string.load_btn_text,
            backBtn = {
                findNavController().popBackStack()
            },
            keyListener = {}
        )
    }

    /**
     * Decided only by the section title: for example, "Continue Watching" lowercases to "continue
     * watching" and matches, while any other title or language returns false.
     */
    private fun isContinueWatching(): Boolean =
        args.title.lowercase() == "continuar viendo" || args.title.lowercase() == "continue watching"
}
