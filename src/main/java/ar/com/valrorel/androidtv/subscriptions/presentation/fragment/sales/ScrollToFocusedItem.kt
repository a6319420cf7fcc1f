package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.lazy.LazyListState

// The first two items are scrolled to with animation; any other focus jumps to item 4 with an offset.
suspend fun scrollToFocusedItem(focused:Int,listState: LazyListState){
    when (focused){
        0 ->{
            listState.animateScrollToItem(0,0)
        }
        1 ->{
            listState.animateScrollToItem(1,0)
        }
        else ->{
            // This jump is not animated; any other index, including a negative one, lands on item
            // 4 offset 40 pixels.
            listState.scrollToItem(4,40)
        }
    }
}
