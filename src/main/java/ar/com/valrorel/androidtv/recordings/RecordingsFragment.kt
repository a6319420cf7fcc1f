/*
 * Shows the user's recordings and scheduled recordings as sections of a vertical list, loads them
 * through RecordingsViewModel and shows an error card with a retry button when loading fails. The
 * inherited hasInitializedRootView flag controls the list build: initFragment asks the view model
 * to load, the recList observer builds the adapter only while the flag is false, and then sets it
 * to true. A true "reload" value in the current back stack entry's saved state clears the flag and
 * loads again. The back key opens the left menu, and opening a recording goes through a PIN dialog
 * first.
 */
package ar.com.valrorel.androidtv.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.ITopMenuContract
import ar.com.valrorel.androidtv.base.view.extensions.gone
import ar.com.valrorel.androidtv.base.view.extensions.visible
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduleModel
import ar.com.valrorel.androidtv.databinding.FragmentRecordingsBinding
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordingsFragment : BaseFragment() {

    private var topMenuContract: ITopMenuContract? = null
    private var menuContract: ILeftMenuContract? = null
    internal var viewDataBinding: FragmentRecordingsBinding? = null
    private val viewModel: RecordingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is only inflated when null and is not cleared in onDestroyView, so a view
        // recreated from the back stack reuses the same hierarchy and keeps its adapter.
        if (viewDataBinding == null) {
            viewDataBinding =
                FragmentRecordingsBinding.inflate(inflater, container, false)
        }
        viewDataBinding?.apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // The cast throws ClassCastException if the host activity does not implement
        // ILeftMenuContract.
        menuContract = requireActivity() as ILeftMenuContract

        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading and the initial focus happen only on first setup or after a reload reset; a
        // restored view keeps its existing list.
        if (!hasInitializedRootView) {
            initFragment()
            viewDataBinding?.clActionBarRecordings?.requestFocus()
        }
        // Observers are registered on every view creation because each is bound to the current
        // viewLifecycleOwner.
        initObservers()
        reloadRecording()
        setOnBackPressed()

        topMenuContract = requireActivity() as ITopMenuContract
        viewModel.setShowClock(topMenuContract?.useNewClock() ?: false)
    }

    private fun setOnBackPressed() {
        // Passing true enables the callback at once, so it takes over every back press while this
        // view exists.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                menuContract?.onBackOpenMenu()
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks do not pile up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun reloadRecording() {
        val mBackStackEntry = findNavController().currentBackStackEntry
        if (mBackStackEntry != null) {
            // Reload the recordings when the "reload" flag is set to true
            mBackStackEntry.savedStateHandle.getLiveData<Boolean>("reload")
                ?.observe(viewLifecycleOwner) { result ->
                    if (result) {
                        // Resetting the flag lets the recList observer rebuild the adapter when
                        // the fresh data arrives.
                        hasInitializedRootView = false
                        initFragment()
                    }
                }
        }
    }

    private fun initFragment() {
        viewModel.initRecordings()
    }

    private fun initObservers() {
        viewModel.recList.observe(viewLifecycleOwner) {
            // Emissions that arrive after the list is built are ignored until the flag is reset.
            if (!hasInitializedRootView) {
                val listRecordings = mutableListOf<RecordingData>()
                // A section is added only when it has items. For example, 3 recordings and 0
                // schedules give a single "recordings" row; both empty give an empty adapter.
                if (it.recordingShortModels.isNotEmpty()) listRecordings.add(
                    RecordingData(
                        "recordings",
                        it.recordingShortModels,
                        null
                    )
                )
                if (it.scheduleShortModels.isNotEmpty()) listRecordings.add(
                    RecordingData(
                        "scheduled",
                        null,
                        it.scheduleShortModels
                    )
                )
                // The trailing lambda lets a row pass its navigation action in, and the PIN dialog
                // is shown before that action runs.
                viewDataBinding?.verticalRecyclerView?.adapter =
                    RecordingsVerticalAdapter(
                        listRecordings,
                    viewModel
                    ){ goToDetail: () -> Unit -> showPin(goToDetail)}
                viewLifecycleOwner.lifecycleScope.launch {
                    // The short delay gives the RecyclerView time to lay out. Otherwise
                    // findViewHolderForAdapterPosition(0) can return null and no row gets focus.
                    delay(25L)
                    menuContract?.closeMenu()
                    if (viewModel.emptyState.value == true) {
                        viewDataBinding?.emptyStateIcon?.requestFocus()
                    } else {
                        viewDataBinding?.verticalRecyclerView?.findViewHolderForAdapterPosition(0)
                            ?.itemView?.requestFocus()
                    }
                }
                // Set inside the observer, so only the first usable emission builds the list.
                hasInitializedRootView = true
            }
        }

        baseViewModel.keyEvents.observe(viewLifecycleOwner) {
            baseViewModel.keyCodesActionsOnlyLastChannel(event = it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so error
            // events are not handled while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.events.collect{
                    when(it){
                        is RecordingsEvents.ErrorFetchingRecordings ->{
                            showErrorState(it.errorCode)
                        }
                        else->{}
                    }
                }
            }
        }
    }

    /**
     * Fills the shared error layout with generic title and message texts and a retry button, then
     * moves focus to that button so it can be reached with the remote.
     */
    internal fun showErrorState(errorCode: String?) {
        viewDataBinding?.cardError?.visible()
        viewDataBinding?.layoutError?.apply {
            ivLogo.visible()
            tvNotificationAlertTitle.text = getString(R.string.generic_endpoint_error_title)
            tvNotificationAlertDescription.text = getString(R.string.try_again_later)
            btnSmallPositive.setVisible(true)
            btnSmallPositive.text = getString(R.string.retry)
            tvNotificationAlertContainer.setBackgroundColor(
                ContextCompat.getColor(
                    tvNotificationAlertContainer.context,
                    R.color.background
                )
            )
            // Retry hides the card and calls initFragment again without resetting
            // hasInitializedRootView.
            btnSmallPositive.setOnClickListener {
                viewDataBinding?.cardError?.gone()
                initFragment()
            }
            // The code row is only made visible for a non-blank code. Otherwise it is hidden
            // and cleared.
            if (!errorCode.isNullOrBlank()) {
                tvCodeError.visibility = View.VISIBLE
                tvCodeError.text = getString(R.string.cod_error_format, errorCode)
            } else {
                tvCodeError.visibility = View.GONE
                tvCodeError.text = ""
            }
            btnSmallPositive.requestFocus()
        }


    }

    override fun onStart() {
        super.onStart()
        val menuFragment = requireActivity().supportFragmentManager.findFragmentById(
            R.id.menuContainer
        ) as? MenuFragment
        // asignamos el id del fragment para que quede seleccionado en el menu
        menuFragment?.setCurrentPage(7)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the activity reference with the view; onCreateView sets it again.
        menuContract = null
    }

    /**
     * The first lambda runs the given navigation action and the second is empty, so the dialog's
     * other outcome does nothing here.
     */
    private fun showPin(goToDetail: () -> Unit) {
        PinProfileFragmentDialog(
            { goToDetail() },
            { }
        ).show(parentFragmentManager, "PIN_DIALOG")
    }

    /**
     * One section row of the vertical list. initObservers sets id to "recordings" or "scheduled"
     * and fills only the matching list, leaving the other null.
     */
    data class RecordingData(
        val id: String = "",
        val contentRecorded: List<RecordingModel>? = null,
        val contentScheduled: List<ScheduleModel>? = null
    )
}
