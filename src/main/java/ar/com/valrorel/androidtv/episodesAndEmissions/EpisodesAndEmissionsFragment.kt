/*
 * Shows a title's episodes or emissions on a TV screen. The navigation arguments pick one of three
 * list setups: a recording's episodes, a TV channel's episodes or emissions, or a paged series
 * list. View-model events drive season changes, player navigation and error dialogs. A season
 * query replaces the paging flow collected into the series adapter. A bookmark result from a later
 * screen is passed upward under a new key, the content cache is cleared and this screen is
 * recreated with a start delay. Back press also clears the cache before popping.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentEpisodesBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EpisodesAndEmissionsFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding: FragmentEpisodesBinding get() = _binding!!
    private var _binding: FragmentEpisodesBinding? = null

    /**
     * Lazy, and built with the navigation args as its parameter, so args are resolved the first
     * time the view model is touched, in onCreateView.
     */
    private val viewModel: EpisodesAndEmissionsViewModel by viewModel { parametersOf(args) }
    private val args: EpisodesAndEmissionsFragmentArgs by navArgs()
    /**
     * Set only in the series branch of setAdapter; in the recording and TV branches it stays null,
     * so the safe calls on it in observeEvents and queryNewSeason do nothing there.
     */
    private var episodesAdapter: EpisodesAdapter? = null
    /**
     * Holds the collection of the current season's paging data, so a new query can cancel it.
     */
    private var searchJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEpisodesBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeader()
        setAdapter()
        observeEvents()
        customBackPressed()
        configFragmentResult()
    }

    private fun configFragmentResult() {
        // Bundle.getInt yields 0 when the time is absent and getString yields null when the id is
        // absent, and both are forwarded as they are.
        setFragmentResultListener("bookmark_key") { _, bundle ->
            val result = bundleOf(
                "bookmark_episode_id_key" to bundle.getString("bookmark_episode_id_key"),
                "bookmark_time_key" to bundle.getInt("bookmark_time_key"),
            )
            setFragmentResult("bookmark_from_episodes_key", result)
            // The cache is cleared before navigating, so the recreated screen starts without the
            // old content.
            viewModel.clearContentDB()
            // Recreate this screen with a delayed refresh so the new bookmark is picked up
            findNavController().navigate(
                R.id.recreate_episodes_and_emissions,
                args.copy(startDelayMillis = REFRESH_START_DELAY_MILLIS).toBundle()
            )
        }
    }

    private fun customBackPressed() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.clearContentDB()
                // Disabled before popping, so a further back press in this moment goes to the next
                // handler instead of clearing and popping twice.
                this.isEnabled = false
                findNavController().popBackStack()
            }
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // not stacked again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setHeader() {
        binding.contentTitleEpisodes.text = args.seriesTitle
    }

    private fun setAdapter() {
        // A non-empty recordingID wins over isTvChannel; only when both are unset does the series
        // branch run.
        if (args.recordingID.isNotEmpty()) {
            viewModel.recordingDetail.observe(viewLifecycleOwner) { detailRecording ->
                binding.recordingsReminderTxt.visibility = View.VISIBLE
                binding.contentGenreEpisodes.visibility = View.GONE
                // The non-null assertion throws if the LiveData emits null.
                binding.episodesRecyclerView.adapter = RecordingsEpisodesAdapter(detailRecording!!, this)
            }
        } else if (args.isTvChannel) {
            viewModel.detailTv.observe(viewLifecycleOwner) { detail ->
                if (args.isSeries) {
                    binding.episodesRecyclerView.adapter = EpisodesTvAdapter(
                        detail!!,
                        detail.item.episodes,
                        args.channelLogoUrl,
                        object : OnEpisodeClickedListener {
                            override fun onEpisodeClicked(episode: ContentModel) {
                                viewModel.onEpisodeClicked(episode)
                            }
                        },
                    )
                } else {
                    binding.episodesRecyclerView.adapter = EmissionsTvAdapter(detail!!) { id ->
                        viewModel.playLiveTVWithId(id)
                    }
                }
            }
        } else {
            // Each emission builds a fresh adapter that restores focus to lastEpisodeFocus, then
            // tells the view model the series is loaded.
            viewModel.series.observe(viewLifecycleOwner) { serie ->
                episodesAdapter = EpisodesAdapter(
                    viewModel,
                    args.seriesTitle
                ).apply { setInitialFocusEpisodeId(viewModel.lastEpisodeFocus) }
                binding.episodesRecyclerView.adapter = episodesAdapter
                viewModel.onSeriesLoaded(serie!!)
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so events are handled only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For content fetch errors the dialog's retryAction pops back, while okAction runs
                // the event's own retry action.
                viewModel.events.collect { event ->
                    when (event) {
                        is EpisodesEvents.QuerySeason -> {
                            // Emptying the list first keeps the previous season's items off screen
                            // while the new season loads.
                            episodesAdapter?.submitData(PagingData.empty())
                            queryNewSeason(event.seasonNumber)
                        }

                        is EpisodesEvents.NavigateToPlayer ->
                            navigateToPlayer(event.content, true)

                        is EpisodesEvents.FetchContentError ->
                            (requireActivity() as? BaseActivity)?.showErrorDialog(
                                priority = Priority.NORMAL,
                                title = getString(R.string.fetch_content_title_dialog_error),
                                message = getString(R.string.fetch_content_description_dialog_error),
                                positiveButtonText = getString(R.string.fetch_content_positive_btn_dialog_error),
                                negativeButtonText = getString(R.string.fetch_content_negative_btn_dialog_error),
                                retryAction = { findNavController().popBackStack() },
                                okAction = event.retryAction,
                                codeError = event.errorCode,
                            )

                        is EpisodesEvents.PurchaseError ->
                            (requireActivity() as? BaseActivity)?.showErrorDialog(
                                priority = Priority.NORMAL,
                                title = getString(R.string.generic_error_title),
                                message = getString(R.string.generic_error_subtitle),
                                positiveButtonText = getString(R.string.understood),
                                negativeButtonText = "",
                                retryAction = { Unit },
                                okAction = { Unit },
                            )

                        is EpisodesEvents.ShowGenericError -> {
                            DialogUtils.showGenericError(this@EpisodesAndEmissionsFragment)
                        }

                        is EpisodesEvents.NoInternet -> {
                            DialogUtils.showNoInternetError(
                                this@EpisodesAndEmissionsFragment,
                                event.retryAction,
                            )
                        }

                        is EpisodesEvents.FetchEpisodesError -> {
                            // The dialog appears only when the view model flags a failure and no
                            // items are shown. For example, a failure on a later page with 20
                            // items already listed shows nothing. Retry queries the same season
                            // again.
                            val isFailed = viewModel.failLoadEpisodes.value == true
                            if (isFailed && episodesAdapter?.itemCount == 0) {
                                DialogUtils.fetchEpisodesError(this@EpisodesAndEmissionsFragment) {
                                    queryNewSeason(event.seasonNumber)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Remote key codes are handed to the shared view model, which acts only on the
        // last-channel action.
        baseViewModel.keyEvents.observe(viewLifecycleOwner) { event ->
            baseViewModel.keyCodesActionsOnlyLastChannel(event)
        }
    }

    private fun queryNewSeason(season: Int) {
        // Cancelling first stops two seasons' flows from submitting into the same adapter.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // Pausing cancels the collection; each resume calls loadPaging again for this season.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels a pending submitData when newer paging data arrives.
                viewModel.loadPaging(season).collectLatest { data ->
                    episodesAdapter?.submitData(data)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives the list focus on every resume so D-pad navigation starts inside it. As in the
        // detail, 200 ms later: the left menu takes the focus that the previous screen's removed
        // view leaves and hands it to its current page's item a frame after this resume.
        viewLifecycleOwner.lifecycleScope.launch {
            // For example, a resume at t=0 asks for focus at t=200 ms, after the left menu's
            // hand-off a frame after the resume.
            delay(200)
            // Safe calls leave this a no-op if the binding is already gone.
            _binding?.episodesRecyclerView?.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment sits on the
        // back stack.
        _binding = null
    }

    companion object {
        /**
         * Passed as startDelayMillis when the screen is recreated after a bookmark result.
         */
        private const val REFRESH_START_DELAY_MILLIS = 600L
    }
}
