/*
 * Opens or closes the left menu on BACK and puts focus back when the menu closes. Before opening
 * the menu, the back callback records whether the keyboard or a poster had focus. It stores the
 * poster in the pre-search slot when pre-search is enabled and the query is null or empty. The
 * collector in init reads these fields each time the expanded state turns false. The first close
 * after construction or resetNavigationState always goes to the keyboard.
 */
package ar.com.valrorel.androidtv.search

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchBackHandler(
    private val leftMenuContract: ILeftMenuContract?,
    lifecycleOwner: LifecycleOwner,
    private val focusHandler: FocusHandler,
    private val isPreSearchEnabled: () -> Boolean,
    private val getQueryText: () -> String?
) {

    var lastPosterViewFocused: View? = null
    var preSearchLastPosterViewFocused: View? = null
    /**
     * Stops a second BACK press from launching another coroutine while the previous one is still
     * running.
     */
    private var isHandlingBack = false
    private val lifecycleScope = lifecycleOwner.lifecycleScope

    // estado de navegación
    private var isFirstNavigation = true
    private var wasKeyboardFocused = false
    /**
     * Set while a restore runs, so a closed-state emission arriving during the 50 ms delay is
     * skipped instead of starting a second restore.
     */
    private var isRestoringFocus = false


    init {
        // Restaurar el foco cada vez que el menú lateral se cierra
        lifecycleScope.launch {
            // With a null contract nothing is collected, so this class never restores focus.
            leftMenuContract?.getMenuExpandedState()?.collect { expanded ->
                if (!expanded && !isRestoringFocus) {
                    isRestoringFocus = true
                    try {
                        delay(50)
                        when {
                            isFirstNavigation -> {
                                // Primera navegación: siempre ir al teclado
                                focusHandler.requestKeyboardFocus()
                                isFirstNavigation = false
                            }

                            wasKeyboardFocused -> {
                                // Si estaba en teclado, volver al teclado
                                focusHandler.requestKeyboardFocus()
                            }

                            else -> {
                                // Si estaba en un poster, determinar cuál
                                val targetPoster = when {
                                    // Same rule as saveCurrentFocus: query "" with pre-search on
                                    // targets the pre-search slot, while query "abc" targets
                                    // lastPosterViewFocused; the target may be null.
                                    isPreSearchEnabled() && getQueryText().isNullOrEmpty() ->
                                        preSearchLastPosterViewFocused

                                    else -> lastPosterViewFocused
                                }
                                focusHandler.restoreFocus(targetPoster)
                            }
                        }
                    } finally {
                        isRestoringFocus = false
                    }
                }
            }
        }
    }

    /**
     * Makes the next menu close go to the keyboard again and drops references to stale poster
     * views.
     */
    fun resetNavigationState() {
        isFirstNavigation = true
        wasKeyboardFocused = false
        lastPosterViewFocused = null
        preSearchLastPosterViewFocused = null
    }

    // Manejar el evento de presionar BACK
    fun setOnBackPressed(
        lifecycleOwner: LifecycleOwner,
        onBackPressedDispatcher: OnBackPressedDispatcher
    ) {
        onBackPressedDispatcher.addCallback(
            lifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isHandlingBack) return

                    isHandlingBack = true
                    lifecycleScope.launch {
                        try {
                            // Verificar el estado actual del menú
                            val isMenuExpanded = leftMenuContract?.getMenuExpandedState()?.value ?: false

                            if (!isMenuExpanded) {
                                // Focus is captured before the menu opens, because the menu then
                                // takes focus and the restore later reads these fields.
                                saveCurrentFocus()
                                leftMenuContract?.onBackOpenMenu()
                            } else {
                                leftMenuContract?.closeMenu()
                            }
                        } finally {
                            isHandlingBack = false
                        }
                    }
                }
            })
    }

    /**
     * Only one poster slot is kept, so a restore never targets a poster from the other mode;
     * saving a poster also clears the keyboard flag.
     */
    fun savePosterFocus(posterView: View, isPreSearch: Boolean) {
        if (isPreSearch) {
            preSearchLastPosterViewFocused = posterView
            lastPosterViewFocused = null
        } else {
            lastPosterViewFocused = posterView
            preSearchLastPosterViewFocused = null
        }
        wasKeyboardFocused = false
    }

    private fun saveCurrentFocus() {
        val currentFocus = focusHandler.getCurrentFocus()
        wasKeyboardFocused = focusHandler.isKeyboardFocused()

        // If the keyboard had focus, or nothing did, both poster slots keep their previous values.
        if (!wasKeyboardFocused && currentFocus != null) {
            if (isPreSearchEnabled() && getQueryText().isNullOrEmpty()) {
                preSearchLastPosterViewFocused = currentFocus
                lastPosterViewFocused = null
            } else {
                lastPosterViewFocused = currentFocus
                preSearchLastPosterViewFocused = null
            }
        }
    }
}
