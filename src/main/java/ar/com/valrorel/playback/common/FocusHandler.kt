/*
 * Keeps one global registry of focus requesters for player controls and moves focus among them.
 * Composables register through setFocusHandler and leave the registry when disposed. remove,
 * focusNext and focusPrevious move focus in the map's insertion order, skipping empty slots and
 * wrapping at either end. currentFocused records which requester last took focus, even the ignored
 * ones, which are never stored. The state lives in the object across screens until end clears it.
 */
package ar.com.valrorel.playback.common

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object FocusHandler {
    /**
     * An insertion-ordered map whose key order sets the navigation cycle. Every Requester except
     * the two ignored ones is preset, so add never appends a key, and a null value means nothing
     * is registered for that requester.
     */
    private val mapFocusRequesters = mutableMapOf<Requester, FocusRequester?>(
        Requester.PLAY_PAUSE to null,
        Requester.NEXT_EPISODE to null,
        Requester.AUDIO_SUBS to null,
        Requester.INFO to null,
        Requester.RESTART_CONTENT to null,
        Requester.EMISSIONS to null,
        Requester.GO_LIVE to null,
        Requester.SKIP_INTRO to null,
        Requester.EMERGENT_COMPONENT to null,

        )
    /**
     * These requesters are never stored. While one of them is current, focusNext and focusPrevious
     * do nothing.
     */
    val ignoreSideInteraction =
        listOf(Requester.SEEKBAR, Requester.SPECIAL_TRANSMISSIONS)
    private var currentFocused: Requester = Requester.PLAY_PAUSE
        set(value) {
            field = value
        }
    val currentFocus: Requester get() = currentFocused
    /**
     * Marks PLAY_PAUSE as current even when nothing is registered for it yet; in that case only
     * the record changes.
     */
    fun initFocus () {
        mapFocusRequesters[Requester.PLAY_PAUSE]?.requestFocus()
        currentFocused = Requester.PLAY_PAUSE
    }

    fun isCurrentFocus(currentFocus: Requester): Boolean {
        return currentFocused == currentFocus
    }

    /**
     * Called from setFocusHandler's LaunchedEffect. A later add for the same requester replaces
     * the earlier FocusRequester.
     */
    internal fun add(requester: Requester, focusRequester: FocusRequester) {
        try {
            if (!ignoreSideInteraction.contains(requester))
                mapFocusRequesters[requester] = focusRequester
        } catch (e: Exception) {
        }
    }

    fun remove(requester: Requester) {
        try {
            if (isCurrentFocus(requester)) {
                mapFocusRequesters[requester] = null
                // A removed requester is current no more, also when none is left to focus: else
                // trySetFocusOn would skip it when it comes back (a recap's skip after the intro's).
                currentFocused = Requester.PLAY_PAUSE
                // Focuses the last non-null entry in map order. For example, with PLAY_PAUSE and
                // INFO registered, removing the current SKIP_INTRO focuses INFO.
                trySetFocusOnLast()
            } else {
                mapFocusRequesters[requester] = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing when the requester is already current or unregistered. An ignored requester
     * becomes current with no focus request, since it has no entry. On an exception, focus falls
     * back to PLAY_PAUSE.
     */
    fun trySetFocusOn(requester: Requester) {
        try {
            if (currentFocused != requester) {
                if (mapFocusRequesters[requester] != null || ignoreSideInteraction.contains(requester)) {
                    mapFocusRequesters[requester]?.requestFocus()
                    currentFocused = requester
                }
            }
        } catch (_: Exception) {
            mapFocusRequesters[Requester.PLAY_PAUSE]?.requestFocus()
            currentFocused = Requester.PLAY_PAUSE
        }
    }


    fun trySetFocusOnLast() {
        try {
            // Scanning from the end means later keys in map order win.
            val keySaved = mapFocusRequesters.entries.reversed().find { it.value != null }
            if (keySaved != null) {
                keySaved.value?.requestFocus()
                setCurrentFocus(keySaved.key)
            }
        } catch (_: Exception) {

        }
    }

    fun focusNext() {
        focusNext(currentFocused)
    }

    /**
     * Takes the key after current, wrapping from last to first, and recurses past empty slots.
     * isSomethingToFocus ensures the recursion reaches a registered entry. Example: from
     * PLAY_PAUSE with only INFO registered, NEXT_EPISODE and AUDIO_SUBS are skipped and INFO gets
     * focus.
     */
    private fun focusNext(current: Requester) {
        try {
            if (!ignoreSideInteraction.contains(currentFocused) && isSomethingToFocus()) {
                val keys = mapFocusRequesters.keys.toList()
                val index = keys.indexOf(current)
                val next = if (keys.size > index + 1) {
                    keys[index + 1]
                } else keys.first()
                // Releases the control being left. On recursive steps this entry is empty, so the
                // call is skipped.
                mapFocusRequesters[keys[index]]?.freeFocus()
                mapFocusRequesters[next]?.let {
                    it.requestFocus()
                    currentFocused = next
                } ?: run {
                    focusNext(next)
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun isSomethingToFocus(): Boolean = mapFocusRequesters.values.any { it != null }

    fun focusPrevious() {
        focusPrevious(currentFocused)
    }

    /**
     * Mirrors focusNext, stepping backward and wrapping from the first key to the last.
     */
    private fun focusPrevious(current: Requester) {
        try {
            if (!ignoreSideInteraction.contains(currentFocused) && isSomethingToFocus()) {
                val keys = mapFocusRequesters.keys.toList()
                val index = keys.indexOf(current)
                val previous = if (index - 1 >= 0) {
                    keys[index - 1]
                } else keys.last()
                mapFocusRequesters[keys[index]]?.freeFocus()
                mapFocusRequesters[previous]?.let {
                    it.requestFocus()
                    currentFocused = previous
                } ?: run {
                    focusPrevious(previous)
                }
            }
        } catch (_: Exception) {
        }
    }


    private fun setCurrentFocus(requester: Requester) {
        currentFocused = requester
    }

    /**
     * Remembers one FocusRequester per composition, registers it once after the first composition,
     * and removes the requester on dispose, so each entry follows its composable's lifetime.
     */
    fun Modifier.setFocusHandler(requester: Requester) = composed {
        val focusRequester = remember { FocusRequester() }

        LaunchedEffect(Unit) { add(requester, focusRequester) }
        DisposableEffect(Unit) { onDispose { remove(requester) } }

        this.focusRequester(focusRequester)
    }

    /**
     * Nulls every value but keeps the keys, so the cycle order remains. currentFocused is left
     * unchanged.
     */
    fun end() {
        mapFocusRequesters.keys.forEach {
            mapFocusRequesters[it] = null
        }
    }
}
