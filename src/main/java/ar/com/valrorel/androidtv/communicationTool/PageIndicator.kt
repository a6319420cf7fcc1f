/*
 * Draws a Compose row of 8 dp circular dots, spaced 6 dp apart, from a PagerState. It reads
 * pageCount and currentPage during composition, so the dots recompose as the pager moves.
 */
package ar.com.valrorel.androidtv.communicationTool

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot per page of the pager; the current page's dot is white, the others grey. */
@Composable
fun PageIndicator(
    state: PagerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Dot indexes run from 0 to pageCount - 1, the same range as currentPage; with 3 pages and
        // currentPage 1 the middle dot is white, and with 0 pages nothing is drawn.
        repeat(state.pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (page == state.currentPage) Color.White else Color.Gray, CircleShape),
            )
        }
    }
}
