package ar.com.valrorel.androidtv.splash

import androidx.compose.runtime.Composable

/**
 * Top-level value, so one lambda instance is shared by every caller.
 */
internal val lambda1: @Composable () -> Unit = {
    TipsLowRssiScreen()
}
