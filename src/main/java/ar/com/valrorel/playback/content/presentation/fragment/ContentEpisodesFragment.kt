/*
 * Shows a horizontal list of seasons above a vertical list of episodes, both fed by one LiveData
 * from the view model. onViewCreated first sets the injected episodes adapter's click callbacks,
 * then observes seasonsState. Each emission submits both lists, and the first emission after a
 * view is created also builds, configures and attaches the adapters. Expand and season clicks go
 * to the view model. Playing an episode or tapping back leaves the screen through the activity's
 * back handling. The binding only exists between onCreateView and onDestroyView, so every view
 * access goes through it as nullable.
 */
package ar.com.valrorel.playback.content.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.playback.content.R
import ar.com.valrorel.playback.content.databinding.FragmentNewCastEpisodesBinding
import ar.com.valrorel.playback.content.domain.states.EpisodesState
import ar.com.valrorel.playback.content.presentation.adapter.EpisodeItemClickListener
import ar.com.valrorel.playback.content.presentation.adapter.EpisodesAdapter
import ar.com.valrorel.playback.content.presentation.adapter.SeasonItemClickListener
import ar.com.valrorel.playback.content.presentation.adapter.SeasonsAdapter
import ar.com.valrorel.playback.content.presentation.adapter.SeasonsItemDecoration
import ar.com.valrorel.playback.content.presentation.viewmodel.ContentEpisodesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContentEpisodesFragment : Fragment() {
    /**
     * The view model gets the fragment arguments as its Koin parameter, or an empty Bundle when no
     * arguments were set, so it is never given null.
     */
    private val viewModel: ContentEpisodesViewModel by viewModel {
        parametersOf(arguments ?: Bundle())
    }
    /**
     * Non-null only while the view exists. Callbacks that arrive after onDestroyView reach null
     * views and do nothing.
     */
    private var binding: FragmentNewCastEpisodesBinding? = null

    private val episodesAdapter: EpisodesAdapter by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewCastEpisodesBinding.inflate(inflater, container, false)
        // Ties data-binding observation in the layout to the view lifecycle instead of the
        // fragment lifecycle, so updates stop when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
        setupObservers()
    }

    private fun setupAdapters() {
        // This runs before setupObservers, so the listener is already set when the first emission
        // attaches the adapter.
        episodesAdapter.episodeItemClickListener = object : EpisodeItemClickListener {
            override fun onExpandIconClicked(episodeItem: EpisodesState.EpisodeItem) {
                viewModel.onEpisodeExpandClicked(episodeItem)
            }

            override fun onPlayEpisode(episodeItem: EpisodesState.EpisodeItem) {
                viewModel.onPlayEpisode(episodeItem)
                // The play request reaches the view model before the fragment is popped.
                exitFragment()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter belongs to the fragment and outlives the view. Detaching it
        // releases the old RecyclerView, and the observer's else branch attaches it again to the
        // next view.
        binding?.rvFragmentNewCastEpisodes?.adapter = null
        binding = null
    }

    private fun setupObservers() {
        binding?.ivFragmentNewCastEpisodesBackButton?.apply {
            setOnClickListener {
                exitFragment()
            }
        }

        // One emission carries both the season items and the episode items for the selected
        // season.
        viewModel.seasonsState.observe(viewLifecycleOwner) { seasonsState ->
            when (val adapter =
                binding?.iFragmentNewCastEpisodesSeasonsLayout?.rvEpisodesNewCastTabSeason?.adapter) {
                is SeasonsAdapter -> {
                    adapter.submitList(seasonsState.seasonsItems)
                }
                else -> {
                    // This branch is reached when a freshly created view's RecyclerView has no
                    // adapter. Later emissions take the branch above and only submit the list, so
                    // the layout manager and decoration are set once per view.
                    val seasonsAdapter = SeasonsAdapter(object : SeasonItemClickListener {
                        override fun onSeasonItemClicked(seasonItem: EpisodesState.SeasonItem) {
                            viewModel.onSeasonItemClicked(seasonItem)
                        }
                    })
                    seasonsAdapter.submitList(seasonsState.seasonsItems)
                    binding?.iFragmentNewCastEpisodesSeasonsLayout?.rvEpisodesNewCastTabSeason?.apply {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        addItemDecoration(SeasonsItemDecoration(requireContext()))
                        this.adapter = seasonsAdapter
                    }
                }
            }
            when (val adapter =
                binding?.rvFragmentNewCastEpisodes?.adapter) {
                is EpisodesAdapter -> {
                    adapter.submitList(seasonsState.episodesItems)
                }
                else -> {
                    // The same first-time setup as for seasons, but it reuses the injected adapter
                    // instead of creating a new one.
                    episodesAdapter.submitList(seasonsState.episodesItems)
                    binding?.rvFragmentNewCastEpisodes?.apply {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                            // If the drawable cannot be loaded, the divider keeps its default
                            // appearance.
                            requireContext().getDrawable(R.drawable.episodes_divider)?.let {
                                this.setDrawable(it)
                            }
                        })
                        this.adapter = episodesAdapter
                    }
                }
            }
            // Keeps the parent from intercepting touches while the episode list is being dragged
            binding?.rvFragmentNewCastEpisodes?.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // The event is passed to the RecyclerView's own handler so scrolling still works.
                // Returning true marks the event as consumed.
                v.onTouchEvent(event)
                true
            }
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private fun exitFragment() {
        activity?.onBackPressed()
    }


    companion object {
        const val FRAGMENT_SEASON_NAME = "episode_fragment"
    }

}
