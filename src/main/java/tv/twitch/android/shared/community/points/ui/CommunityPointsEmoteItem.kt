/*
 * Binds one emote variant into a square emote image cell of a grid and reports taps as emote
 * selections. The image URL is built from the variant's emote id. Each tap pushes a
 * SelectEmoteEvent that carries the variant together with the reward and transcationId given at
 * construction, so a listener knows which redemption the choice belongs to.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEmoteGridViewDelegate
import tv.twitch.android.shared.ui.elements.image.SquareNetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

class CommunityPointsEmoteItem @Inject constructor(
        context: Context,
        model: EmoteVariant,
        private val reward: CommunityPointsReward,
        private val transcationId: String,
        private val eventDispatcher: EventDispatcher<CommunityPointsEmoteGridViewDelegate.ViewEvent>
) : ModelRecyclerAdapterItem<EmoteVariant>(context, model) {

    /**
     * Holds the image widget looked up once from the inflated emote_item layout, so later binds
     * reuse it without another view lookup.
     */
    class CommunityPointEmoteGridViewHolder(itemView: View): AbstractTwitchRecyclerViewHolder(itemView) {
        val emoteItem = itemView.findViewById<SquareNetworkImageWidget>(R.id.emote_icon)
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator { view -> CommunityPointEmoteGridViewHolder(view)}

    /**
     * The safe cast makes binding to any other holder type a silent no-op. The click listener is
     * replaced on every bind, so a recycled row always reports the model it currently shows.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CommunityPointEmoteGridViewHolder)?.apply {
            emoteItem.setImageURL(EmoteUrlUtil.getEmoteUrl(context, model.emote.id))
            // The event carries the same reward and transcationId for every variant built for one
            // redemption; only the variant differs per cell.
            itemView.setOnClickListener { eventDispatcher.pushEvent(CommunityPointsEmoteGridViewDelegate.ViewEvent.SelectEmoteEvent(
                    model, reward, transcationId))
            }
        }
    }

    override fun getViewHolderResId() = R.layout.emote_item
}
