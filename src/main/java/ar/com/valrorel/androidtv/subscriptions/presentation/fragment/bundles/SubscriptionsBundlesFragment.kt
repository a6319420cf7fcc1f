/*
 * Hosts the subscription bundles screen as a fragment whose whole view is a ComposeView that
 * renders SubscriptionsBundlesRoute. It also sends the system back press to the host activity's
 * menu. The activity is captured in onCreateView, so the back callback registered later in
 * onViewCreated can reach it.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import ar.com.valrorel.androidtv.base.view.ILeftMenuContract

class SubscriptionsBundlesFragment : Fragment() {

    private var menuContract: ILeftMenuContract? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity does not implement ILeftMenuContract, so this
        // fragment only works inside such an activity.
        menuContract = requireActivity() as ILeftMenuContract
        return ComposeView(requireContext()).apply {
            setContent {
                SubscriptionsBundlesRoute()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressed()
    }


    private fun setOnBackPressed() {
        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    menuContract?.onBackOpenMenu()
                }
            }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate back handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

}
