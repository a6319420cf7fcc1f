// Stand-in for androidx.tv:tv-foundation (not served): TvLazyColumn hands on to Compose foundation's
// LazyColumn.
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

typealias TvLazyListScope = LazyListScope

@Composable
fun TvLazyColumn(modifier: Modifier = Modifier, content: TvLazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, content = content)
}
