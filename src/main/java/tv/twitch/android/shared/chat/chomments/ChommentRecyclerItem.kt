/*
 * Each item keeps a prebuilt span. Binding sets the row background from the highlight flag, shows
 * the text, loads the span's images through GlideHelper, and routes the overflow tap back with
 * this chomment. The owner turns highlighting on with the setter, then calls the animate method
 * with the row's view. That method clears the flag and fades the view once, so later binds draw a
 * transparent background.
 */
package tv.twitch.android.shared.chat.chomments

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.GlideHelper

/**
 * A VOD chat replay line (a "chomment"): the rendered message and an overflow button. A line the
 * viewer was sent to starts highlighted and fades back to the list's background.
 */
class ChommentRecyclerItem(
    private val context: Context,
    val chomment: ChommentModel,
    private val message: Spanned,
    private val overflowClickedCallback: (ChommentModel) -> Unit
) : RecyclerAdapterItem, ChatAdapterItem {

    /**
     * The comment's own id identifies the row.
     */
    val itemId: String
        get() = chomment.id

    /**
     * Starts false. Only the setter turns it on, and only the fade turns it off.
     */
    private var shouldHighlightBackground = false

    fun setShouldHighlightBackground(shouldHighlight: Boolean) {
        shouldHighlightBackground = shouldHighlight
    }

    /**
     * Fades [view]'s highlight out when this line is still highlighted; true when it did.
     */
    fun animateBackgroundToUnhighlightedStateIfNeeded(view: View?): Boolean {
        // Returns false without touching any view when the line is not highlighted or there is no
        // view, so repeated calls fade at most once.
        if (!shouldHighlightBackground || view == null) {
            return false
        }
        // The flag is cleared before the fade starts, so a rebind during the fade draws
        // transparent.
        shouldHighlightBackground = false
        // Interpolates in ARGB from the highlight colour to fully transparent over one second,
        // setting the view's background on each frame.
        ValueAnimator.ofArgb(highlightColor(), Color.TRANSPARENT).apply {
            duration = UNHIGHLIGHT_DURATION_MS
            addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
            start()
        }
        return true
    }

    /**
     * The colour's RGB is kept and its alpha is ANDed with 0x40. For example, an opaque 0xFFAABBCC
     * becomes 0x40AABBCC.
     */
    private fun highlightColor(): Int =
        ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.highlight_message_color) and HIGHLIGHT_ALPHA_MASK

    /**
     * Any other kind of holder fails the as? cast and is left untouched.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ChommentViewHolder)?.let { holder ->
            holder.itemView.setBackgroundColor(if (shouldHighlightBackground) highlightColor() else Color.TRANSPARENT)
            holder.text.text = message
            // Images embedded in the span (emotes, badges) load into this TextView.
            GlideHelper.loadImagesFromSpanned(context, message, holder.text)
            holder.overflow.setOnClickListener { overflowClickedCallback(chomment) }
        }
    }

    override fun getViewHolderResId(): Int = R.layout.chomment_list_item

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { ChommentViewHolder(it) }

    /**
     * A non-numeric commenter id reports 0.
     */
    override fun getUserId(): Int = chomment.commenter.id.toIntOrNull() ?: 0

    /**
     * The comment's offset into the video, in seconds, serves as its timestamp.
     */
    override fun getTimeStamp(): Int = chomment.contentOffsetSeconds

    class ChommentViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val text: TextView = root.findViewById(R.id.chomment_text_view)
        val overflow: ImageView = root.findViewById(R.id.overflow_image_view)

        init {
            // Lets clickable spans in the message react to taps.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private companion object {
        const val UNHIGHLIGHT_DURATION_MS = 1000L
        /**
         * The highlight is the message highlight colour at about a quarter opacity.
         */
        const val HIGHLIGHT_ALPHA_MASK = 0x40FFFFFF
    }
}
