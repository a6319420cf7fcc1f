/*
 * Holds contracted packs so that a lazy list item can show the pending message for them.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackContracted

class PendingMessageItem(private val packsContracted: List<PackContracted>) {
    @Composable
    operator fun LazyItemScope.invoke(){
        ShowPendingMessage(packs = packsContracted)
    }
}
