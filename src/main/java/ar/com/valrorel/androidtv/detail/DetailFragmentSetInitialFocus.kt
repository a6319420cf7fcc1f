/*
 * Staggers detail-screen setup: episodes button and logo first, focus and menu close after 200 ms,
 * the also-like grid 800 ms later.
 */
package ar.com.valrorel.androidtv.detail

import android.view.View
import kotlinx.coroutines.delay

suspend fun DetailFragment.setInitialFocusDelayed() {
    ctaEpisodesButtonConfig()
    setChannelLogo()
    delay(200)
    selectFocus()
    menuContract?.closeMenu()
    delay(800)
    viewDataBinding?.detailSlideMetadata?.verticalGVAlsoLike?.visibility = View.VISIBLE
}
