/*
 * Leaves pre-login for the main flow. It does nothing unless the nav host's current destination is
 * the pre-login fragment. When the section SDK is enabled it opens the section screen; otherwise
 * it updates the activity menu's last profile and then opens home.
 */
package ar.com.valrorel.androidtv.login

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity

internal suspend fun PreLoginFragment.navigateToHomeFlow() {
    //Only will navigate if user is in pre login fragment
    val currentDestination = requireActivity().findNavController(R.id.nav_host_fragment).currentDestination
    // A null current destination also counts as not being on pre-login, and nothing is navigated.
    if (currentDestination == null || currentDestination.id != R.id.nav_fragment_pre_login) {
        return
    }

    if (loginViewModel.isSectionSdkEnable()) {
        findNavController().navigate(PreLoginFragmentDirections.actionGlobalNavFragmentSection())
    } else {
        (requireActivity() as BaseActivity).updateMenuLastProfile()

        val action = PreLoginFragmentDirections.actionGlobalNavFragmentHome()
        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
    }
}
