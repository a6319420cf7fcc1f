/*
 * Shows the loading shimmer with ShimmerTV Compose content while loading, and otherwise hides it
 * with GONE without clearing that content.
 */
package ar.com.valrorel.androidtv.search

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import ar.com.valrorel.androidtv.shimmer.ShimmerTV

internal fun NewSearchFragment.updateShimmerVisibility(isLoading: Boolean) {
    if (isLoading) {
        // Show shimmer
        binding.shimmerNewSearch.visibility = View.VISIBLE
        binding.shimmerNewSearch.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShimmerTV()
            }
        }
    } else {
        // Hide shimmer
        binding.shimmerNewSearch.visibility = View.GONE
    }
}
