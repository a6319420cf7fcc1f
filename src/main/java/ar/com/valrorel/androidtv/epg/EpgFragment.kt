/*
 * Shows a TV program guide: a horizontal timeline above a vertical list of channel rows, and each
 * row holds its own horizontal program list. The timeline drives the rows. Each timeline scroll is
 * forwarded to every attached row, the view model gets the focused time slot, and the now line,
 * date label and back-to-live toast are recomputed. EpgViewModel supplies time ranges, channels
 * and one-off events, observed with the view lifecycle. Key events from the activity's shared view
 * model trigger program loads and restart a five-minute idle timer that returns the guide to live
 * time. Several paths cast the timeline adapter to TimelineAdapter, so that adapter has to exist
 * before they run.
 */
package ar.com.valrorel.androidtv.epg

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.getScreenWidth
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.FragmentEpgBinding
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val EPG_MENU_DENSITY = 72.1f
private const val EPG_CHANNEL_IMAGE_DENSITY = 120f
/**
 * The sum, 72.1 + 120 = 192.1 dp, is the start margin that setupNowLine takes from the screen
 * width and from the gradient offset.
 */
private const val EPG_CHANNEL_IMAGE_AND_MENU_DENSITY =
    EPG_MENU_DENSITY + EPG_CHANNEL_IMAGE_DENSITY
/**
 * Four timeline cells span this many minutes in setupNowLine, so with 120 each cell covers 30.
 */
private const val EPG_SHOWN_MINUTES = 120f
const val EPG_TIME_LINE_CELL_DENSITY = 193.0517f

/**
 * 60 × 5,000 = 300,000 ms, which is five minutes. It is the first delay of the auto-focus loop,
 * the interval between its checks, and the length of the idle countdown.
 */
const val EPG_AUTO_FOCUS_COUNTDOWN = 60.times(5_000L)

class EpgFragment : BaseFragment() {

