/*
 * Lets the user pick an avatar for a profile that is being created or edited. The navigation
 * arguments (name, edit mode, account id) go into the Koin-provided view model once, and it then
 * loads the avatars shown in a five-column grid whose adapter receives that view model. The
 * fragment reacts to the view model's LiveData: one-off avatar events send the user back to the
 * profiles screen with a toast type, or open a retry dialog. The name fills the greeting, and the
 * spinner flag toggles the host activity's spinner. Observers are registered in onActivityCreated,
 * after onCreateView has built the binding they rely on.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.EventObserver
import ar.com.valrorel.androidtv.databinding.FragmentSelectAvatarBinding
import ar.com.valrorel.androidtv.profiles.TypeToastProfile

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAvatarFragment : BaseFragment() {
    /**
     * Nullable and not reset anywhere in this class, so one binding outlives each destroyed view
     * and is reused when the view is rebuilt.
     */
    private var viewDataBinding: FragmentSelectAvatarBinding? = null
    private val viewModel by viewModel<SelectAvatarViewModel>()
    private val args: SelectAvatarFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        val activity = requireActivity()
        // Closes any soft keyboard still open each time this screen's view is built.
        hideKeyboard(activity)
        // The binding is cached across view recreation, so the arguments are applied and the list
        // is loaded only on the first call. Later calls return the same root without reloading,
        // with the binding and a new adapter on the new view's lifecycle.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentSelectAvatarBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                viewmodel = viewModel
            }
            // The arguments are written into the view model before loadList is called, so they are
            // in place when the load starts.
            viewModel.giveNameProfile(args.nameProfile)
            viewModel.editMode = args.editMode
            viewModel.accountId = args.accountId
            viewModel.loadList()
        }
        // Set on every call, because a previous view's lifecycle owner is destroyed with that view
        // and binding expressions must follow the current one.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        setupListAdapter()
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Closing the keyboard needs a window token, so it is taken from the focused view or from a
     * throwaway view.
     */
    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // A flags value of 0 asks for a plain hide with no extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setupListAdapter() {
        // The view model is read back from the binding; if it were null, the grid would get no
        // layout manager or adapter.
        val viewModel = viewDataBinding?.viewmodel
        if (viewModel != null) {
            val listAdapter = AvatarAdapter(viewModel, viewLifecycleOwner)
            val context: Context = this.requireContext()
            // Five columns per row, so twelve avatars fill two full rows and two more cells.
            val layoutManager = GridLayoutManager(context, 5)
            viewDataBinding?.avatarGrid?.layoutManager = layoutManager
            viewDataBinding?.avatarGrid?.adapter = listAdapter
        }
    }

    /**
     * Runs after onCreateView, so the binding and viewLifecycleOwner already exist when the
     * observers are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        // Each avatar action maps to one outcome: four fixed results navigate back with a matching
        // toast, and RetryError, which carries data, is matched with "is" and opens the retry
        // dialog.
        viewModel.avatarEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it.avatarActions) {
                    AvatarActions.ProfileCreatedSuccess -> {
                        navigateToProfileWithCreatedSuccess()
                    }
                    AvatarActions.ProfileUpdatedSuccess -> {
                        navigateToProfileWithUpdatedSuccess()
                    }
                    AvatarActions.ProfileCreatedError -> {
                        navigateToProfileWithCreatedError()
                    }
                    AvatarActions.ProfileUpdatedError -> {
                        navigateToProfileWithUpdatedError()
                    }
                    is AvatarActions.RetryError -> {
                        // Explicit casts are used to read isUpdate and codeError from the
                        // RetryError that was matched.
                        showRetryError(
                            isUpdate = (it.avatarActions as AvatarActions.RetryError).isUpdate,
                            codeError = (it.avatarActions as AvatarActions.RetryError).codeError
                        )
                    }
                }
            }
        )
        viewModel.nameProfile.observe(
            viewLifecycleOwner
        ) {
            viewDataBinding?.helloProfileText?.text =
                getString(R.string.hi_avatar, it)
        }
        // The spinner belongs to the host activity's layout; the hard cast throws if the host is
        // not a BaseActivity.
        viewModel.showSpinner.observe(viewLifecycleOwner, {
            val spinner: ConstraintLayout? = (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer
            spinner?.setVisible(it)
            if (it) {
                val currentFocusedView = activity?.currentFocus
                val viewHolder =
                    if (currentFocusedView == null) {
                        null
                    } else {
                        viewDataBinding?.avatarGrid?.findContainingViewHolder(currentFocusedView)
                    }
                // Only a focused view inside the avatar grid gets the listener. It consumes
                // ACTION_DOWN keys while the spinner is visible, and it stays attached afterwards
                // but returns false once the spinner is hidden, so keys pass through again.
                if (viewHolder != null) {
                    // Swallow key presses on the focused avatar while the spinner is shown
                    currentFocusedView?.setOnKeyListener { _, _, keyEvent ->
                        keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN &&
                                spinner != null && spinner.isVisible
                    }
                }
            }
        })
    }

    private fun showRetryError(codeError: String? = null, isUpdate: Boolean) {
        val errorTitle: String
        val errorMessage: String
        val errorCtaLabel: String
        val callback: () -> Unit

        // The retry count picks the dialog. With counts 0, 1 or 2 the button retries the update or
        // the add, depending on isUpdate. Any other value (for example 3) shows the final dialog,
        // whose button goes home.
        when (viewModel.retryCount) {
            0, 1, 2 -> {
                errorTitle = getString(R.string.first_title_profiles_retry_error)
                // The early retry dialog has a title and a button but an empty message.
                errorMessage = ""
                errorCtaLabel = getString(R.string.first_cta_profiles_retry_error)
                callback = {
                    if (isUpdate) {
                        viewModel.retryRefreshProfileSdk()
                    } else {
                        viewModel.retryAddProfileSdk()
                    }
                }
            }
            else -> {
                errorTitle = getString(R.string.last_title_profiles_retry_error)
                errorMessage = getString(R.string.last_message_profiles_retry_error)
                errorCtaLabel = getString(R.string.last_cta_profiles_retry_error)
                callback = {
                    navigateToHome()
                }
            }
        }
        (requireActivity() as? BaseActivity)?.showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = errorTitle,
            message = errorMessage,
            codeError = codeError,
            ctaPositiveButtonText = errorCtaLabel,
            positiveAction = callback
        )
    }
    /**
     * This and the next three methods use the same action to the profiles screen and differ only
     * in the toast type they pass: add or edit, success or error.
     */
    private fun navigateToProfileWithCreatedSuccess() {
        val action = SelectAvatarFragmentDirections
            .actionSelectAvatarFragmentToNavFragmentProfiles(
                typeToast = TypeToastProfile.TOAST_ADD_SUCCESS
            )
        // Navigation goes through the activity's nav host controller, which is found by the
        // nav_host_fragment id.
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToProfileWithUpdatedSuccess() {
        val action = SelectAvatarFragmentDirections
            .actionSelectAvatarFragmentToNavFragmentProfiles(
                typeToast = TypeToastProfile.TOAST_EDIT_SUCCESS
            )
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToProfileWithCreatedError() {
        val action = SelectAvatarFragmentDirections
            .actionSelectAvatarFragmentToNavFragmentProfiles(
                typeToast = TypeToastProfile.TOAST_ADD_ERROR
            )
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToProfileWithUpdatedError() {
        val action = SelectAvatarFragmentDirections
            .actionSelectAvatarFragmentToNavFragmentProfiles(
                typeToast = TypeToastProfile.TOAST_EDIT_ERROR
            )
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    /**
     * Reached only from the final retry dialog's button, once the retry count has moved past 2.
     */
    private fun navigateToHome() {
        val action = SelectAvatarFragmentDirections
            .actionSelectAvatarFragmentToNavFragmentHome()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }
}
