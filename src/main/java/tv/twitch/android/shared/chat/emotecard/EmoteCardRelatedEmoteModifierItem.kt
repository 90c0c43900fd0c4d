/*
 * Shows one related emote modifier as a network image in a RecyclerView row. The adapter inflates
 * the layout from getViewHolderResId and builds a RelatedEmoteModifierItemViewHolder through the
 * generator. bindToViewHolder then builds a URL from the stored image URL and theme string and
 * hands it to that holder's image widget.
 */
package tv.twitch.android.shared.chat.emotecard

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.image.SquareNetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

internal class EmoteCardRelatedEmoteModifierItem(
    context: Context,
    private val relatedEmoteModifierImageUrl: String,
    private val theme: String
) : ModelRecyclerAdapterItem<String>(context, relatedEmoteModifierImageUrl) {

    /**
     * A holder of any other type fails the safe cast and is skipped, so nothing is bound and no
     * exception is thrown.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? RelatedEmoteModifierItemViewHolder)?.let {
            it.emoteModifierItem.setImageURL(
                EmoteUrlUtil.generateModifierUrl(
                    relatedEmoteModifierImageUrl,
                    theme,
                    "2"
                )
            )
        }
    }

    override fun getViewHolderResId(): Int = R.layout.emote_card_related_emote_modifier_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView: View ->
            RelatedEmoteModifierItemViewHolder(
                itemView
            )
        }
    }

    class RelatedEmoteModifierItemViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        /**
         * The widget is looked up once when the holder is created, so each bind only sets a new
         * URL on it.
         */
        val emoteModifierItem: SquareNetworkImageWidget = itemView.findViewById(R.id.related_emote_modifier_icon)
    }
}
