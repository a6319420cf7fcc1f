/*
 * Shows a delete-profile confirmation screen for the account id taken from navigation arguments,
 * hands that id to DeleteProfileViewModel, and reacts to the view model's events. onCreateView
 * binds the view model to the layout. onViewCreated then wires the cancel button, subscribes to
 * delete events and spinner state, and focuses cancel. Delete outcomes lead either to the profiles
 * screen, with an error toast type on plain failure, or to a full-screen retry dialog. The
 * dialog's text and action depend on the view model's retry count.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.delete

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.EventObserver
import ar.com.valrorel.androidtv.databinding.FragmentDeleteProfileBinding
import ar.com.valrorel.androidtv.profiles.TypeToastProfile
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [Fragment] to delete a profile
 *
 */
class DeleteProfileFragment : BaseFragment() {

  private var viewDataBinding: FragmentDeleteProfileBinding? = null

  private val viewModel by viewModel<DeleteProfileViewModel>()

  private val args by navArgs<DeleteProfileFragmentArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    setHasOptionsMenu(true)
    // Runs on every view creation, including when an existing binding is reused below.
    viewModel.setAccount(args.accountId)
    // The binding outlives the fragment's view, so inflation happens only once. lifecycleOwner is
    // still reassigned each time because viewLifecycleOwner changes with every new view.
    if (viewDataBinding == null) {
      viewDataBinding = FragmentDeleteProfileBinding.inflate(inflater, container, false).apply {
        viewmodel = viewModel
      }
    }
    viewDataBinding?.lifecycleOwner = viewLifecycleOwner
    return viewDataBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setListeners()
    observeEvents()
    initialize()
  }


  private fun initialize() {
    viewModel.trackProfileDeleteScreenView()
    viewDataBinding?.cancelDelete?.requestFocus()
  }

  private fun observeEvents() {
    viewModel.deleteProfilesEvents.observe(viewLifecycleOwner, EventObserver {
      // The when is exhaustive over the sealed DeleteProfilesActions, so adding a subtype forces a
      // branch here.
      when (val action = it.profilesActions) {
        DeleteProfilesActions.NavigateToProfile -> navigateToProfiles()
        DeleteProfilesActions.DeleteProfileError -> {
          navigateToProfilesWithError()
        }
        is DeleteProfilesActions.DeleteProfileErrorRetry -> {
          showRetryError(action.codeError)
        }
      }
    })

    viewModel.showSpinner.observe(viewLifecycleOwner, { show ->
      val spinnerView =
        (requireActivity() as BaseActivity).activityBaseBinding?.spinner?.spinnerContainer

      spinnerView?.setVisible(show)

      // While the spinner is shown, swallow key presses on the focused view
      val focusedId = if (show) activity?.currentFocus?.id else null
      // The listener consumes only ACTION_DOWN events, and only while the spinner is visible. It
      // stays attached after the spinner hides, but then returns false, so keys pass through
      // again.
      focusedId?.let {
        activity?.findViewById<View>(it)?.setOnKeyListener { _, keyCode, event ->
          (event != null) &&
            (event.action == KeyEvent.ACTION_DOWN) &&
            (spinnerView?.visibility == View.VISIBLE)
        }
      }
    })
  }

  private fun showRetryError(codeError: String? = null) {
    val title: String
    val message: String
    val cta: String
    val action: () -> Unit
    // A retryCount of 0, 1 or 2 gives a dialog that retries through retryRefreshProfileSdk. For
    // example, a retryCount of 3 falls to the else branch, which uses the final strings and
    // navigates home.
    when (viewModel.retryCount) {
      0, 1, 2 -> {
        title = getString(R.string.first_title_profiles_retry_error)
        // The first-stage dialog has a title and button but no body text.
        message = ""
        cta = getString(R.string.first_cta_profiles_retry_error)
        action = { viewModel.retryRefreshProfileSdk() }
      }
      else -> {
        title = getString(R.string.last_title_profiles_retry_error)
        message = getString(R.string.last_message_profiles_retry_error)
        cta = getString(R.string.last_cta_profiles_retry_error)
        action = {
          navigateToHome()
        }
      }
    }

    (requireActivity() as? BaseActivity)?.apply {
      showErrorDialogFullScreen(
        priority = Priority.NORMAL,
        title = title,
        message = message,
        codeError = codeError,
        ctaPositiveButtonText = cta,
        positiveAction = action,
      )
    }
  }


  private fun setListeners() {
    viewDataBinding?.cancelDelete?.setOnClickListener {
      viewModel.trackCancelBtnSelected()
      // Cancel only pops the back stack; nothing is deleted.
      findNavController().popBackStack()
    }
  }


  private fun navigateToProfiles() {
    val action =
      DeleteProfileFragmentDirections.actionDeleteProfileToNavFragmentProfiles()
    // Navigation goes through the activity's nav_host_fragment controller rather than this
    // fragment's own controller.
    requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
  }

  private fun navigateToProfilesWithError() {
    val action =
      DeleteProfileFragmentDirections.actionDeleteProfileToNavFragmentProfiles(
        typeToast = TypeToastProfile.TOAST_DELETE_ERROR
      )
    // typeToast tells the profiles screen which toast to show on arrival.
    requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
  }

  private fun navigateToHome() {
    val action =
      DeleteProfileFragmentDirections.actionDeleteProfileToNavFragmentHome()
    requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
  }

}
