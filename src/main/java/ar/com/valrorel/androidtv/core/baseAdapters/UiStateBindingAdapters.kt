/*
 * Data binding adapters that map a UIState to the visibility of the loading, loaded content,
 * empty, no-network and error views. Each view becomes visible only for its own state and GONE
 * otherwise. A null state leaves a view unchanged, except in the error adapter, which takes a
 * non-null state.
 */
package ar.com.valrorel.androidtv.core.baseAdapters

import android.view.View

import androidx.databinding.BindingAdapter

import ar.com.valrorel.androidtv.core.extensions.crossfade
import ar.com.valrorel.androidtv.core.utils.models.EmptyData
import ar.com.valrorel.androidtv.core.utils.models.ErrorState
import ar.com.valrorel.androidtv.core.utils.models.HasData
import ar.com.valrorel.androidtv.core.utils.models.Loading
import ar.com.valrorel.androidtv.core.utils.models.NoNetworkState
import ar.com.valrorel.androidtv.core.utils.models.UIState

@BindingAdapter("uiStateLoading")
fun View.setUiStateForLoading(uiState: UIState?) {
    uiState?.let {
        visibility = when (it) {
            Loading -> View.VISIBLE
            else -> View.GONE
        }
    }
}

@BindingAdapter("uiStateLoaded", "crossfadeOut")
fun View.setUiStateForLoadedContent(uiState: UIState?, viewFadingOut: View?) {
    // Acts only when both the state and the view to fade out are non-null. HasData passes both
    // views to crossfade; any other state just hides this view and leaves the other one as it is.
    uiState?.let {viewState->
        viewFadingOut?.let {viewOut->
           if (viewState == HasData) {
               crossfade(this, viewOut, false)
           } else {
               visibility = View.GONE
           }
        }
    }
}

@BindingAdapter("emptyState")
fun View.setUiStateForEmptyView(uiState: UIState?) {
    uiState?.let {
        visibility = when (it) {
            EmptyData -> View.VISIBLE
            else -> View.GONE
        }
    }
}

@BindingAdapter("app:noNetworkState")
fun View.setUiStateForNoNetwork(uiState: UIState?) {
    uiState?.let {
        visibility = when (it) {
            NoNetworkState -> View.VISIBLE
            else -> View.GONE
        }
    }
}

@BindingAdapter("errorState")
fun View.setUiStateForErrorView(uiState: UIState) {
    // Matched by type, so every ErrorState instance shows the view.
    visibility = when (uiState) {
        is ErrorState -> View.VISIBLE
        else -> View.GONE
    }
}