    private val viewModel: EpgViewModel by viewModel()
    // Stays false while a key-triggered countdown runs, which stops autoFocusLiveLoop from pulling
    // the guide back to live time in that window.
    var isFirstFocusSetted = false
    private var countDown: CountDownTimer? = null
    private var autoFocusJob: Job? = null
    private var menuContract: ILeftMenuContract? = null
    private var topMenuContract: ITopMenuContract? = null
    private var epgVerticalAdapter: EpgVerticalProgramAdapter? = null
    private var startAutoFocus: Boolean = true
    // Null between onDestroyView and the next onCreateView, so every access in this class goes
    // through a safe call.
    var viewDataBinding: FragmentEpgBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding is inflated only when none is held. onDestroyView clears it, so a recreated
        // view gets a fresh binding, while the lifecycle owner and menu contracts are reassigned
        // on every call.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentEpgBinding.inflate(inflater, container, false)
            viewDataBinding?.viewmodel = viewModel
            viewModel.baseActivityViewModel = baseViewModel
        }
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        // The host activity must implement both menu interfaces, or these casts throw.
        menuContract = requireActivity() as ILeftMenuContract
        topMenuContract = requireActivity() as ITopMenuContract
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus held elsewhere in the activity is cleared first so the channel rows can take it.
        requireActivity().currentFocus?.clearFocus()
        viewDataBinding?.channelsProgramsRecyclerView?.requestFocus()
        setObservers()
        observeEvents()
        autoFocusLiveLoop()
        setOnBackPressed()
        viewModel.setShowMenu(topMenuContract?.isShowTopMenu() == true)
    }

    override fun onStart() {
        super.onStart()
        // On later starts, when the timeline adapter already exists, this re-centres the guide on
        // live time. With no adapter, scrollToLive does nothing.
        scrollToLive()
    }

    private fun setOnBackPressed() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The order matters: moving focus to the top menu wins over opening the menu, and
                // a visible top menu picks the open-and-focus variant.
                when {
                    topMenuContract?.needFocusTopMenu() == true -> {
                        topMenuContract?.moveFocusToTopMenu()
                    }
                    topMenuContract?.isShowTopMenu() == true -> {
                        menuContract?.onBackOpenMenuAndMoveFocusToTopMenu()
                    }
                    else -> {
                        menuContract?.onBackOpenMenu()
                    }
                }
            }
        }
        // Registered against the view lifecycle, so the callback is removed with the view and
        // never outlives it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDataBinding = null
        // The CountDownTimer is not tied to the lifecycle. Its onFinish calls autoFocusLiveLoop,
        // which reads viewLifecycleOwner, and that owner is not available once the view is gone.
        countDown?.cancel()
        autoFocusJob?.cancel()
        autoFocusJob = null
        menuContract = null
        topMenuContract = null
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED; collection stops on
            // stop and resumes on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is EpgEvents.NavigateToPlayer -> {
                            navigateToPlayer(event.contentModel)
                        }
                        is EpgEvents.ErrorEpgDialog -> {
                            // A null error code is shown as an empty string.
                            errorEpgDialog(event.errorCode.orEmpty())
                        }
                        is EpgEvents.ErrorEpgNavigateToPlayerDialog -> {
                            errorEpgNavigateToPlayerDialog(event.retryAction)
                        }
                        EpgEvents.ReloadEpg -> {
                            // Rebinds every channel row so the rows take up reloaded data.
                            viewDataBinding?.channelsProgramsRecyclerView?.adapter?.notifyDataSetChanged()
                        }

                        is EpgEvents.NoInternet -> {
                            DialogUtils.showNoInternetError(this@EpgFragment, event.retryAction)
                        }

                        EpgEvents.ShowMoraEpgDialog -> {
                            showMoraDialog()
                        }
                    }
                }
            }
        }
    }

    // The retry comes from the event itself. Nothing is shown when the host activity is not a
    // BaseActivity.
    private fun errorEpgNavigateToPlayerDialog(retryAction: () -> Unit) {
        (activity as? BaseActivity)?.showErrorDialog(
            priority = Priority.NORMAL,
            title = getString(R.string.error_epg_title),
            message = getString(R.string.error_epg_message_content),
            actionText = getString(R.string.retry),
            okAction = { retryAction() }
        )
    }

    // Unlike the player error, the retry here reloads the whole channel list.
    private fun errorEpgDialog(errorCode: String) {
        (activity as? BaseActivity)?.showErrorDialog(
            priority = Priority.NORMAL,
            title = getString(R.string.error_epg_title),
            message = getString(R.string.error_epg_message),
            actionText = getString(R.string.retry),
            okAction = { viewModel.getChannels() },
            codeError = errorCode
        )
    }

    // Does nothing while the top menu is shown and does not need focus. Otherwise it returns to
    // live time only when the back-to-live toast is visible, which setupNowLine decides.
    fun onBackPressedScrollToLive() {
        if (topMenuContract?.needFocusTopMenu() != true && topMenuContract?.isShowTopMenu() == true) return
        if (viewDataBinding?.toastEpg?.customToastContainer?.visibility == View.VISIBLE) {
            scrollToLive()
        }
    }

    private fun scrollToLive() {
        // Runs only once the timeline adapter exists. It scrolls the timeline to live time, pushes
        // that slot to the view model, updates the date and now line, and requests programs for
        // the current time without cancelling a running fetch (direction NONE). It then drops and
        // rebinds the row views so they are laid out at the new offset.
        viewDataBinding?.let { epg ->
            viewLifecycleOwner.lifecycleScope.launch {
                if (epg.timeLineRecyclerView.adapter != null) {
                    (epg.timeLineRecyclerView.adapter as TimelineAdapter).setCloseLiveTime()
                    (epg.timeLineRecyclerView.adapter as TimelineAdapter).scrollToLive()
                    val focus = getCurrentScrolledLive()
                    viewModel.setCurrentTimePosition(focus)
                    setCurrentDate(focus.startTime)
                    setupNowLine()
                    loadVisiblePrograms(Date().time, ScrollDirection.NONE)
                    epg.channelsProgramsRecyclerView.removeAllViews()
                    epg.channelsProgramsRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setLiveBarLoop() {
        // Moves the now line once a minute while the view is started; each call starts a loop of
        // its own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    delay(60_000L)
                    setupNowLine()
                }
            }
        }
    }

    private fun setupNowLine() {
        // The now line's x is the elapsed time since the timeline's initial time converted to
        // pixels, minus the timeline's scroll offset, minus the screen width past the start margin
        // divided by 2.36. For example, a 193 px cell gives 193 × 4 / 120 ≈ 6.43 px per unit of
        // elapsed time.
        viewDataBinding?.let { epg ->
            val startMargin = getDpToPx(EPG_CHANNEL_IMAGE_AND_MENU_DENSITY)
            val widthCell = getDpToPx(EPG_TIME_LINE_CELL_DENSITY)
            val actualWidth = requireActivity().getScreenWidth() - startMargin
            val currentTimeMillis = Calendar.getInstance().time.time
            val liveTime = ((epg.timeLineRecyclerView.adapter) as TimelineAdapter).initialTime()
            val millisecondsToPixels = (((widthCell * 4 / EPG_SHOWN_MINUTES) * ((currentTimeMillis - liveTime) / MS_TO_MINUTES)) - epg.timeLineRecyclerView.computeHorizontalScrollOffset()).toInt() - actualWidth / 2.36f
            // At or below -655 px the line keeps its previous translation.
            if (millisecondsToPixels > -655f) {
                epg.nowLineLayout.translationX = millisecondsToPixels
            }
            // Shifting the gradient by this negative amount leaves only 120 dp of it on screen.
            val gradientHideOffset = -(epg.gradientProgram.width - getDpToPx(120f)).toFloat()
            val timeOnFocus = getCurrentScrolledTime(false)
            // The line and gradient show only when the current time falls inside the focused time
            // slot. Otherwise the line is hidden and the gradient is pushed to its hide offset.
            if (currentTimeMillis - timeOnFocus.startTime >= 0L && timeOnFocus.endTime - currentTimeMillis >= 0L) {
                val offsetPx = millisecondsToPixels - getDpToPx(EPG_CHANNEL_IMAGE_AND_MENU_DENSITY) - getDpToPx(EPG_TIME_LINE_CELL_DENSITY) - getDpToPx(60f)
                // The gradient never moves further left than its hide offset.
                if (offsetPx >= gradientHideOffset) epg.gradientProgram.translationX = offsetPx
                epg.nowLineLayout.visibility = View.VISIBLE
                epg.gradientProgram.visibility = View.VISIBLE
            } else {
                epg.nowLineLayout.visibility = View.GONE
                epg.gradientProgram.translationX = gradientHideOffset
            }
            if (epg.nowLineLayout.visibility == View.VISIBLE) {
                epg.toastEpg.customToastContainer.visibility = View.GONE
            } else {
                epg.toastEpg.customToastContainer.visibility = View.VISIBLE
                // The focused slot starts after now, so live time lies to the left and the left
                // arrow is shown. A gradient for a past slot is reset to 0.
                val isToRight = timeOnFocus.startTime - currentTimeMillis > 0L
                if (!isToRight) epg.gradientProgram.translationX = 0f
                toastBackToLive(isToRight)
            }
        }
    }

    // Exactly one arrow is visible, chosen by the direction of live time.
    private fun toastBackToLive(toRight: Boolean) {
        if (toRight) {
            viewDataBinding?.toastEpg?.leftArrowEpg?.visibility = View.VISIBLE
            viewDataBinding?.toastEpg?.rightArrowEpg?.visibility = View.GONE
        } else {
            viewDataBinding?.toastEpg?.leftArrowEpg?.visibility = View.GONE
            viewDataBinding?.toastEpg?.rightArrowEpg?.visibility = View.VISIBLE
        }
    }

    private fun autoFocusLiveLoop() {
        // The previous job is cancelled so only one loop runs at a time.
        autoFocusJob?.cancel()
        autoFocusJob = null
        autoFocusJob = viewLifecycleOwner.lifecycleScope.launch {
            // The first five-minute wait starts over every time the view returns to STARTED. After
            // that, live time is restored every five minutes, but only when the now line is hidden
            // and no key countdown is running.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(EPG_AUTO_FOCUS_COUNTDOWN)
                while (true) {
                    val nowLine = viewDataBinding?.nowLineLayout
                    if (nowLine != null && nowLine.visibility != View.VISIBLE && startAutoFocus) {
                        scrollToLive()
                    }
                    delay(EPG_AUTO_FOCUS_COUNTDOWN)
                }
            }
        }
    }

    private fun setCountDownForAutoFocus() {
        // Each qualifying key press replaces the pending timer, so auto-focus resumes only after
        // five minutes with no such press. Then it scrolls to live time and starts a fresh loop.
        // The one-second tick does nothing.
        startAutoFocus = false
        countDown?.cancel()
        countDown = null
        countDown = object : CountDownTimer(EPG_AUTO_FOCUS_COUNTDOWN, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                startAutoFocus = true
                scrollToLive()
                autoFocusLiveLoop()
            }
        }.start()
    }

    private fun setObservers() {
        viewModel.showMenu.observe(viewLifecycleOwner) { showMenu ->
            viewDataBinding?.channelsProgramsRecyclerView?.setupTopFocusOutListener(showMenu) {
                viewModel.setChannelOnFocus(null)
                topMenuContract?.moveFocusToTopMenu()
            }
        }
        viewModel.timeRangeList.observe(viewLifecycleOwner) {
            // A new TimelineAdapter is installed for each time range list, and each emission also
            // starts another live bar loop.
            setTimeLineAdapter(it)
            setLiveBarLoop()
        }
        viewModel.channels.observe(viewLifecycleOwner) {
            // A new row adapter is built for each channel list. Row clicks close the menu, and
            // program clicks go to onClickProgram.
            epgVerticalAdapter = EpgVerticalProgramAdapter(
                viewModel,
                this,
                it,
                { menuContract?.closeMenu() },
                { content, channelId, isRestricted -> onClickProgram(content, channelId, isRestricted) }
            )
            viewDataBinding?.channelsProgramsRecyclerView?.adapter = epgVerticalAdapter
            epgVerticalAdapter?.submitList(it)
            // The first load: onStart's scrollToLive runs before the timeline and the rows exist,
            // and the keys load more only after a first load, so the rows load once laid out (a
            // call posted at once may come first: the activity defers layouts while its menu
            // animates), and after that layout pass, as scrollToLive lays the rows out again.
            viewDataBinding?.channelsProgramsRecyclerView?.doOnLayout { it.post { scrollToLive() } }
        }
        viewModel.jumpToChannel.observe(viewLifecycleOwner) {
            it?.let { position ->
                lifecycleScope.launch {
                    menuContract?.closeMenu()
                    val fragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer)
                    if (fragment is MenuFragment) {
                        fragment.closeMenu()
                    }
                    viewDataBinding?.channelsProgramsRecyclerView?.scrollToPosition(position)
                    // The 400 ms wait gives the scrolled row time to be laid out. If its holder is
                    // still absent, no program gets focus. Otherwise the first visible program in
                    // that row takes focus. Awaiting at once keeps this sequential.
                    val deferred = async {
                        delay(400L)
                        val vh =
                            viewDataBinding?.channelsProgramsRecyclerView?.findViewHolderForAdapterPosition(
                                position
                            )
                        vh?. let {
                            val channelRowHolder = (it as EpgVerticalProgramAdapter.EpgProgramVerticalViewHolder)
                            val horizontalProgramRecyclerView = channelRowHolder.horizontalRecyclerView
                            val lm = horizontalProgramRecyclerView
                                .layoutManager as LinearLayoutManager
                            val first = lm.findFirstVisibleItemPosition()
                            val programHolder = horizontalProgramRecyclerView.
                                findViewHolderForAdapterPosition(first)
                            programHolder?.let { vh ->
                                (vh as EpgHorizontalProgramAdapter.EpgProgramHorizontalViewHolder)
                                    .itemView.requestFocus()
                            }
                        }
                    }
                    deferred.await()
                }
            }
        }
        // Both observers receive every key event. This one handles number keys and last-channel
        // actions, and restarts the idle countdown when live time is off screen.
        baseViewModel.keyEvents.observe(viewLifecycleOwner) {
            viewModel.numberKeyCodes(it)
            baseViewModel.keyCodesActionsOnlyLastChannel(it)
            val nowLine = viewDataBinding?.nowLineLayout
            if (nowLine != null && nowLine.visibility != View.VISIBLE) setCountDownForAutoFocus()
        }
        // Only the release of a D-pad key loads programs, in the direction of that key.
        baseViewModel.keyEvents.observe(viewLifecycleOwner) { event ->
            if (event != null &&
                event.action == KeyEvent.ACTION_UP &&
                (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN || event.keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                        event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            ) {
                loadPrograms(event.keyCode.keyCodeToScrollDirection())
            }
        }
    }

    private fun showDialogParentalControlPin(
        content: ContentModelEpgLite,
        channelId: String
    ) {
        // On a correct PIN the click is replayed as unrestricted, so the PIN is not asked again.
        // Going back does nothing.
        PinProfileFragmentDialog(
            onSuccess = {
                onClickProgram(content, channelId, false)
            },
            onBack = { },
        ).show(parentFragmentManager, "PIN_DIALOG")
    }

    private fun onClickProgram(content: ContentModelEpgLite, channelId: String, isRestricted: Boolean) {
        // Routing follows air time. At 10:30 a program from 10:00 to 11:00 plays as a channel, one
        // from 9:00 to 10:00 loads as a schedule item, and one from 11:00 to 12:00 opens its
        // detail screen. A program whose end equals the current time falls to the last branch.
        if (isRestricted) {
            showDialogParentalControlPin(content, channelId)
        } else {
            val actualTime = Date().time
            val nexTime = content.endTime
            // Lowercased with the default locale; a blank content uri falls back to the path built
            // from this type and the id.
            val idType = "TV_SCHEDULE".lowercase(Locale.getDefault())
            val id = content.id
            val uri = content.uri.ifBlank { "/api/content/item/$idType/$id" }
            if (actualTime >= content.startTime && actualTime < nexTime) {
                viewModel.getContent(id, idType, "TV_CHANNEL", channelId)
            } else if (content.endTime < actualTime) {
                viewModel.getContent(id, idType, "TV_SCHEDULE", channelId)
            } else {
                viewModel.setCurrentContent(id, idType, uri)
                findNavController().navigate(NavGraphDirections.actionGlobalNavFragmentDetail(id, idType, uri))
            }
        }
    }

    private fun setTimeLineAdapter(timeRangeList: List<TimelineModel>) {
        viewDataBinding?.let { epg ->
            val horizontalLayout = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            epg.timeLineRecyclerView.layoutManager = horizontalLayout
            epg.timeLineRecyclerView.adapter = TimelineAdapter(timeRangeList)
            var dxCount = 0
            epg.timeLineRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val timeOnFocus = getCurrentScrolledTime(false)
                    viewModel.setCurrentTimePosition(timeOnFocus)
                    horizontalScroll(dx)
                    if (dx < 0) dxCount += dx
                    setCurrentDate(timeOnFocus.startTime)
                    setupNowLine()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dxCount < 0) {
                            // dxCount only accumulates leftward (negative) dx. When the scroll
                            // stops off a cell boundary, the program rows are pushed further left
                            // to the next whole cell. Example with a 193.05 px cell: dxCount -250
                            // gives 250 % 193.05 = 56.95, contentToTable = 250 + 136.1 = 386.1,
                            // scrollCorrection = 136.1, and the rows scroll by -136.
                            if (dxCount % getDpToPx(EPG_TIME_LINE_CELL_DENSITY).roundToInt() != 0) {
                                val contentToTable =
                                    Math.abs(dxCount) + (getDpToPx(EPG_TIME_LINE_CELL_DENSITY) - Math.abs(dxCount) % getDpToPx(EPG_TIME_LINE_CELL_DENSITY))
                                // When the leftward total is one pixel short of a cell (-192 with
                                // a 193 px cell), the correction is a single pixel.
                                val scrollCorrection = if (dxCount == -(getDpToPx(EPG_TIME_LINE_CELL_DENSITY).roundToInt() - 1)) 1 else contentToTable - Math.abs(
                                    dxCount
                                )
                                horizontalScroll(-scrollCorrection.toInt())
                            }
                            dxCount = 0
                        }
                    }
                }
            })
        }
    }

    private fun loadPrograms(scrollDirection: ScrollDirection) {
        // Nothing loads before the view model allows scrolling after its first load.
        if (!viewModel.isScrollEnabledAfterFirstLoad) return
        val actualTimeOnFocus = getCurrentScrolledTime(false)
        // Uses the midpoint of the focused slot, so a 10:00–10:30 slot asks for 10:15.
        loadVisiblePrograms(actualTimeOnFocus.startTime + ((actualTimeOnFocus.endTime - actualTimeOnFocus.startTime) / 2), scrollDirection)
    }

    private fun loadVisiblePrograms(time: Long, scrollDirection: ScrollDirection) {
        viewDataBinding?.let { epg ->
            // Get the RecyclerView
            val rv = epg.channelsProgramsRecyclerView
            if (rv != null) {
                val childCount = rv.childCount
                // Adapter position of the topmost visible row
                val firstPosition = (0 until childCount)
                    .map { rv.getChildAt(it) }
                    .minByOrNull { it.top }
                    ?.let { topVisibleView ->
                        rv.getChildAdapterPosition(topVisibleView)
                    } ?: RecyclerView.NO_POSITION
                if (firstPosition != RecyclerView.NO_POSITION) {
                    // Directional loads cancel the running fetch first; a NONE load from
                    // scrollToLive leaves it running.
                    if (scrollDirection != ScrollDirection.NONE) viewModel.fetchProgramsCancelJob()
                    viewModel.loadPrograms(time, firstPosition, scrollDirection)
                }
            }
        }
    }

    // Scrolls every attached row's program list by the same dx so the rows stay aligned with the
    // timeline.
    private fun horizontalScroll(dx: Int) {
        viewDataBinding?.let { epg ->
            (0 until epg.channelsProgramsRecyclerView.childCount).forEach { i ->
                //Scroll all children inside the recyclerview
                if (epg.channelsProgramsRecyclerView.getChildAt(i) != null) {
                    epg.channelsProgramsRecyclerView.getChildAt(i)
                        .findViewById<RecyclerView>(R.id.horizontalProgramRecyclerView)
                        .scrollBy(dx, 0)
                }
            }
        }
    }

    private fun setCurrentDate(startTime: Long) {
        // A non-zero result is a string resource used as the label; zero falls back to a formatted
        // day.
        val idString = Utils.todayNotToday(startTime)
        viewDataBinding?.let { epg ->
            epg.currentDayTxt?.text =
                if (idString != 0) {
                    getString(idString)
                } else {
                    Utils.getFormattedDay(startTime)
                }
        }
    }

    // Delegates to the timeline adapter and throws if that adapter is not a TimelineAdapter.
    fun getCurrentScrolledTime(isBackToLive: Boolean): CurrentTimeOnFocus {
        return (viewDataBinding?.timeLineRecyclerView?.adapter as TimelineAdapter).getCurrentScrolledTime(isBackToLive)
    }

    private fun getCurrentScrolledLive(): CurrentTimeOnFocus {
        return (viewDataBinding?.timeLineRecyclerView?.adapter as TimelineAdapter).getCurrentScrolledLive()
    }

    private fun showMoraDialog() {
        // The dialog's close action hands focus back to the channel rows, and its key listener
        // ignores keys.
        viewLifecycleOwner.lifecycleScope.launch {
            DialogUtils.showQrMessageDialogNewDesign(
                requireContext(),
                viewLifecycleOwner,
                getString(R.string.mora_title_text),
                getString(R.string.mora_message_text),
                getString(R.string.close),
                {
                    viewDataBinding?.channelsProgramsRecyclerView?.requestFocus()
                },
                keyListener = {},
                qrImageBitMap = viewModel.getMoraQr()
            )
        }
    }
}
