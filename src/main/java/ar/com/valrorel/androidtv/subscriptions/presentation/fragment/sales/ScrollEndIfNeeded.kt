/*
 * Animates a lazy list 100 pixels further toward its end when the flag is set; when it is false,
 * the list stays still.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollEndIfNeeded(shouldScrollEnd:Boolean,listState: LazyListState){
    if(shouldScrollEnd){
        listState.animateScrollBy(100f)
    }
}
