/*
 * Shows one channel's programs as a horizontal row of an EPG grid, sizing each cell by its
 * duration and padding a long cell's text so it starts at the visible timeline edge. A single
 * placeholder item is submitted first; each non-empty program list collected from the channel
 * model replaces it and scrolls the row to the program under the focused time window. That window
 * (startTimeLineOnFocus and lastTimeLineOnFocus) comes from the view model and is shared by the
 * scroll, padding and D-pad logic. Left and right keys near the window's edges scroll the
 * fragment's timeline. Each holder watches which channel has focus to show or hide its metadata
 * line, and all coroutines run in a main-thread scope that is cancelled when the adapter detaches.
 */
package ar.com.valrorel.androidtv.epg

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.UIJobScheduler
import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.core.extensions.dpToPx
import ar.com.valrorel.androidtv.databinding.EpgProgramItemBinding

import java.util.Date

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every position lookup reads the adapter's own list field rather than ListAdapter's current list;
 * after the first submission, that field is only reassigned in the submitList commit callback, so
 * it matches what the adapter has committed.
 */
class EpgHorizontalProgramAdapter(
  private val fragment: EpgFragment,
  val epgViewModel: EpgViewModel,
  val channelModelEpgAtv: ChannelModelEpgAtv,
  private val liveChannel: String,
  private val closeMenu: () -> Unit,
  private val onClick: (ContentModelEpgLite, String, Boolean) -> Unit,
) : ListAdapter<ContentModelEpgLite, EpgHorizontalProgramAdapter.EpgProgramHorizontalViewHolder>(
  MyDiffCallback(),
) {

  /**
   * Coroutine handles for this adapter; removeJobs cancels each one and sets it to null.
   */
  private var programsJob: Job? = null
  /**
   * Shared by all holders, so it references only the most recently launched focus collector; each
   * holder also keeps its own copy in focusObserverJob.
   */
  private var channelOnFocusJob: Job? = null
  private var timeLineJob: Job? = null
  private var scrollingJob: Job? = null
  /**
   * Epoch milliseconds of the start and end of the time window the timeline shows, written by
   * setTimeLineObserver; both stay 0 until its first emission.
   */
  var startTimeLineOnFocus = 0L
  var lastTimeLineOnFocus = 0L
  private lateinit var scrollListener: RecyclerView.OnScrollListener
  /**
   * Set when a left or right key scrolled the timeline; a holder's next focus loss then moves
   * focus to the program at the window's middle and clears it.
   */
  private var newProgramsLoaded: Boolean = false
  /**
   * The placeholder keeps its 4000 px width, because calculateCellWidth never recomputes the width
   * at position 0.
   */
  var list: List<ContentModelEpgLite> = listOf(ContentModelEpgLite(programWidth = 4000))
  private lateinit var recyclerView: RecyclerView
  /**
   * Guards setFocusOnLiveProgram: it is cleared once a holder actually takes focus and set again
   * whenever a holder hides its metadata.
   */
  private var requestFocusLiveProgram: Boolean = true
  val scope = CoroutineScope(Dispatchers.Main)

  init {
    // Placeholder item shown until the channel's programs are collected
    list = mutableListOf<ContentModelEpgLite>().also {
      it.add(0, ContentModelEpgLite(programWidth = 4000))
    }
    submitList(list)
    collectPrograms()
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
    // With no item animator, list swaps and width changes show without change animations.
    recyclerView.itemAnimator = null
    // recyclerView must already be assigned here, because scrollingListener registers its listener
    // on it.
    setTimeLineObserver()
    scrollingListener()
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Removing the listener relies on scrollingListener having run during attach, which
    // initialises the lateinit field.
    removeJobs()
    recyclerView.removeOnScrollListener(scrollListener)
  }

  override fun onViewAttachedToWindow(holder: EpgProgramHorizontalViewHolder) {
    super.onViewAttachedToWindow(holder)
    val item = list[holder.absoluteAdapterPosition]
    holder.binding.restrictedContentBackground.visibility = View.GONE
    calculateCellWidth(item, holder)
    // Only cells wider than one density unit (programs longer than half an hour) are padded. For
    // example, a program that began 45 minutes before the window's start gets 2700 s × 2 × density
    // / 3600 = 1.5 density units of left padding.
    if (holder.itemView.layoutParams.width > EPG_TIME_LINE_CELL_DENSITY.dpToPx) {
      if (item.startTime <= startTimeLineOnFocus) {
        val dynamicTimeSpaceOffset =
          ((startTimeLineOnFocus - item.startTime) / 1000 * (EPG_TIME_LINE_CELL_DENSITY.dpToPx * 2) / (60 * 60)).toInt()
        setPadding(holder, dynamicTimeSpaceOffset)
      }
    }
  }

  private fun calculateCellWidth(
    content: ContentModelEpgLite,
    holder: EpgProgramHorizontalViewHolder,
  ) {
    val layoutParams = holder.itemView.layoutParams
    // An hour maps to twice the density width. A 90-minute program gives 5400 × 2 × density / 3600
    // = 3 density units. The result is cached in the item, so later attaches reuse it, and
    // position 0 is never recomputed.
    if (holder.absoluteAdapterPosition > 0 && content.programWidth == 0) {
      val programTime = (content.endTime - content.startTime) / 1000
      content.programWidth = (programTime * (EPG_TIME_LINE_CELL_DENSITY.dpToPx * 2) / (60 * 60)).toInt()
    }
    // abs keeps a negative stored width from becoming a negative layout width.
    layoutParams.width = abs(content.programWidth)
    holder.itemView.layoutParams = layoutParams
  }

  override fun onViewDetachedFromWindow(holder: EpgProgramHorizontalViewHolder) {
    super.onViewDetachedFromWindow(holder)
    // The padding is cleared so a recycled holder does not carry an offset into its next binding.
    holder.binding.containerMetadataPrograms.setPadding(0, 0, 0, 0)
  }

  private fun collectPrograms() {
    programsJob = scope.launch {
      // collectLatest drops work on an older emission when a newer list arrives. Empty lists are
      // ignored, so the placeholder or the previous list stays shown.
      channelModelEpgAtv.programList.collectLatest { programList ->
        if (programList.isEmpty()) return@collectLatest
        // The list and the scroll are updated in the commit callback, so the new positions exist
        // when they are looked up.
        submitList(programList) {
          list = programList
          // false aligns the row with the program covering the window's start rather than the live
          // one.
          updateScroll(false)
        }
      }
    }
  }

  private fun scrollingListener() {
    scrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        // Every horizontal scroll step recalculates the text offset of the first visible cell and
        // its neighbour.
        calculateDynamicPaddingOffset(dx)
      }
    }
    recyclerView.addOnScrollListener(scrollListener)
  }

  private fun removeJobs() {
    // Cancelling the scope also cancels every coroutine launched in it; the explicit cancels below
    // then clear the references.
    scope.cancel()
    timeLineJob?.cancel()
    timeLineJob = null
    programsJob?.cancel()
    programsJob = null
    scrollingJob?.cancel()
    scrollingJob = null
    channelOnFocusJob?.cancel()
    channelOnFocusJob = null
  }

  /**
   * The match uses a half-open interval, so a program ending exactly at the window start does not
   * match. Returns -1 if no program covers that instant.
   */
  fun findItemIdPosition(): Int {
    return list.indexOfFirst { content ->
      content.startTime <= startTimeLineOnFocus && content.endTime > startTimeLineOnFocus
    }
  }

  /**
   * For a window from 0 to 7,200,000 ms, the midpoint is 3,600,000 ms, and the program containing
   * that instant is returned, or -1.
   */
  private fun findItemPositionAtTheMiddle(): Int {
    val middlePoint =
      startTimeLineOnFocus + ((lastTimeLineOnFocus - startTimeLineOnFocus) / 2)
    return list.indexOfFirst { content ->
      content.startTime <= middlePoint && middlePoint < content.endTime
    }
  }

  /**
   * Uses the device clock; returns -1 when no listed program is airing now.
   */
  fun findLivePosition(): Int {
    val now = Date().time
    return list.indexOfFirst { content ->
      now >= content.startTime && now < content.endTime
    }
  }

  /**
   * The position and offset are computed on the Default dispatcher, and the scroll itself is
   * posted on the main thread.
   */
  fun updateScroll(backToLive: Boolean) {
    scope.launch(Dispatchers.Default) {
      val position = if (backToLive) findLivePosition() else findItemIdPosition()
      // A size of 1 means only the placeholder is present, and -1 means no program matched, so
      // neither case scrolls.
      if (list.size > 1 && position >= 0) {
        val programStartTime = list[position].startTime
        var scrollDuration = 0L
        // Both branches produce the absolute gap in seconds. A program that started 20 minutes
        // (1200 s) before the window gives 1200 × 2 × density / 3600, about 0.67 density units,
        // and the offset is applied negatively.
        if (programStartTime > startTimeLineOnFocus) {
          scrollDuration =
            (programStartTime - startTimeLineOnFocus) / 1000
        } else if (programStartTime < startTimeLineOnFocus) {
          scrollDuration =
            (startTimeLineOnFocus - programStartTime) / 1000
        }
        val scrollTime = (scrollDuration * (EPG_TIME_LINE_CELL_DENSITY.dpToPx * 2) / (60 * 60)).toFloat()
        withContext(Dispatchers.Main) {
          // post defers the scroll until after pending layout passes.
          recyclerView.post {
            (recyclerView.layoutManager as LinearLayoutManager)
              .scrollToPositionWithOffset(position, -scrollTime.roundToInt())
          }
        }
      }
    }
  }

  private fun setPadding(holder: EpgProgramHorizontalViewHolder, dynamicTimeSpacing: Int) {
    holder.binding.containerMetadataPrograms.setPadding(dynamicTimeSpacing, 0, 0, 0)

  }

  private fun calculateDynamicPaddingOffset(dx: Int) {
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val programViewHolderPosition = layoutManager.findFirstVisibleItemPosition()
    val programNextHolderPosition = programViewHolderPosition + 1
    val timeLineLayoutManager =
      fragment.viewDataBinding?.timeLineRecyclerView?.layoutManager as LinearLayoutManager
    // When scrolling right, the first fully visible timeline cell is used; when scrolling left,
    // the first visible cell is used, even if it is partly visible.
    val timeLineHolderPosition = if (dx >= 0) {
      timeLineLayoutManager
        .findFirstCompletelyVisibleItemPosition()
    } else {
      timeLineLayoutManager.findFirstVisibleItemPosition()
    }
    val startTimeLine = epgViewModel.timeRangeList.value!![timeLineHolderPosition].time
    if (programViewHolderPosition >= 0 && programViewHolderPosition < list.size) {
      val programItem = list[programViewHolderPosition]
      val programHolder =
        recyclerView.findViewHolderForAdapterPosition(programViewHolderPosition) as EpgProgramHorizontalViewHolder?
      if (programHolder != null) {
        // Padding applies only to a cell wider than one density unit whose program began at or
        // before the chosen timeline cell's time.
        if (programHolder.itemView.layoutParams.width > EPG_TIME_LINE_CELL_DENSITY.dpToPx && programItem.startTime <= startTimeLine) {
          val dynamicTimeSpacing =
            ((startTimeLine - programItem.startTime) / 1000 * (EPG_TIME_LINE_CELL_DENSITY.dpToPx * 2) / (60 * 60)).toInt()
          val currentContentSpacing =
            abs(abs(programHolder.binding.containerMetadataPrograms.paddingLeft) + dx)
          when {
            // Scrolling left, or not moving, sets the padding straight to the computed offset and
            // clears the next cell's padding.
            dx <= 0 -> {
              setPadding(programHolder, dynamicTimeSpacing)
              val nextProgramHolder =
                recyclerView.findViewHolderForAdapterPosition(programNextHolderPosition) as EpgProgramHorizontalViewHolder?
              if (nextProgramHolder != null) {
                setPadding(nextProgramHolder, 0)
              }
            }

            // Scrolling right grows the padding by dx while it stays within the computed offset;
            // once the offset is reached, no branch matches and the padding is left alone.
            currentContentSpacing <= dynamicTimeSpacing && programItem.startTime < startTimeLine -> {
              // A cell with no padding jumps to the full offset, unless it began exactly 1,800,000
              // ms (30 minutes) before the timeline cell; in that case it grows from the current
              // step.
              val newPadding = if (programHolder.binding.containerMetadataPrograms.paddingLeft == 0 &&
                programItem.startTime != startTimeLine - 900000 * 2
              ) {
                dynamicTimeSpacing
              } else {
                currentContentSpacing
              }
              setPadding(programHolder, newPadding)
            }
          }
        } else {
          // The first cell needs no offset here, so only the following cell's padding is reset.
          val nextProgramHolder =
            recyclerView.findViewHolderForAdapterPosition(programNextHolderPosition) as EpgProgramHorizontalViewHolder?
          if (nextProgramHolder != null) {
            setPadding(nextProgramHolder, 0)
          }
        }
      }
    }
  }

  private fun setTimeLineObserver() {
    // Keeps the window fields current for updateScroll, the position lookups and the key handler.
    timeLineJob = scope.launch {
      epgViewModel.currentTimeFocus.collect { timeLine ->
        startTimeLineOnFocus = timeLine.startTime
        lastTimeLineOnFocus = timeLine.endTime
      }
    }
  }

  override fun onBindViewHolder(holder: EpgProgramHorizontalViewHolder, position: Int) {
    val item = list[position]
    // The item is read from list at bind time and captured by both lambdas passed to
    // UIJobScheduler.
    UIJobScheduler.submitJob { holder.bind(item) }
    UIJobScheduler.submitJob { holder.setFirstFocus(item, closeMenu) }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): EpgProgramHorizontalViewHolder {
    val binding = EpgProgramItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    return EpgProgramHorizontalViewHolder(binding)
  }

  /**
   * Acts only while the now-line is visible and the guard is set. The flag is cleared only if the
   * live program's holder exists when the posted block runs.
   */
  private fun setFocusOnLiveProgram() {
    fragment.viewDataBinding?.nowLineLayout?.let {
      if (fragment.viewDataBinding!!.nowLineLayout.visibility == View.VISIBLE) {
        if (requestFocusLiveProgram) {
          val liveProgramPosition = findLivePosition()
          recyclerView.post {
            recyclerView.findViewHolderForAdapterPosition(
              liveProgramPosition,
            )?.let { holder ->
              holder.itemView.requestFocus()
              requestFocusLiveProgram = false
            }
          }
        }
      }
    }
  }

  /**
   * Focuses the program under the midpoint of the window the timeline has just scrolled to.
   */
  private fun setupFocusOnNewLoadedProgram() {
    val currentProgramPosition = findItemPositionAtTheMiddle()
    recyclerView.post {
      recyclerView.findViewHolderForAdapterPosition(currentProgramPosition)?.let { holder ->
        holder.itemView.requestFocus()
        requestFocusLiveProgram = false
      }
    }
  }

  inner class EpgProgramHorizontalViewHolder(val binding: EpgProgramItemBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnKeyListener,
    View.OnFocusChangeListener {

    init {
      itemView.setOnClickListener(this)
      itemView.setOnKeyListener(this)
      itemView.onFocusChangeListener = this
      // Every holder runs its own collector while its view is attached to the window.
      itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
          channelOnFocusObserver()
        }

        override fun onViewDetachedFromWindow(v: View) {
          focusObserverJob?.cancel()
          focusObserverJob = null
        }
      })
    }

    private var focusObserverJob: Job? = null

    private fun channelOnFocusObserver() {
        // The holder's previous collector is cancelled before a new one starts, so reattaching
        // does not leave two collectors.
        focusObserverJob?.cancel()
        channelOnFocusJob = scope.launch {
          // Metadata shows only while this row's channel has focus and the holder's position is
          // valid in list; otherwise it is hidden.
          epgViewModel.channelOnFocus.collect { id ->
            if (absoluteAdapterPosition >= 0 &&
              id == channelModelEpgAtv.contentChannel.id &&
              absoluteAdapterPosition < list.size
            ) {
              animateInMetadata(list[absoluteAdapterPosition])
            } else {
              animateOutMetadata()
            }
          }
        }
        focusObserverJob = channelOnFocusJob
    }

    fun bind(content: ContentModelEpgLite) {
      itemView.focusable = View.FOCUSABLE
      binding.restrictedContentBackground.visibility = View.GONE
      // Restricted styling is skipped for the first and last positions of the row.
      if (absoluteAdapterPosition > 0 && absoluteAdapterPosition < list.size - 1 &&
        epgViewModel.isRestrictedContent(content.parentalLevel)
      ) {
        binding.programTitle.text = itemView.context.getString(R.string.restricted_content)
        binding.restrictedContentBackground.visibility = View.VISIBLE
        binding.parentalLock.visibility = View.VISIBLE
        binding.programMetadata.visibility = View.GONE
      } else {
        // Metadata starts visible only if this row's channel already has focus; the focus
        // collector updates it afterwards.
        binding.programMetadata.visibility =
          if (epgViewModel.channelOnFocus.value == channelModelEpgAtv.contentChannel.id) View.VISIBLE else View.GONE
        binding.programTitle.text = content.title
        binding.parentalLock.visibility = View.GONE
        binding.programMetadata.text = content.metadata
      }
    }

    fun animateInMetadata(content: ContentModelEpgLite) {
      if (!epgViewModel.isRestrictedContent(content.parentalLevel)) binding.programMetadata.visibility =
        View.VISIBLE
    }

    fun animateOutMetadata() {
      binding.programMetadata.visibility = View.GONE
      // Hiding metadata re-arms the live-program jump for the next time focus enters a channel.
      requestFocusLiveProgram = true
    }

    fun setFirstFocus(content: ContentModelEpgLite, closeMenu: () -> Unit) {
      // The flag on the fragment makes this run once for the whole guide. It needs a program
      // airing now on the non-empty live channel, and it closes the menu before taking focus.
      if (!fragment.isFirstFocusSetted) {
        val now = Date().time
        if (now >= content.startTime && now < content.endTime &&
          liveChannel == content.channelId &&
          liveChannel.isNotEmpty()
        ) {
          closeMenu()
          binding.rootProgramItem.requestFocus()
          fragment.isFirstFocusSetted = true
        }
      }
    }

    override fun onClick(v: View) {
      val contentItem = list[absoluteAdapterPosition]
      val restricted = epgViewModel.isRestrictedContent(contentItem.parentalLevel)
      // The restriction check result is passed along, leaving the caller to decide how to handle
      // restricted content.
      onClick.invoke(
        contentItem,
        channelModelEpgAtv.contentChannel.id,
        restricted,
      )
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
      val currentItem = list[absoluteAdapterPosition]
      when {
        event == null -> {
          return false
        }

        // Only key-down events are handled; every other action returns false so default handling
        // continues.
        event.action != KeyEvent.ACTION_DOWN -> {
          return false
        }

        // Vertical moves cancel any pending refocus and fall through to return false, so the
        // default focus search picks the next row.
        event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
          newProgramsLoaded = false
        }

        event.keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
          newProgramsLoaded = false
        }

        event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> {
          when {
            // The program reaches the window's end, so the timeline advances one cell and the key
            // is consumed, keeping focus on this cell.
            currentItem.endTime >= lastTimeLineOnFocus -> {
              (fragment.viewDataBinding?.timeLineRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                .let {
                  fragment.viewDataBinding?.timeLineRecyclerView?.smoothScrollToPosition(it + 1)
                }
              newProgramsLoaded = true
              return true
            }
            // The program ends at least 30 minutes after the window's start and within 30 minutes
            // of its end. The timeline advances but focus still moves. For example, with a window
            // of 0 to 7,200,000 ms, an end of 6,000,000 passes both checks.
            currentItem.endTime >= startTimeLineOnFocus + 1800000 &&
                    currentItem.endTime >= lastTimeLineOnFocus - 1800000 -> {
              (fragment.viewDataBinding?.timeLineRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                .let {
                  fragment.viewDataBinding?.timeLineRecyclerView?.smoothScrollToPosition(it + 1)
                }
            }
            else -> {
              return false
            }
          }
        }

        event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
          when {
            // The program started before the window, so the timeline moves back one cell, clamped
            // at 0, and the key is consumed.
            currentItem.startTime < startTimeLineOnFocus -> {
              (fragment.viewDataBinding?.timeLineRecyclerView?.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition().let {
                  fragment.viewDataBinding?.timeLineRecyclerView?.smoothScrollToPosition(
                    if (it - 1 >= 0) it - 1 else 0,
                  )
                }
              newProgramsLoaded = true
              return true
            }
            // The program starts within the window's first 30 minutes, so the timeline moves back
            // while focus still moves left.
            currentItem.startTime <= startTimeLineOnFocus + 1800000 -> {
              (fragment.viewDataBinding?.timeLineRecyclerView?.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition().let {
                  fragment.viewDataBinding?.timeLineRecyclerView?.smoothScrollToPosition(
                    if (it - 1 < 0) 0 else it - 1,
                  )
                }
              return false
            }
            else -> {
              return false
            }
          }
        }
      }
      return false
    }

    private fun setItemColorsOnFocus() {
      binding.apply {
        restrictedContentBackground.alpha = 0.3f
        programTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        programMetadata.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        parentalLock.setBackgroundResource(R.drawable.ic_parental_locked_black)
      }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
      if (absoluteAdapterPosition >= 0) {
        val currentItem = list[absoluteAdapterPosition]
        when {
          hasFocus -> {
            setItemColorsOnFocus()
            // When focus enters a different channel's row, the jump to the live program is
            // attempted before that channel is recorded.
            if (epgViewModel.channelOnFocus.value != currentItem.channelId) {
              setFocusOnLiveProgram()
              epgViewModel.setChannelOnFocus(currentItem.channelId)
            }
            closeMenu()
          }
          else -> {
            // A pending refocus from a left or right key is consumed here when this cell loses
            // focus.
            if (newProgramsLoaded) {
              setupFocusOnNewLoadedProgram()
              newProgramsLoaded = false
            }
            binding.apply {
              programTitle.setTextColor(
                ContextCompat.getColor(
                  itemView.context,
                  R.color.white,
                ),
              )
              programMetadata.setTextColor(
                ContextCompat.getColor(
                  itemView.context,
                  R.color.white,
                ),
              )
              restrictedContentBackground.alpha = 0.9f
              binding.parentalLock.setBackgroundResource(R.drawable.ic_parental_locked)
            }
          }
        }
      }
    }
  }

  /**
   * Items match by id. Contents count as equal when start times are equal, so items differing only
   * in other fields are not rebound.
   */
  class MyDiffCallback : DiffUtil.ItemCallback<ContentModelEpgLite>() {
    override fun areItemsTheSame(
      firstItem: ContentModelEpgLite,
      secondItem: ContentModelEpgLite,
    ): Boolean {
      return firstItem.id == secondItem.id
    }

    override fun areContentsTheSame(
      firstItem: ContentModelEpgLite,
      secondItem: ContentModelEpgLite,
    ): Boolean {
      return firstItem.startTime == secondItem.startTime
    }
  }

}
