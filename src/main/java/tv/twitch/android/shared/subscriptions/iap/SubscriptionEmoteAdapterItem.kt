/*
 * Binds one channel emote to a recycler row. The row shows the emote image from its URL, plus an
 * indicator icon only when the emote is animated. The nested view holder looks up both views once
 * when it is created, and binding fills them from this item's model.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class SubscriptionEmoteAdapterItem(context: Context, model: ChannelEmoteUiModel) :
    ModelRecyclerAdapterItem<ChannelEmoteUiModel>(context, model) {

    /**
     * Only holders of the nested type are bound; any other holder passed in is left untouched.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SubscriptionEmoteViewHolder) {
            viewHolder.emoteImageView.setImageURL(model.url)
            // The indicator's visibility follows the comparison, so a static or unknown descriptor
            // turns it off on every bind, including when a recycled row last showed an animated
            // emote.
            viewHolder.animationIndicatorImageView.visibilityForBoolean(model.emoteImageDescriptor == EmoteImageDescriptor.ANIMATED)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.subscriber_emote_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        // The generator wraps each inflated row of the layout above in the nested holder, so the
        // cast check in the bind method succeeds for rows made here.
        return ViewHolderGenerator { view -> SubscriptionEmoteViewHolder(view) }
    }

    /**
     * Resolves the image and indicator views once per inflated row, so binding does no view
     * lookups.
     */
    class SubscriptionEmoteViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val emoteImageView: NetworkImageWidget = root.findViewById(R.id.emote_icon)
        val animationIndicatorImageView: ImageView = root.findViewById(R.id.emote_animation_indicator_icon)
    }
}
