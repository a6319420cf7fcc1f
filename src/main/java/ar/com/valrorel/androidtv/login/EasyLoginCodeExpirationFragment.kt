/*
 * Shows the screen for an expired easy-login code, with a refresh button that asks the
 * activity-scoped login view model for a new QR code. The fragment collects that shared view
 * model's events while its view is started. A GoToLoginQR event goes back to the easy-login
 * screen, and a GenericPreLoginError event goes to an error screen. Both moves happen only while
 * the nav host's current destination is still this screen.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.databinding.FragmentEasyLoginCodeExpirationBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EasyLoginCodeExpirationFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentEasyLoginCodeExpirationBinding
    private val viewModel: EasyLoginCodeExpirationViewModel by viewModel()
    /**
     * Scoped to the activity, so the getCodeQR call made here and the events collected below go
     * through the same instance that other login screens use.
     */
    internal val loginViewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentEasyLoginCodeExpirationBinding.inflate(
            inflater, container, false
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenViewEvent()
        // Gives the refresh button focus when the view opens; onResume does this again each time
        // the fragment returns to the foreground.
        viewDataBinding.easyLoginRefreshBtn.requestFocus()
        observeEvents()
        viewDataBinding.easyLoginRefreshBtn.setOnClickListener {
            viewModel.sendAnalyticsClickBtn()
            loginViewModel.getCodeQR()
        }
    }

    override fun onResume() {
        super.onResume()
        viewDataBinding.easyLoginRefreshBtn.requestFocus()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on the next
            // start, so events are not handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.events.collect {
                    when (it) {
                        LoginEvents.GoToLoginQR -> goToLoginQR()
                        is LoginEvents.GenericPreLoginError -> {
                            goToErrorConnection()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    internal fun goToLoginQR() {
        requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.let {
            // If an earlier event has already moved the nav host to another destination, this
            // check fails and the navigate call is skipped.
            if (it.id == R.id.easyLoginCodeExpirationFragment) {
                val destination =
                    EasyLoginCodeExpirationFragmentDirections.actionEasyLoginCodeExpirationFragmentToNavFragmentEasyLoginFragment()
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(destination)
            }
        }
    }

    internal fun goToErrorConnection() {
        requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.let {
            if (it.id == R.id.easyLoginCodeExpirationFragment) {
                val destination =
                    EasyLoginCodeExpirationFragmentDirections.actionEasyLoginCodeExpirationFragmentToNavFragmentErrorEasyLogin()
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(destination)
            }
        }
    }
}
