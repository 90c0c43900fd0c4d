/*
 * Draws one related emote in the emote card's list. The item is keyed by the emote id and inflates
 * its own layout. The generated view holder finds the icon and the animation indicator once.
 * Binding loads the emote's image URL and shows the indicator according to whether the descriptor
 * is ANIMATED.
 */
package tv.twitch.android.shared.chat.emotecard

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.ui.elements.image.SquareNetworkImageWidget

class EmoteCardRelatedEmoteItem(
        context: Context,
        private val emoteUiModel: ChannelEmoteUiModel
) : ModelRecyclerAdapterItem<String>(context, emoteUiModel.id) {
    override fun getViewHolderResId(): Int {
        return R.layout.emote_card_related_emote_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> RelatedEmoteItemViewHolder(view) }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? RelatedEmoteItemViewHolder)?.let {
            it.emoteItem.setImageURL(emoteUiModel.url)
            // The flag is true only for the ANIMATED descriptor; every other descriptor gives
            // false.
            it.emoteAnimationIndicator.visibilityForBoolean(emoteUiModel.emoteImageDescriptor == EmoteImageDescriptor.ANIMATED)
        }
    }

    class RelatedEmoteItemViewHolder : AbstractTwitchRecyclerViewHolder {
        val emoteItem: SquareNetworkImageWidget
        val emoteAnimationIndicator: ImageView

        constructor(itemView: View) : super(itemView) {
            emoteItem = itemView.findViewById(R.id.related_emote_icon)
            emoteAnimationIndicator = itemView.findViewById(R.id.related_emote_animation_indicator_icon)
        }
    }
}
