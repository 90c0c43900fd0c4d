/*
 * Provides one row in a rewards list that invites the user to learn how to earn channel points.
 * bindToViewHolder sets the points icon through CommunityPointsUtil, fills the prompt with the
 * channel's points name or a default, and wires the row's button. A click pushes an
 * EarnDescriptionClicked event onto the shared EventDispatcher, which is the only way this section
 * reports anything outward.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class CommunityPointsEarningsSection(
    private val context: Context,
    private val model: CommunityPointsModel,
    private val icon: Icon,
    private val eventDispatcher: EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>,
    private val communityPointsUtil: CommunityPointsUtil
) : RecyclerAdapterSection() {

    override fun getViewHolderResId(): Int = R.layout.community_points_earning_action

    override fun bindToViewHolder(holder: RecyclerView.ViewHolder) {
        if (holder is CommunityPointsEarningsSectionViewHolder) {
            // The icon is drawn from the Icon passed into the constructor.
            communityPointsUtil.setPointsIcon(holder.iconView, icon, context)
            // When pointsName is null, the generic channel points string is used in the prompt
            // instead.
            holder.earnText.text = context.getString(
                tv.twitch.android.core.strings.R.string.how_to_earn_points,
                model.pointsName ?: context.getString(tv.twitch.android.core.strings.R.string.channel_points)
            )
            // The listener is set again on every bind. It checks model.earnings at click time, and
            // when earnings is null the click dispatches nothing. The event carries the whole
            // model, not just its earnings.
            holder.earnButton.setOnClickListener {
                model.earnings?.let {
                    eventDispatcher.pushEvent(
                        CommunityPointsRewardsViewDelegate.ViewEvent
                            .EarnDescriptionClicked(model)
                    )
                }
            }
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView -> CommunityPointsEarningsSectionViewHolder(itemView) }
    }

    class CommunityPointsEarningsSectionViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        /**
         * These ids must exist in the community_points_earning_action layout returned by
         * getViewHolderResId.
         */
        val earnButton: ViewGroup = itemView.findViewById(R.id.earn_button)
        val iconView: NetworkImageWidget = itemView.findViewById(R.id.community_points_icon)
        val earnText: TextView = itemView.findViewById(R.id.earn_text)
    }
}
