/*
 * Converts a pixel Float to dp as a plain Float using the current density, for example 300f at
 * density 2 gives 150f.
 */
package ar.com.valrorel.androidtv.base.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

@Composable
fun Float.toDp() = with(LocalDensity.current) { this@toDp.toDp().value }
