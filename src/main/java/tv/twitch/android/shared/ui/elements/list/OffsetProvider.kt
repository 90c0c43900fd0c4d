package tv.twitch.android.shared.ui.elements.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Works out the spacing around one item of a list or grid.
 */
interface OffsetProvider {
    fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        elementsInARow: Int,
        marginPx: Int,
        shouldNotAddTopMargin: Boolean
    )
}
