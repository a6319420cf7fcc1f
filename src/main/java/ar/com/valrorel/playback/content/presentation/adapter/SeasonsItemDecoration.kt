package ar.com.valrorel.playback.content.presentation.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the season tabs of the cast episodes screen: a gap after every tab but the last. */
class SeasonsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = (SPACING_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.right = gap
    }

    private companion object {
        const val SPACING_DP = 8
    }
}
