/*
 * Renders one channel points reward as a clickable grid tile: title, abbreviated cost, reward
 * image, points icon and a background. Custom rewards show their own title, and automatic rewards
 * get a localized title chosen by reward type. The April Fools type gets a fixed gradient
 * background and, when the viewer can redeem for free, an infinity-plus-one cost label. Every
 * other type gets a background drawable built from the reward's color. Taps push a Clicked event
 * with the bound reward through the shared dispatcher.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

/**
 * icon is the points icon shared by all tiles from one bind; canRedeemForFree only affects how
 * April Fools rewards show their cost.
 */
class CommunityPointsRewardItem @Inject constructor(
        context: Context,
        model: CommunityPointsReward,
        private val icon: Icon,
        private val canRedeemForFree: Boolean,
        private val eventDispatcher: EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>,
        private val communityPointsUtil: CommunityPointsUtil
) : ModelRecyclerAdapterItem<CommunityPointsReward>(context, model) {

    /**
     * Caches the six views of the reward_item layout so each bind only sets values on them.
     */
    class CommunityPointRewardViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.reward_container)
        val innerContainer: RelativeLayout = itemView.findViewById(R.id.reward_inner_container)
        val costText: TextView = itemView.findViewById(R.id.reward_cost_text)
        val titleText: TextView = itemView.findViewById(R.id.reward_title)
        val rewardIcon: NetworkImageWidget = itemView.findViewById(R.id.reward_icon)
        val pointsIcon: NetworkImageWidget = itemView.findViewById(R.id.community_points_icon)
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator { view -> CommunityPointRewardViewHolder(view) }
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CommunityPointRewardViewHolder)?.apply {
            // The when is a statement, so a model that is neither Custom nor Automatic leaves
            // titleText as it was. The explicit cast in the Custom branch reads the title field of
            // that subtype.
            when (model) {
                is CommunityPointsReward.Custom -> {
                    titleText.text = (model as CommunityPointsReward.Custom).title
                }
                is CommunityPointsReward.Automatic -> {
                    titleText.text = getTitleString(model.type)
                }
            }
            // Cost is always set first. The April Fools branch below may overwrite it, and setting
            // it first means a recycled view never keeps a previous free label. For example, a
            // cost of 1500 is shown in its locale abbreviation.
            costText.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(model.cost)

            // Background is set in both branches, so a recycled tile never keeps the gradient or
            // color of a previous reward.
            if (model.type == CommunityPointsRewardType.APRIL_FOOLS) {
                if (canRedeemForFree) {
                    costText.text = context.getString(CoreStringsR.string.infinity_sign_plus_one)
                }
                innerContainer.background = context.getDrawable(R.drawable.april_fools_gradient)
            } else {
                innerContainer.background = communityPointsUtil.createBackgroundDrawable(context, model.backgroundColor)
            }

            // The listener captures the currently bound model, and each bind replaces it.
            container.setOnClickListener { eventDispatcher.pushEvent(CommunityPointsRewardsViewDelegate.ViewEvent.Clicked(model))}
            rewardIcon.setImageURL(model.imageUrl)
            // The core white color resource is passed along with the shared icon when the points
            // icon is drawn.
            communityPointsUtil.setPointsIcon(pointsIcon, icon, context, CoreResourcesR.color.white)
        }
    }

    /**
     * Maps an automatic reward type to its localized title. Any type not listed falls back to the
     * highlighted message title.
     */
    private fun getTitleString(type: CommunityPointsRewardType): String {
        return context.getString(
                when (type) {
                    CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE -> CoreStringsR.string.reward_highlight_message
                    CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE -> CoreStringsR.string.reward_sub_only_message
                    CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> CoreStringsR.string.reward_chosen_sub_emote
                    CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK -> CoreStringsR.string.reward_random_sub_emote
                    CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> CoreStringsR.string.reward_modify_emote
                    CommunityPointsRewardType.APRIL_FOOLS -> CoreStringsR.string.april_fools_title
                    else -> CoreStringsR.string.reward_highlight_message
                })
    }

    override fun getViewHolderResId() = R.layout.reward_item
}
