/*
 * Binds a notice row into the generic user notice layout: the accent bar color, the notice text
 * and an optional user message below it. Every bind sets all of these, so a recycled holder keeps
 * nothing from the previous row.
 */
package tv.twitch.android.shared.chat.messagefactory.adapteritem

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.GlideHelper

/**
 * A notice row (a subscription, a first message in the channel, a redeemed reward, a gift): the
 * notice in [notice], under an accent bar of the creator's color (or the notice color), with the
 * user's own message, if any, below it.
 */
class UserNoticeRecyclerItem(
    private val userId: Int,
    private val timestamp: Int,
    private val notice: CharSequence,
    private val userMessage: Spanned?,
    private val creatorColor: Int?
) : RecyclerAdapterItem, ChatAdapterItem {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? UserNoticeViewHolder ?: return
        val context = holder.itemView.context
        // creatorColor is used directly as a color value. Only when it is null is the default
        // accent color resolved from resources.
        holder.accent.setBackgroundColor(
            creatorColor ?: ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.special_user_notice_accent)
        )
        holder.notice.text = notice
        // The message view's visibility follows whether there is a user message. Its text is still
        // set, to null when there is none, so text from a recycled row does not remain.
        holder.message.visibilityForBoolean(userMessage != null)
        GlideHelper.loadImagesFromSpanned(context, userMessage, holder.message)
        holder.message.text = userMessage
        // Link movement lets clickable spans in the user message respond to taps.
        holder.message.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { UserNoticeViewHolder(it) }

    override fun getViewHolderResId(): Int = R.layout.generic_user_notice_message_item

    override fun getUserId(): Int = userId

    override fun getTimeStamp(): Int = timestamp

    /**
     * Looks up the three views once, when the holder is made.
     */
    class UserNoticeViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val accent: FrameLayout = itemView.findViewById(R.id.accent_frame_layout)
        val notice: TextView = itemView.findViewById(R.id.system_message)
        val message: TextView = itemView.findViewById(R.id.chat_message)
    }
}
