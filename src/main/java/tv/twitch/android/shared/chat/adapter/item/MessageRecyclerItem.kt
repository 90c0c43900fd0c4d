package tv.twitch.android.shared.chat.adapter.item

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.messagefactory.adapteritem.ChatMessageRecyclerItem

/**
 * A plain line of text in a chat list (a header or notice), drawn in a chat row with optional
 * padding, text size and line spacing.
 */
class MessageRecyclerItem(
    private val context: Context,
    private val message: Spanned
) : RecyclerAdapterItem, ChatAdapterItem {

    var paddingPx: Int? = null
    var textSizePx: Int? = null
    private var lineSpacingMultiplier: Float? = null

    fun setLineSpacingMultiplier(multiplier: Float) {
        lineSpacingMultiplier = multiplier
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? ChatMessageRecyclerItem.ChatMessageViewHolder ?: return
        holder.message.text = message
        paddingPx?.let { holder.message.setPadding(it, it, it, it) }
        textSizePx?.let { holder.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        lineSpacingMultiplier?.let { holder.message.setLineSpacing(0f, it) }
    }

    // The chat row's own holder and layout, so both kinds of row share recycled views.
    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { ChatMessageRecyclerItem.ChatMessageViewHolder(it) }

    override fun getViewHolderResId(): Int = R.layout.chat_message_item

    override fun getTimeStamp(): Int = 0

    override fun getUserId(): Int = 0

    companion object {
        fun create(context: Context, message: Spanned) = MessageRecyclerItem(context, message)
    }
}
