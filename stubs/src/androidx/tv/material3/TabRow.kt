// Stand-in for androidx.tv:tv-material (not served): a focusable row of tabs built on Compose
// foundation. It measures each tab's place for the indicator and tells whether the row has focus.
package androidx.tv.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpRect

/** Where each tab of the row lies, in the order the tabs are composed. */
class TabRowScope internal constructor(internal val positions: SnapshotStateList<DpRect>) {
    internal var nextIndex = 0
}

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    indicator: @Composable (tabPositions: List<DpRect>, doesTabRowHaveFocus: Boolean) -> Unit,
    tabs: @Composable TabRowScope.() -> Unit,
) {
    val positions = remember { mutableStateListOf<DpRect>() }
    var hasFocus by remember { mutableStateOf(false) }
    val scope = remember { TabRowScope(positions) }
    Box(modifier = modifier.onFocusChanged { hasFocus = it.hasFocus }) {
        // As tv-material does, the indicator is composed while the row is laid out, after the
        // composition that holds the row, over the row's whole size. Only once every tab has been
        // placed can the indicator read a place for any index.
        SubcomposeLayout(Modifier.matchParentSize()) { constraints ->
            val indicators = subcompose(Unit) {
                if (positions.size > selectedTabIndex) indicator(positions.toList(), hasFocus)
            }.map { it.measure(constraints) }
            layout(constraints.maxWidth, constraints.maxHeight) { indicators.forEach { it.place(0, 0) } }
        }
        Row {
            scope.nextIndex = 0
            scope.tabs()
        }
    }
}

@Composable
fun TabRowScope.Tab(
    selected: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    val index = nextIndex++
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                val rect = with(density) {
                    val offset = coordinates.positionInParent()
                    DpRect(
                        offset.x.toDp(), offset.y.toDp(),
                        (offset.x + coordinates.size.width).toDp(), (offset.y + coordinates.size.height).toDp(),
                    )
                }
                while (positions.size <= index) positions.add(rect)
                if (positions[index] != rect) positions[index] = rect
            }
            .onFocusChanged { if (it.isFocused) onFocus() }
            .selectable(selected = selected, onClick = onClick),
        content = content,
    )
}
