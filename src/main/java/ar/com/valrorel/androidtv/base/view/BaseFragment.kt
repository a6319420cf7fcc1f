/*
 * A base Fragment that screens extend so they share player launches, detail navigation, a PIN gate
 * before detail, and a menu refresh. Both view models come from Koin's activityViewModel, so all
 * fragments in one activity share the same instances. Each player launch asks the base view model
 * whether the second player is enabled. If it is not, the fragment navigates straight to the older
 * player destination. If it is, the fragment shows a spinner and hands the content to the nav view
 * model, whose callback then navigates to the new player.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import ar.com.valrorel.playback.player.presentation.PlayerSpinnerFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment : Fragment() {


    var hasInitializedRootView = false
    /**
     * This is assigned in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResult: ActivityResultLauncher<Intent>

    val baseViewModel: BaseActivityViewModel by activityViewModel()

    private val navViewModel: PlayerNavViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API rejects
        // registration after the fragment has started. The callback is empty, so any returned
        // result is dropped.
        activityResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) {}
    }

    override fun onResume() {
        super.onResume()
        // The connection is checked again on every resume, including each return from another
        // screen.
        baseViewModel.checkConnection()
    }

    fun navigateToPlayer(
        contentModel: ContentModel,
        startWithBookmark: Boolean = false,
        getDeepLinkOnly: Boolean = false,
    ) {
        // The work runs in lifecycleScope, so it is cancelled if the fragment is destroyed before
        // the player check finishes.
        lifecycleScope.launch {
            if (!baseViewModel.enablePlayerV2()) {
                val directions =
                    NavGraphDirections.actionGlobalPlayer(
                        contentModel,
                        startWithBookmark,
                        getDeepLinkOnly,
                    )
                // This uses the activity's nav host rather than this fragment's controller. If the
                // fragment is detached and activity is null, nothing navigates.
                activity?.findNavController(R.id.nav_host_fragment)?.navigate(directions)
            } else {
                PlayerSpinnerFragment.showPlayerSpinner(activity)
                // When sendToPlayerAction gets a null error, it navigates with a null status code
                // and false for concurrency. For example, a null error gives
                // actionGlobalNewPlayer(null, false).
                navViewModel.playContent(
                    channelId = contentModel.channelId,
                    contentId = contentModel.id,
                    serieId = contentModel.seriesId,
                    // A trailer copy (the detail's "Tráiler") plays as TRAILER, as in the old player.
                    contentType = contentModel.typeContentSource.takeIf { it == "TRAILER" } ?: contentModel.contentType,
                    startTime = contentModel.startTime,
                    endTime = contentModel.endTime,
                    sendToPlayerAction = { error ->
                        activity?.findNavController(R.id.nav_host_fragment)?.navigate(
                            NavGraphDirections.actionGlobalNewPlayer(
                                error?.statusCode,
                                error?.isConcurrencyError ?: false,
                            ),
                        )
                    },
                )
            }
        }
    }

    fun navigateToPlayerLiveChannel(channelId: String) {
        lifecycleScope.launch {
            if (!baseViewModel.enablePlayerV2()) {
                // For a live channel, the older player gets an empty ContentModel, three false
                // flags, the channel id and 0.
                val directions =
                    NavGraphDirections.actionGlobalPlayer(
                        ContentModel(),
                        false,
                        false,
                        false,
                        channelId,
                        0,
                    )
                // Unlike navigateToPlayer, this uses the fragment's own controller, which throws
                // IllegalStateException if the fragment is not hosted by a NavHostFragment.
                findNavController().navigate(directions)
            } else {
                PlayerSpinnerFragment.showPlayerSpinner(activity)
                navViewModel.playContent(
                    channelId = channelId,
                    contentType = "TV_CHANNEL",
                    sendToPlayerAction = { error ->
                        activity?.findNavController(R.id.nav_host_fragment)?.navigate(
                            NavGraphDirections.actionGlobalNewPlayer(
                                error?.statusCode,
                                error?.isConcurrencyError ?: false,
                            ),
                        )
                    },
                )
            }
        }
    }

    fun showPinDialogAndNavigateToDetail(
        id: String,
        type: String,
        uri: String,
        isContinueWatchingSection: Boolean = false,
        isAdultContent: Boolean = false,
    ) {
        // The detail screen opens only from onSuccess. onBack does nothing, so dismissing the
        // dialog leaves the user on the current screen.
        PinProfileFragmentDialog(
            onSuccess = {
                navigateToDetail(id, type, uri, isContinueWatchingSection)
            },
            onBack = {},
            isAdultContent = isAdultContent,
        ).show(parentFragmentManager, "PIN_DIALOG")
    }

    /**
     * This is open, and showPinDialogAndNavigateToDetail calls it, so a subclass override also
     * changes where a successful PIN entry leads.
     */
    open fun navigateToDetail(
        id: String,
        type: String,
        uri: String,
        isContinueWatchingSection: Boolean = false,
    ) {
        findNavController().navigate(
            NavGraphDirections.actionGlobalNavFragmentDetail(id, type, uri, isContinueWatchingSection),
        )
    }

    fun loadMenu() {
        // requireActivity throws if the fragment is detached. If the container is empty or holds
        // another fragment type, the menu is not reloaded.
        val menuFragment = requireActivity().supportFragmentManager.findFragmentById(
            R.id.menuContainer,
        );
        if (menuFragment is MenuFragment) {
            menuFragment.loadMenuItems();
        }
    }

    /**
     * This takes the same arguments as navigateToDetail but uses the separate more-info-to-detail
     * global action.
     */
    open fun navigateMoreInfoToDetail(
        id: String,
        type: String,
        uri: String,
        isContinueWatchingSection: Boolean = false,
    ) {
        findNavController().navigate(
            NavGraphDirections.actionGlobalNavFragmentMoreInfoToDetail(
                id,
                type,
                uri,
                isContinueWatchingSection
            ),
        )
    }
}
