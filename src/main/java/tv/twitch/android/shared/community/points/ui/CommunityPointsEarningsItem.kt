/*
 * Renders one row of the earnings list for each EarnTypeItemModel. bindToViewHolder turns the
 * model's earnType into a headline amount, a description, an icon and an optional detail line, and
 * writes them into the views cached by CommunityPointsEarningsViewHolder. newViewHolderGenerator
 * supplies the holder class that bindToViewHolder casts to. getGainDescription and getIconDrawable
 * use when expressions that have no else branch, so Kotlin requires them to cover every EarnType,
 * and a new type will not compile until both handle it.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.communitypoints.EarnType
import tv.twitch.android.models.communitypoints.EarnTypeItemModel
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.util.toHtmlSpanned

class CommunityPointsEarningsItem @Inject constructor(
    context: Context,
    model: EarnTypeItemModel
) : ModelRecyclerAdapterItem<EarnTypeItemModel>(context, model) {
    /**
     * The layout must contain the four ids that CommunityPointsEarningsViewHolder looks up.
     */
    override fun getViewHolderResId(): Int = tv.twitch.android.shared.community.points.R.layout.community_points_earning_item

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CommunityPointsEarningsViewHolder)?.let { holder ->
            holder.pointsEarned.text = getPointsEarnedText(model)
            holder.description.text = getGainDescription(model.earnType, model.periodUntilAvailable)
            holder.icon.setImageDrawable(context.getDrawable(getIconDrawable(model.earnType)))
            handleDescriptionDetail(model.earnType, model.periodUntilAvailable, holder)
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView -> CommunityPointsEarningsViewHolder(itemView) }
    }

    /**
     * WATCH_STREAK shows gainAmount as an "up to" figure. The three sub tiers show a multiplier
     * instead, and every other type shows gainAmount through the plus-points string.
     */
    private fun getPointsEarnedText(model: EarnTypeItemModel): String {
        return when (model.earnType) {
            EarnType.WATCH_STREAK -> context.getString(R.string.up_to_points_earned, model.gainAmount)
            EarnType.TIER_1_SUB, EarnType.TIER_2_SUB, EarnType.TIER_3_SUB -> {
                // Shown as the total multiplier: the base rate of 1 plus the extra amount
                val multiplierValue = (model.multiplierAmount ?: 0.0) + 1

                context.getString(
                    R.string.tier_multiplier,
                    NumberFormatUtil.localizedFormatForDouble(multiplierValue, 2, 0)
                )
            }
            else -> context.getString(R.string.points_changed_plus, model.gainAmount.toString())
        }
    }

    @Suppress("NestedBlockDepth")
    private fun getGainDescription(type: EarnType, duration: Int?): String {
        return when (type) {
            EarnType.WATCH_STREAK -> context.getString(R.string.grow_watch_streak)
            EarnType.TIER_1_SUB -> context.getString(R.string.tier_one_sub)
            EarnType.TIER_2_SUB -> context.getString(R.string.tier_two_sub)
            EarnType.TIER_3_SUB -> context.getString(R.string.tier_three_sub)
            EarnType.WATCH -> {
                // Falls back to 5 minutes when no period is given
                val minutes = duration ?: 5
                context.resources.getQuantityString(R.plurals.watch_for_minutes, minutes, minutes)
            }
            EarnType.CLAIM -> context.getString(R.string.claim_your_bonuses)
            EarnType.RAID -> context.getString(R.string.participate_in_raid)
            EarnType.FOLLOW -> context.getString(R.string.follow_this_channel)
            EarnType.FIRST_CHEER -> context.getString(R.string.monthly_first_cheer)
            EarnType.FIRST_GIFT_SUB -> context.getString(R.string.monthly_first_gift_sub)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun getIconDrawable(type: EarnType): Int {
        // All three sub tiers share the same empty-star icon. The drawables come from both the
        // feature resource package and the core resource package.
        return when (type) {
            EarnType.WATCH_STREAK -> tv.twitch.android.shared.community.points.R.drawable.ic_views
            EarnType.TIER_1_SUB -> tv.twitch.android.core.resources.R.drawable.ic_subscribe_button_star_empty
            EarnType.TIER_2_SUB -> tv.twitch.android.core.resources.R.drawable.ic_subscribe_button_star_empty
            EarnType.TIER_3_SUB -> tv.twitch.android.core.resources.R.drawable.ic_subscribe_button_star_empty
            EarnType.WATCH -> tv.twitch.android.shared.community.points.R.drawable.ic_camera
            EarnType.CLAIM -> tv.twitch.android.shared.community.points.R.drawable.ic_claim
            EarnType.RAID -> tv.twitch.android.core.resources.R.drawable.ic_raid
            EarnType.FOLLOW -> tv.twitch.android.core.resources.R.drawable.ic_action_follow_up
            EarnType.FIRST_CHEER -> tv.twitch.android.core.resources.R.drawable.ic_bits
            EarnType.FIRST_GIFT_SUB -> tv.twitch.android.core.resources.R.drawable.ic_gift
        }
    }

    @Suppress("NestedBlockDepth")
    private fun handleDescriptionDetail(
        type: EarnType,
        duration: Int?,
        holder: CommunityPointsEarningsViewHolder
    ) {
        // The detail line is hidden first on every bind, because a recycled holder may still show
        // a VISIBLE detail from an earlier FIRST_CHEER or FIRST_GIFT_SUB row.
        holder.detail.visibility = View.GONE
        when (type) {
            EarnType.FIRST_CHEER, EarnType.FIRST_GIFT_SUB -> {
                // The detail appears only for FIRST_CHEER and FIRST_GIFT_SUB when a period is
                // given. With a null duration it stays hidden. The duration serves as both the
                // plural quantity and the format argument, and the text is converted with
                // toHtmlSpanned before display.
                duration?.let {
                    val durationText =
                        context.resources.getQuantityString(
                            R.plurals.earn_points_again,
                            duration,
                            duration
                        )
                    holder.detail.text = durationText.toHtmlSpanned()
                    holder.detail.visibility = View.VISIBLE
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    class CommunityPointsEarningsViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        /**
         * Views are looked up once, when the holder is created, and reused on every later bind.
         */
        val icon = itemView.findViewById<ImageView>(tv.twitch.android.shared.community.points.R.id.earn_icon)
        val description = itemView.findViewById<TextView>(tv.twitch.android.shared.community.points.R.id.earn_description)
        val detail = itemView.findViewById<TextView>(tv.twitch.android.shared.community.points.R.id.earn_description_detail)
        val pointsEarned = itemView.findViewById<TextView>(tv.twitch.android.shared.community.points.R.id.points_earned)
    }
}
