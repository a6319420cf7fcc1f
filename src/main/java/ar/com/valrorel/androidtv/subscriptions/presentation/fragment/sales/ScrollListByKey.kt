package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.key.Key

// Scrolls the list by a fixed amount for D-pad up/down; other keys are ignored.
suspend fun scrollListByKey(key:Key,listState: LazyListState){
    when (key) {
        Key.DirectionUp -> {
            // A negative delta scrolls toward the start; the 100-pixel step matches
            // scrollStartIfNeeded and scrollEndIfNeeded.
            listState.animateScrollBy(-100f)
        }
        Key.DirectionDown -> {
            listState.animateScrollBy(100f)
        }
    }
}
