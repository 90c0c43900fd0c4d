/*
 * Builds the chat row announcing a raid and binds it to a recycled view holder. The row has an
 * accent strip, the raiding user's logo and a message that arrives already formatted as a Spanned.
 * It always uses one layout, whatever the orientation.
 */
package tv.twitch.android.shared.chat.messagefactory.adapteritem

import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class RaidMessageRecyclerItem(
    private val message: Spanned,
    private val userLogoUrl: String,
    private val channelCreatorColor: Int?
) : RecyclerAdapterItem,
    ChatAdapterItem {

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            RaidMessageViewHolder(view)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.raid_chat_item
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type makes the bind return without touching views.
        val rmiViewHolder = viewHolder as? RaidMessageViewHolder ?: return

        // A null channelCreatorColor falls back to a theme color, resolved through the item view's
        // context at bind time.
        rmiViewHolder.accent.setBackgroundColor(
            channelCreatorColor
                ?: (ContextCompat.getColor(
                    viewHolder.itemView.context,
                    tv.twitch.android.core.resources.R.color.special_user_notice_accent
                ))
        )

        rmiViewHolder.userLogo.setImageURL(userLogoUrl)
        // Assigning the Spanned directly keeps the caller's styling spans.
        rmiViewHolder.text.text = message
    }

    /**
     * User id and timestamp are fixed at 0 for this row type.
     */
    override fun getUserId(): Int = 0

    override fun getTimeStamp(): Int = 0

    class RaidMessageViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val accent: FrameLayout = itemView.findViewById(R.id.accent_frame_layout)
        val userLogo: NetworkImageWidget = itemView.findViewById(R.id.user_logo)
        val text: TextView = itemView.findViewById(R.id.chat_message)
    }
}
