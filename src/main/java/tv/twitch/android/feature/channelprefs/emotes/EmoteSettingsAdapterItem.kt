/*
 * Shows one generic emote as a grid cell. The item names the layout to inflate and builds an
 * EmoteViewHolder around it. On bind, it loads the emote image from a URL built from the context
 * and the model id.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

class EmoteSettingsAdapterItem(context: Context, model: EmoteModel.Generic) :
    ModelRecyclerAdapterItem<EmoteModel.Generic>(context, model) {

    override fun getViewHolderResId(): Int =
        R.layout.subscription_emotes_item

    override fun newViewHolderGenerator() = ViewHolderGenerator { v: View -> EmoteViewHolder(v) }

    /**
     * The safe cast leaves a holder of any other type untouched instead of throwing. The URL is
     * rebuilt from model.id on every bind.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? EmoteViewHolder)?.emoteImageView?.setImageURL(EmoteUrlUtil.getEmoteUrl(context, model.id))
    }

    class EmoteViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        /**
         * Looked up once when the holder is created, so the layout must contain an emote_icon view
         * of this widget type.
         */
        val emoteImageView: NetworkImageWidget = root.findViewById(R.id.emote_icon)
    }

}
