/*
 * Renders one locked emote as a grid cell, reusing the emote picker's item layout. The item
 * supplies that layout id and a generator that builds EmoteViewHolder. The holder styles its
 * animation badge once, when it is created. Each bind then sets only the image URL and whether the
 * badge shows.
 */
package tv.twitch.android.shared.emotes.lockedemoteupsellcard.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.emotes.R
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class LockedEmoteUpsellAdapterItem(
    private val context: Context,
    private val emote: ChannelEmoteUiModel
) : RecyclerAdapterItem {

    override fun getViewHolderResId(): Int = R.layout.emote_picker_emote_item

    /**
     * The safe cast turns a bind to any other holder type into a silent no-op.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? EmoteViewHolder)?.let { holder ->
            holder.emoteImageView.setImageURL(emote.url)
            // The comparison is passed on every bind, true or false, so a recycled holder does not
            // keep the badge state of the emote it showed before.
            holder.emoteDescriptorIconImageView.visibilityForBoolean(
                emote.emoteImageDescriptor == EmoteImageDescriptor.ANIMATED
            )
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { layoutView -> EmoteViewHolder(layoutView) }

    class EmoteViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val emoteImageView: NetworkImageWidget = root.findViewById(R.id.emote_icon)
        val emoteDescriptorIconImageView: ImageView = root.findViewById(R.id.emote_descriptor_icon)

        /**
         * The icon, description, size and scale type are the same for every emote, so they are set
         * once per holder instead of on each bind.
         */
        init {
            emoteDescriptorIconImageView.setImageResource(CoreResourcesR.drawable.ic_emote_animation_indicator)
            emoteDescriptorIconImageView.contentDescription = emoteDescriptorIconImageView.context.resources.getString(StringsR.string.emote_picker_emote_animation_indicator_description)
            val iconSize = emoteDescriptorIconImageView.context.resources.getDimensionPixelSize(R.dimen.emote_descriptor_icon_size)
            // Both sides take one pixel size from the dimension resource, giving a square, and
            // FIT_XY stretches the drawable to fill it.
            with(emoteDescriptorIconImageView.layoutParams) {
                height = iconSize
                width = iconSize
            }
            emoteDescriptorIconImageView.scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}
