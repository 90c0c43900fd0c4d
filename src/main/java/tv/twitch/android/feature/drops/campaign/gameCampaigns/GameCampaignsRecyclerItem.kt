/*
 * Renders one drop campaign as a list row. Binding fills in the campaign name and its localized
 * start and end date-times. It also puts accent-tinted calendar icons beside the start and end
 * labels and makes the whole row push a click event carrying the campaign to the shared
 * dispatcher. The view holder looks up the five text views once from the layout given by
 * getViewHolderResId, and the generator creates that holder for the adapter.
 */
package tv.twitch.android.feature.drops.campaign.gameCampaigns

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.drops.R
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.util.CoreDateUtil

class GameCampaignsRecyclerItem(
    context: Context,
    val campaignModel: UserDropCampaignModel,
    private val availableCategoryCampaignClickEventDispatcher: EventDispatcher<ClickEvent>,
    private val coreDateUtil: CoreDateUtil
) : ModelRecyclerAdapterItem<UserDropCampaignModel>(context, campaignModel) {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CampaignViewHolder)?.let {
            it.title.text = campaignModel.name
            it.startTime.text = coreDateUtil.getLocalizedDateAndTimeString(campaignModel.startAt)
            addCalendarDrawable(it.startText, R.drawable.ic_date_start)
            it.endTime.text = coreDateUtil.getLocalizedDateAndTimeString(campaignModel.endAt)
            addCalendarDrawable(it.endText, R.drawable.ic_date_end)
        }
        // Setting the listener replaces the previous one on a recycled view, so a reused row
        // reports the campaign that was bound to it last.
        viewHolder.itemView.setOnClickListener {
            availableCategoryCampaignClickEventDispatcher.pushEvent(
                ClickEvent.OnCampaignClicked(campaignModel)
            )
        }
    }

    /**
     * If getDrawable returns null, the tint is skipped and null is passed on, which clears the
     * left drawable.
     */
    private fun addCalendarDrawable(textView: TextView, resId: Int) {
        val startCalendar = ContextCompat.getDrawable(context, resId)
        startCalendar?.setTint(
            ContextCompat.getColor(
                context,
                tv.twitch.android.core.resources.R.color.generic_user_notice_accent
            )
        )
        // Only the left slot receives the icon. The top, right and bottom slots are set to null.
        textView.setCompoundDrawablesWithIntrinsicBounds(startCalendar, null, null, null)
    }

    override fun getViewHolderResId(): Int = R.layout.game_campaign_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView ->
            CampaignViewHolder(itemView)
        }
    }

    class CampaignViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.campaign_title)
        val startTime: TextView = itemView.findViewById(R.id.campaign_start_time)
        val endTime: TextView = itemView.findViewById(R.id.campaign_end_time)
        val startText: TextView = itemView.findViewById(R.id.start_text)
        val endText: TextView = itemView.findViewById(R.id.end_text)
    }

    /**
     * This sealed type has a single subtype, which the presenter checks for with an is test.
     */
    sealed class ClickEvent {
        data class OnCampaignClicked(val campaignModel: UserDropCampaignModel) : ClickEvent()
    }
}
