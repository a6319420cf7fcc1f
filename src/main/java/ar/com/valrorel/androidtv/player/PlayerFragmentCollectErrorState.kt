/*
 * Turns each errorState event into UI. A PRM error opens the player error dialog with its title,
 * text, code and concurrency flag. A downgrade error goes back to the view model, and other events
 * are ignored.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.view.BaseActivity

/** The player's error state, collected by setObservers while the view is STARTED. */
internal suspend fun PlayerFragment.setObserversFlow() {
        viewModel.errorState.collect {
            when (it) {
                is PlayerEvents.PRMError -> {
                    showPlayerErrorDialog(
                        it.errorTitle,
                        it.errorStr,
                        it.errorCode,
                        it.concurrencyError,
                    )
                }

                is PlayerEvents.DowngradeError -> {
                    // When the host is not a BaseActivity, or the fragment is detached so activity
                    // is null, the downgrade error is dropped silently.
                    val baseActivity = activity as? BaseActivity
                    baseActivity?.let { hostActivity ->
                        viewModel.playerShowDowngradeError(hostActivity)
                    }
                }

                else -> Unit
            }
        }
    }
