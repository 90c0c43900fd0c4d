package tv.twitch.android.shared.chat.chomments

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.GlideHelper

/**
 * One chomment of the chat replay. A tap opens its menu. It can be highlighted (the chomment a
 * link pointed at), and the highlight fades out once it has been seen.
 */
class ChommentRecyclerItem(
    private val chomment: ChommentModel,
    private val message: Spanned,
    private val highlightColor: Int,
    private val overflowClickedCallback: (ChommentModel) -> Unit
) : RecyclerAdapterItem, ChatAdapterItem {

    val itemId: String
        get() = chomment.id

    private var shouldHighlightBackground = false

    fun setShouldHighlightBackground(shouldHighlight: Boolean) {
        shouldHighlightBackground = shouldHighlight
    }

    /**
     * Fades a highlighted [view] back to no background and drops the highlight; false when the
     * item was not highlighted (or has no view), so nothing animated.
     */
    fun animateBackgroundToUnhighlightedStateIfNeeded(view: View?): Boolean {
        if (!shouldHighlightBackground || view == null) {
            return false
        }
        shouldHighlightBackground = false
        ValueAnimator.ofObject(ArgbEvaluator(), highlightColor, Color.TRANSPARENT).apply {
            duration = UNHIGHLIGHT_DURATION_MS
            addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        }.start()
        return true
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? ChommentViewHolder ?: return
        GlideHelper.loadImagesFromSpanned(holder.itemView.context, message, holder.text)
        holder.text.text = message
        holder.text.movementMethod = LinkMovementMethod.getInstance()
        holder.itemView.setBackgroundColor(if (shouldHighlightBackground) highlightColor else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { overflowClickedCallback(chomment) }
        holder.text.setOnClickListener { overflowClickedCallback(chomment) }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { ChommentViewHolder(it) }

    override fun getViewHolderResId(): Int = R.layout.chomment_list_item

    override fun getTimeStamp(): Int = chomment.contentOffsetSeconds

    override fun getUserId(): Int = chomment.commenter.id.toIntOrNull() ?: 0

    class ChommentViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.chomment_text_view)
    }

    companion object {
        private const val UNHIGHLIGHT_DURATION_MS = 500L
    }
}
