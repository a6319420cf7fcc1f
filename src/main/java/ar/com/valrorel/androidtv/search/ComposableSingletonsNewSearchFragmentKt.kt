/*
 * Holds one stored composable lambda that only draws NewSearchShimmer.
 */
package ar.com.valrorel.androidtv.search

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$NewSearchFragmentKt` {
    internal var lambda_1: @Composable () -> Unit = {
        NewSearchShimmer()
    }
}
