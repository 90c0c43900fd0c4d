/*
 * Draws a divider line across the list at the top of each group header, skipping the list's first
 * item. Each draw pass looks only at the rows currently attached to the RecyclerView and picks out
 * headers by the user_group_title view inside them.
 */
package tv.twitch.android.shared.chat.viewerlist.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.resources.R

/**
 * Draws a one-pixel line above each user group's header (but the first), setting the groups
 * apart; rows inside a group get none.
 */
class ViewerListDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * An alpha of 40 out of 255 makes a faint one-pixel line in the base text colour.
     */
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_base)
        alpha = DIVIDER_ALPHA
        strokeWidth = 1f
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the attached child views are visited, so lines are drawn just for rows on screen.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips adapter position 0 (the first item) and RecyclerView.NO_POSITION (-1), which a
            // row being removed can report.
            if (position <= 0) continue
            val holder = parent.getChildViewHolder(child)
            // A row counts as a group header when its view contains user_group_title.
            if (holder.itemView.findViewById<android.view.View>(tv.twitch.android.shared.chat.R.id.user_group_title) != null) {
                val y = child.top.toFloat()
                // The line sits on the child's top edge and spans the list's width inside its left
                // and right padding.
                canvas.drawLine(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
            }
        }
    }

    private companion object {
        const val DIVIDER_ALPHA = 40
    }
}
