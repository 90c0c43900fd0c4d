/*
 * Shows one available drops campaign as a list row and reports taps on it. The item carries the
 * campaign model, a click dispatcher and a date formatter. newViewHolderGenerator builds a
 * CampaignViewHolder for the layout named by getViewHolderResId. onBindDataItem copies the model's
 * game name, owner, box art and first start and last end times into that holder's views. The
 * holder's click listener reads back whichever item is bound when the tap happens and pushes an
 * OnCampaignClicked event carrying that item's model.
 */
package tv.twitch.android.feature.drops.campaign

import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.feature.drops.R
import tv.twitch.android.shared.api.pub.drops.GameMappedCampaignModel
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.util.CoreDateUtil

class AvailableCampaignsRecyclerItem(
    val campaignModel: GameMappedCampaignModel,
    private val availableCampaignClickEventDispatcher: EventDispatcher<ClickEvent>,
    private val coreDateUtil: CoreDateUtil
) : RecyclerAdapterItem {

    /**
     * Events sent through availableCampaignClickEventDispatcher; a tap carries the whole campaign
     * model so the receiver needs no lookup.
     */
    sealed class ClickEvent {
        data class OnCampaignClicked(val campaignModel: GameMappedCampaignModel) : ClickEvent()
    }

    class CampaignViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {

        /**
         * Each view is looked up once when the holder is created and reused on every bind.
         */
        private val gameName: TextView = itemView.findViewById(R.id.game_name)
        private val gamePublisher: TextView = itemView.findViewById(R.id.game_publisher)
        private val startTime: TextView = itemView.findViewById(R.id.campaign_start_time)
        private val endTime: TextView = itemView.findViewById(R.id.campaign_end_time)
        private val startText: TextView = itemView.findViewById(R.id.start_text)
        private val endText: TextView = itemView.findViewById(R.id.end_text)
        private val gameImage: AspectRatioMaintainingNetworkImageWidget =
            itemView.findViewById(R.id.game_thumbnail)

        /**
         * The listener is set once per holder rather than once per bind, so the campaign it
         * reports is resolved at tap time from the bound item.
         */
        init {
            itemView.setOnClickListener {
                (getBindingDataItem() as AvailableCampaignsRecyclerItem?)?.let {
                    it.availableCampaignClickEventDispatcher.pushEvent(
                        ClickEvent.OnCampaignClicked(it.campaignModel)
                    )
                }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item.to<AvailableCampaignsRecyclerItem>())?.let {
                it.campaignModel.let { model ->
                    gameName.text = model.gameName
                    gamePublisher.text = model.ownerName
                    // Visibility is set from whether ownerName is null on every bind, so a reused
                    // row does not keep the previous campaign's publisher state.
                    gamePublisher.visibilityForBoolean(model.ownerName != null)
                    gameImage.setImageURL(model.boxArtUrl)

                    addCalendarDrawable(startText, R.drawable.ic_date_start)
                    // Both times are formatted by the item's coreDateUtil, so all rows built with
                    // the same formatter show the same date style.
                    startTime.text =
                        it.coreDateUtil.getLocalizedDateAndTimeString(model.firstStartAt)

                    addCalendarDrawable(endText, R.drawable.ic_date_end)
                    endTime.text = it.coreDateUtil.getLocalizedDateAndTimeString(model.lastEndAt)
                }
            }
        }

        /**
         * Loads the drawable, tints it with the notice accent colour and puts it at the start of
         * the text. If getDrawable returns null, any existing left drawable is cleared.
         */
        private fun addCalendarDrawable(view: TextView, @DrawableRes drawableInt: Int) {
            val context = itemView.context
            val calendarDrawable =
                ContextCompat.getDrawable(context, drawableInt)?.also { drawable ->
                    drawable.setTint(
                        ContextCompat.getColor(context, color.generic_user_notice_accent)
                    )
                }
            // Only the left slot is set; the other three are passed null, which also clears
            // anything they held.
            view.setCompoundDrawablesWithIntrinsicBounds(calendarDrawable, null, null, null)
        }
    }

    override fun getViewHolderResId(): Int = R.layout.drop_campaign_recycler_item

    override fun newViewHolderGenerator() = ViewHolderGenerator { itemView: View ->
        CampaignViewHolder(itemView)
    }
}
