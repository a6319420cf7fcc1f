/*
 * Keeps a top menu's visibility in step with navigation by mapping each destination id to the two
 * flags passed to updateTopMenuVisibility. Section destinations delegate the first flag to
 * showTopMenuInSection, using the page id and static-page flag from the destination's arguments.
 * The listener is attached on resume and detached on stop, so destination changes while stopped
 * are not seen.
 */
package ar.com.valrorel.androidtv.base.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import ar.com.valrorel.androidtv.R

class TopMenuVisibilityObserver(
    private val navController: NavController,
    private val showTopMenuInSection: (String, Boolean) -> Boolean,
    private val updateTopMenuVisibility: (Boolean, Boolean) -> Unit
) : DefaultLifecycleObserver {

    // Single listener instance, added on resume and removed on stop
    private val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
        when (destination.id) {
            R.id.newSearchFragment,
            R.id.recordingsFragment,
            R.id.searchFragment,
            R.id.subscriptionsBundlesFragment,
            R.id.subscriptionsFragment -> {
                // Only this group of destinations passes true as the second flag, with the first
                // flag false.
                updateTopMenuVisibility(false, true)
            }
            R.id.nav_fragment_section -> {
                // Null arguments or a missing pageId both fall back to "0"; a missing isStaticPage
                // yields false.
                val argumentsPageId = arguments?.getString("pageId", "0") ?: "0"
                val argumentIsStaticPage = arguments?.getBoolean("isStaticPage") ?: false

                updateTopMenuVisibility(
                    showTopMenuInSection(argumentsPageId, argumentIsStaticPage),
                    false
                )
            }
            R.id.tvGuideFragment -> {
                updateTopMenuVisibility(true, false)
            }
            R.id.communication_tool_fragment -> {
                // Preserve current visibility state (no-op)
            }
            else -> {
                // Any destination not listed above hides the menu, passing false for both flags.
                updateTopMenuVisibility(false, false)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing first keeps repeated resumes from registering the same listener twice.
        navController.removeOnDestinationChangedListener(listener)
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        navController.removeOnDestinationChangedListener(listener)
    }
}
