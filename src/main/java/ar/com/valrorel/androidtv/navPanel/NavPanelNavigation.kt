/*
 * Turns a nav-panel selection into a screen change. navigate compares the lowercased item name
 * with lowercased localized strings, and each branch either moves the NavController, starts the
 * system app list or, for subscriptions, shows a QR dialog as a last resort. Most branches first
 * send a menuItemSelectedEvent through NavPanelViewModel, with a fixed name from the constants at
 * the end of the file or a page name worked out from the menu. The guide, recordings, search and
 * subscriptions routes first check the current destination and do nothing if it is already the
 * target. Search and subscriptions run in a coroutine on the owner's lifecycleScope, so they
 * finish after navigate returns and stop if that scope is cancelled.
 */
package ar.com.valrorel.androidtv.navPanel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.profiles.ProfileType

import kotlinx.coroutines.launch

/**
 * Its only state is the preferences repository, which is read only in the profile branch, for the
 * account id and the skinny-flavor flag.
 */
class NavPanelNavigation(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
) : INavPanelNavigation {

    override fun navigate(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        pageId: String,
        name: String,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String,
        menu: Menu,
        hasTopMenuEnabled: Boolean,
        searchText: String
    ) {

        // Branches are checked in order and the first match wins. Both sides are lowercased, so
        // "SEARCH" and "Search" both reach the search branch when R.string.search is "Search". The
        // name must match the current locale's text, or the selection falls through to
        // navigateToPage.
        when (name.lowercase()) {

            // Profile
            context.getString(R.string.profile).lowercase() -> {
                val accountId = sharedPreferencesRepository.accountId
                // In skinny flavor the user goes straight to editing this account's profile, and
                // no analytics event is sent on that path.
                if (sharedPreferencesRepository.skinnyFlavor) {
                    navigateToSkinnyMode(navController, accountId)
                } else {
                    navigateToProfile(navController, navPanelViewModel, currentNavItemId)
                }
            }

            // Apps
            context.getString(R.string.apps_and_subscription).lowercase() -> {
                navigateToApps(context, navPanelViewModel, currentNavItemId)
            }

            // Search
            context.getString(R.string.search).lowercase() -> {
                navigateToSearch(lifecycleOwner,navController, navPanelViewModel, currentNavItemId, searchText)
            }

            // TV guide
            context.getString(R.string.tv_guide).lowercase() -> {
                navigateToTVGuide(navController, navPanelViewModel, currentNavItemId)
            }

            // Recordings
            context.getString(R.string.recordings).lowercase() -> {
                navigateToRecordings(navController, navPanelViewModel, currentNavItemId)
            }
            
            // Subscriptions
            context.getString(R.string.subscription).lowercase(), context.getString(R.string.my_plan).lowercase() -> {
                // Either of two labels, subscription or my_plan, leads to the same subscriptions
                // flow.
                navigateToSubscriptions(lifecycleOwner, context, navController, navPanelViewModel)
            }

            else -> {
                // Only this fallback uses pageId, so an unrecognized name needs a valid page id to
                // open a useful section.
                navigateToPage(pageId, navController, navPanelViewModel, currentNavItemId, menu, hasTopMenuEnabled)
            }
        }
    }

    override fun navigateToPage(
        pageId: String,
        navController: NavController,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String,
        menu: Menu,
        hasTopMenuEnabled: Boolean
    ) {
        // The event is sent before navigating. A null page or item name is replaced by an empty
        // string, so the event is always sent. There is no current-destination check here, so
        // choosing the same page again still calls navigate.
        navPanelViewModel.menuItemSelectedEvent(
            navPanelViewModel.getCurrentPageNameForAnalytics(pageId, menu, hasTopMenuEnabled) ?: "",
            navPanelViewModel.getCurrentNavItemName(currentNavItemId) ?: ""
        )
        // isStaticPage is always true for pages opened from the panel.
        navController.navigate(NavGraphDirections.actionGlobalNavFragmentSection(pageId = pageId, isStaticPage = true))
    }

    private fun navigateToTVGuide(
        navController: NavController,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String
    ) {
        // It will only navigate if the current fragment is not tv guide
        if (navController.currentDestination?.id != R.id.tvGuideFragment) {
            // Because this call is inside the guard, the event is logged only when a navigation
            // will actually happen.
            navPanelViewModel.menuItemSelectedEvent(
                EPG,
                navPanelViewModel.getCurrentNavItemName(currentNavItemId) ?: ""
            )
            navController.navigate(NavGraphDirections.actionGlobalTvGuideFragment())
        }
    }

    private fun navigateToApps(
        context: Context,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String
    ) {
        // The event is logged before the system app list is started, so it is recorded even if no
        // activity handles the intent.
        navPanelViewModel.menuItemSelectedEvent(
            APPS,
            navPanelViewModel.getCurrentNavItemName(currentNavItemId) ?: ""
        )

        val intent = Intent(Intent.ACTION_ALL_APPS)
        // NEW_TASK allows starting the activity from a non-Activity context. NO_HISTORY keeps the
        // app list out of the task's history once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // If no activity can handle ACTION_ALL_APPS, the exception is caught and the selection
            // does nothing.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {}
    }

    private fun navigateToSkinnyMode(navController: NavController, accountId: String) {
        // The navigation must come first. Clearing the home destination's saved back stack
        // afterwards means that state is not restored later.
        navController.navigate(
            NavGraphDirections.actionGlobalEditProfileFragment(
                accountId = accountId,
                loggedAccountType = ProfileType.Principal.toString()
            )
        )
        // Clear the saved back stack of the home destination
        navController.clearBackStack(R.id.nav_fragment_home)
    }

    private fun navigateToProfile(
        navController: NavController,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String
    ) {
        navPanelViewModel.menuItemSelectedEvent(
            PROFILE,
            navPanelViewModel.getCurrentNavItemName(currentNavItemId) ?: ""
        )
        navController.navigate(NavGraphDirections.actionGlobalNavFragmentProfiles())
    }

    private fun navigateToSearch(
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String,
        searchText: String
    ) {
        // The destination check runs inside the coroutine, so it sees the destination at the time
        // the coroutine runs, not when navigate was called.
        lifecycleOwner.lifecycleScope.launch {
            // It will only navigate if the current fragment is not the search view
            if (navController.currentDestination?.id != R.id.searchFragment) {
                navPanelViewModel.menuItemSelectedEvent(
                    SEARCH,
                    navPanelViewModel.getCurrentNavItemName(currentNavItemId) ?: ""
                )
                // A view-model flag chooses between the old and the new search screen. Both
                // receive the same searchText.
                if (!navPanelViewModel.isNewSearchUiEnable()) {
                    navController.navigate(NavGraphDirections.actionGlobalSearchFragment(searchText))
                } else {
                    navController.navigate(NavGraphDirections.actionGlobalNewSearchFragment(searchText))
                }
            }
        }
    }

    private fun navigateToRecordings(
        navController: NavController,
        navPanelViewModel: NavPanelViewModel,
        currentNavItemId: String
    ) {
        // It will only navigate if the current fragment is not the recordings fragment
        if (navController.currentDestination?.id != R.id.recordingsFragment) {
            navPanelViewModel.menuItemSelectedEvent(
                RECORDINGS,
                navPanelViewModel.getCurrentNavItemName(currentNavItemId) ?: ""
            )
            navController.navigate(NavGraphDirections.actionGlobalRecordingsFragment())
        }
    }

    override fun navigateToSubscriptions(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        navController: NavController,
        navPanelViewModel: NavPanelViewModel
    ) {
        // Options are tried in fixed priority: sales-on-TV, native bundles, my-account QR,
        // subscriptions QR, the subscriptions page, the new QR screen, then the dialog. For
        // example, if sales-on-TV and native bundles are both enabled, only the sales-on-TV screen
        // opens.
        lifecycleOwner.lifecycleScope.launch {
            // It will only navigate if the current fragment is neither the subscriptions
            // nor the subscriptions bundles fragment
            if (navController.currentDestination?.id == R.id.subscriptionsFragment ||
                navController.currentDestination?.id == R.id.subscriptionsBundlesFragment
            ) return@launch

            if(navPanelViewModel.getSalesOnTvSubscriptionsEnabled()) {
                navController.navigate(NavGraphDirections.actionGlobalSalesOnTvSubscriptionsFragment())
                return@launch
            }
            if (navPanelViewModel.getBundlesNativeEnabled()) {
                navController.navigate(NavGraphDirections.actionGlobalSubscriptionsBundlesFragment())
            } else if (navPanelViewModel.getBundlesQrMyAccountEnabled()) {
                // The two QR branches differ only in the integer passed to the same action: 1 for
                // the my-account flag and 0 for the subscriptions flag.
                navController.navigate(NavGraphDirections.actionGlobalMessageWithQrFragment(1))
            } else if (navPanelViewModel.getBundlesQrSubscriptionsEnabled()) {
                navController.navigate(NavGraphDirections.actionGlobalMessageWithQrFragment(0))
            } else if (navPanelViewModel.isSubscriptionPageEnable()) {
                // This calls the internal one-argument overload, which adds its own
                // subscriptionsFragment guard.
                navigateToSubscriptions(navController)
            } else if (navController.currentDestination?.id != R.id.landingSubscriptionFragment &&
                // the new QR subscriptions screen is skipped when already on the landing subscription screen
                navPanelViewModel.shouldUseNewQrSubs() &&
                navPanelViewModel.getCountry().code == "AR"
            ) {
                // This is reached only when the destination is not the landing subscription
                // screen, shouldUseNewQrSubs is true and the country code is "AR". The conditions
                // short-circuit left to right.
                navController.navigate(NavGraphDirections.actionGlobalNewQrSubscriptionsFragment())
            } else {
                // This is the fallback when no flag picked a screen. The text comes from
                // getSubscriptionsDialogText, and a 0 result becomes an empty message. Both
                // callbacks are no-ops, and back is not blocked.
                DialogUtils.showQrMessageDialog(
                    context,
                    lifecycleOwner,
                    context.getString(R.string.subscription),
                    getSubscriptionsDialogText(navPanelViewModel).let { if (it != 0) context.getString(it) else "" },
                    {},
                    keyListener = {},
                    qrImageBitMap = navPanelViewModel.getSubscriptionsQr(),
                    isBackBlocked = false
                )
            }
        }
    }

    /**
     * This does nothing if subscriptionsFragment is already the current destination, so it is safe
     * to call on its own.
     */
    internal fun navigateToSubscriptions(navController: NavController) {
        if (navController.currentDestination?.id != R.id.subscriptionsFragment) {
            navController.navigate(NavGraphDirections.actionGlobalSubscriptionsFragment())
        }
    }

    /**
     * The region selects a string resource: Argentina and Uruguay each have one, and every other
     * region returns 0. Callers must check for 0 before calling getString, because resolving id 0
     * throws Resources.NotFoundException.
     */
    internal fun getSubscriptionsDialogText(navPanelViewModel: NavPanelViewModel): Int {
        return when (navPanelViewModel.getRegion()) {
            is Country.Argentina -> R.string.subscription_content_text_ar

            is Country.Uruguay -> R.string.subscription_content_text_uy

            else -> 0
        }
    }

}

/**
 * These analytics names are sent as the first argument of menuItemSelectedEvent by the
 * fixed-screen branches. They are top-level, so any code in this package can use them.
 */
const val APPS: String = "Apps"

const val EPG: String = "Guía_de_TV"

const val RECORDINGS: String = "Grabaciones"

const val SEARCH: String = "Búsqueda"

const val PROFILE: String = "Perfil"
