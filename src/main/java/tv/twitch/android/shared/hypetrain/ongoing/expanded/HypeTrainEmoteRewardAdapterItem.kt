/*
 * Shows one emote as a recycler row: it names the reward layout to inflate, creates its own view
 * holder through the generator and fills that holder with the emote image and lock visibility.
 * HypeTrainEmoteRewardAdapterBinder creates one of these items per emote.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.shared.ui.elements.image.SquareNetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

class HypeTrainEmoteRewardAdapterItem(context: Context, private val emote: HypeTrainEmoteViewModel) : ModelRecyclerAdapterItem<HypeTrainEmoteViewModel>(context, emote) {

    override fun getViewHolderResId(): Int = R.layout.hype_train_emote_reward_item

    /**
     * Finds the emote image and lock views once per inflated view, so each bind reuses them
     * without searching again.
     */
    class HypeTrainEmoteRewardItemViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val emoteItem: SquareNetworkImageWidget = itemView.findViewById(R.id.emote_icon)
        val lockImageView: ImageView = itemView.findViewById(R.id.lock_icon)
    }

    /**
     * When the holder is not this item's own type, binding does nothing and the holder's views are
     * left as they were.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? HypeTrainEmoteRewardItemViewHolder)?.apply {
            // The image URL is built from the emote id using this item's context.
            emoteItem.setImageURL(EmoteUrlUtil.getEmoteUrl(context, emote.emoteId))

            // The lock icon is shown only while the emote is still locked
            lockImageView.visibilityForBoolean(!emote.isUnlocked)
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> HypeTrainEmoteRewardItemViewHolder(view) }
    }
}
