/*
 * Shows the name step of the profile form, used both to rename an existing profile and to start
 * creating a new one, as chosen by the editMode argument. Text is typed through an on-screen
 * keyboard view wired to the name field's input connection. Each text change re-checks whether the
 * trimmed name is empty, which toggles the error label and the keyboard's confirm button.
 * Confirming either asks the view model to rename the account or moves on to avatar selection with
 * the name. Rename results come back as view-model events that lead to the profiles list or a
 * retry dialog, while a spinner flag blocks key presses.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.name

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.EventObserver
import ar.com.valrorel.androidtv.databinding.FragmentProfileFormBinding
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFormFragment : BaseFragment() {

    private val viewModel: ProfilesFormViewModel by viewModel()
    //This is DataBinding Objects
    private var viewDataBinding: FragmentProfileFormBinding? = null
    private val args: ProfileFormFragmentArgs by navArgs()
    /**
     * Back goes to the menu of the edited account in edit mode, otherwise to the profiles list; it
     * is enabled from creation and registered against the view lifecycle in onViewCreated.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (args.editMode)
                navigateToMenuProfileFragment()
            else
                navigateToProfiles()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // The binding is inflated only the first time and its root is reused on later calls, while
        // the lifecycle owner is reassigned every time so LiveData bindings follow the current
        // view lifecycle.
        if (viewDataBinding == null) {
            //Inflate and bind viewModel
            viewDataBinding = FragmentProfileFormBinding.inflate(inflater, container, false)
            viewDataBinding!!.viewmodel = viewModel
        }
        viewDataBinding!!.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        // The keyboard view writes into the name field through the field's own input connection,
        // so its key presses edit the field like typed text.
        val connection = viewDataBinding?.nameAvatarText?.onCreateInputConnection(EditorInfo())
        viewDataBinding?.keyboardViewSearch!!.setInputConnection(connection)
        viewDataBinding!!.keyboardViewSearch.setConfirmButtonText(R.string.confirm)
        viewDataBinding!!.keyboardViewSearch.configEditText(viewDataBinding!!.nameAvatarText,false)
        // Confirm on the on-screen keyboard takes the same path as the editor GO action.
        viewDataBinding!!.keyboardViewSearch.setConfirmListener{ changeName(view) }
        viewDataBinding?.keyboardViewSearch!!.hideChips()
        viewDataBinding?.nameAvatarText?.run {
            setRawInputType(InputType.TYPE_CLASS_TEXT);
            setTextIsSelectable(true);
        }
        // Keeps the system soft keyboard from opening on focus, since input comes from the
        // keyboard view.
        viewDataBinding?.nameAvatarText?.setShowSoftInputOnFocus(false)

        observeEvents()
        // The prefill in edit mode happens before the text watcher is attached further down, so it
        // does not trigger the empty check.
        if (args.editMode) {
            val nameProfile = args.nameProfile
            viewDataBinding?.nameAvatarText?.setText(nameProfile)
            viewDataBinding?.changeProfileNameTitle?.text = getString(R.string.edit_profile_name)
            viewDataBinding?.smallTxtNewProfile?.visibility = View.GONE
        } else {
            viewDataBinding?.nameAvatarText?.hint = getString(R.string.profile)
            viewDataBinding?.changeProfileNameTitle?.text = getString(R.string.new_profile)
            viewDataBinding?.smallTxtNewProfile?.visibility = View.VISIBLE
        }
        // The form opens on the name field (the fragment gives focus back to it once resumed).
        // Taken before the first layout, focus puts the cursor after the prefilled name.
        viewDataBinding?.nameAvatarText?.requestFocus()

        // Only GO submits. NEXT is also consumed, which skips its default handling, and any other
        // action returns false so the default handling still applies.
        viewDataBinding?.nameAvatarText?.setOnEditorActionListener { textView, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_GO) {
                changeName(view)
            }

            (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_NEXT)
        }
        viewDataBinding?.nameAvatarText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkEmptyName(s)
            }
        })
    }

    /**
     * A name made only of spaces counts as empty: it shows the error and disables confirm, as a
     * null or empty name does.
     */
    private fun checkEmptyName(name: Editable?) {
        if (name?.trim()?.isNotEmpty() == true) {
            viewDataBinding?.nameAvatarTextError?.setVisibility(View.GONE)
            viewDataBinding?.keyboardViewSearch?.setCanConfirm(true)
        } else {
            viewDataBinding?.nameAvatarTextError?.setVisibility(View.VISIBLE)
            viewDataBinding?.keyboardViewSearch?.setCanConfirm(false)
        }
    }

    /**
     * Re-runs the empty check first so the error appears even when the editor action triggered the
     * submit. The name is passed untrimmed, so " Ana " goes on with its spaces. In edit mode the
     * result arrives later through profilesFormEventLiveData, not here.
     */
    private fun changeName(view: View) {
        val name = viewDataBinding?.nameAvatarText?.text
        checkEmptyName(name)
        if (!name.isNullOrBlank()) {
            if (args.editMode) {
                viewModel.changeNameTo(args.accountId, name.toString())
            } else {
                val action =  ProfileFormFragmentDirections.actionProfileFormFragmentToSelectAvatarFragment(
                        loggedAccountType = args.loggedAccountType, nameProfile = name.toString())
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)

            }
        }
    }

    private fun observeEvents() {
        viewModel.profilesFormEventLiveData.observe(viewLifecycleOwner, EventObserver {
                event ->
            when (val action = event.profileFormActions) {
                is ProfileFormActions.RetryError -> showRetryError(action.codeError)
                ProfileFormActions.NameProfileUpdatedSuccess -> navigateToProfileWithUpdatedSuccess()
                ProfileFormActions.NameProfileUpdatedError -> navigateToProfileWithUpdatedError()
            }
        })
        // The spinner lives in the host activity's base layout, so its visibility covers the whole
        // screen, not just this form.
        viewModel.showSpinner.observe(viewLifecycleOwner) { show: Boolean ->
            val parentView =
                    (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer
            parentView?.setVisible(show)

            if (show) {
                val currentFocusViewId = activity?.currentFocus?.id

                // setOnKeyListener replaces any listener already on the focused view. This one
                // stays after the spinner hides but then returns false, so key-down events are
                // swallowed only while the container is visible, and key-up events always pass.
                currentFocusViewId?.let {
                    activity?.findViewById<View>(currentFocusViewId)?.let { view ->
                        view.setOnKeyListener { _, _, keyEvent ->
                            keyEvent?.action == KeyEvent.ACTION_DOWN && parentView != null && parentView.visibility == View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * codeError is handed to the dialog unchanged; the dialog content depends only on the view
     * model's retry count.
     */
    private fun showRetryError(codeError: String? = null) {
        val title: String
        val message: String
        val cta: String
        val action: () -> Unit

        val retryCount = viewModel.retryCount

        // A retryCount of 0, 1 or 2 offers another SDK refresh with an empty message. Any other
        // value, e.g. 3 or a negative number, gets the last title, message and a CTA that
        // navigates home.
        when(retryCount) {
            0,1,2 -> {
                title = getString(R.string.first_title_profiles_retry_error)
                cta = getString(R.string.first_cta_profiles_retry_error)
                action = { viewModel.retryRefreshProfileSdk() }
                message = ""
            }
            else -> {
                title = getString(R.string.last_title_profiles_retry_error)
                message = getString(R.string.last_message_profiles_retry_error)
                cta = getString(R.string.last_cta_profiles_retry_error)
                action = { navigateToHome() }
            }
        }

        // A safe cast, so when the host is not a BaseActivity no dialog is shown and nothing else
        // happens.
        val baseActivity = requireActivity() as? BaseActivity
        baseActivity?.showErrorDialogFullScreen(
                Priority.NORMAL,
                title = title,
                message = message,
                ctaPositiveButtonText = cta,
                codeError = codeError,
                positiveAction = action
        )
    }

    private fun navigateToHome() {
        val action = ProfileFormFragmentDirections.actionProfileFormFragmentToNavFragmentHome()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToMenuProfileFragment() {
        // Passes the accountId and loggedAccountType received in the arguments, so the menu
        // reopens for the same profile.
        val action = ProfileFormFragmentDirections.actionProfileFormFragmentToMenuProfileFragment(args.accountId, args.loggedAccountType)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    private fun navigateToProfiles() {
        val action = ProfileFormFragmentDirections.actionProfileFormFragmentToNavFragmentProfiles()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }

    /**
     * The success and error outcomes both return to the profiles list and differ only in the toast
     * type passed along.
     */
    private fun navigateToProfileWithUpdatedSuccess() {
        val action = ProfileFormFragmentDirections.actionProfileFormFragmentToNavFragmentProfiles(typeToast = TypeToastProfile.TOAST_EDIT_SUCCESS)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }
    private fun navigateToProfileWithUpdatedError() {
        val action = ProfileFormFragmentDirections.actionProfileFormFragmentToNavFragmentProfiles(typeToast = TypeToastProfile.TOAST_EDIT_ERROR)
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }
}
