/*
 * Animates a lazy list 100 pixels back toward its start when the flag is set; when it is false,
 * the list stays still.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollStartIfNeeded(shouldScrollStart:Boolean,listState: LazyListState){
    if(shouldScrollStart){
        listState.animateScrollBy(-100f)
    }
}
