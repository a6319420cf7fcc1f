package ar.com.valrorel.androidtv.subscriptions.presentation.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items along its orientation: every item gets spacing on both sides (so two items
 * are 2 × spacing apart), and the first and last items get edgeSpacing at the list's ends.
 */
class SymmetricSpacingDecoration(
    private val orientation: Int,
    private val spacing: Int,
    private val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0) edgeSpacing else spacing
        val after = if (position == state.itemCount - 1) edgeSpacing else spacing
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = before
            outRect.bottom = after
        } else {
            outRect.left = before
            outRect.right = after
        }
    }
}
