/*
 * Renders one benefit of a minutes-watched drop into a recycler row and turns taps on it into
 * click events. bindToViewHolder reads the campaign, the drop and the benefit, and writes text,
 * image, lock, progress and claim state into a MinutesWatchedDropViewHolder made by
 * newViewHolderGenerator. Taps leave through the shared event dispatcher. A tap on the claim
 * button becomes ClaimButtonClicked, and a tap anywhere on the row becomes CampaignDropClicked.
 */
package tv.twitch.android.feature.drops.inventory.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.drops.DropBenefitModel
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel

class MinutesWatchedDropBenefitRecyclerItem(
    val campaignModel: UserDropCampaignModel,
    val dropModel: TimeBasedDropModel,
    private val benefitModel: DropBenefitModel,
    private val eventDispatcher: EventDispatcher<InventoryAdapterBinder.ClickEvent>
) : RecyclerAdapterItem {
    override fun getViewHolderResId(): Int = MinutesWatchedDropViewHolder.resId

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MinutesWatchedDropViewHolder)?.apply {
            // Rows are recycled, so the views this row type never uses are hidden again on every
            // bind.
            awardDate.visibility = View.GONE
            count.visibility = View.GONE

            // Only a claimed drop shows its icon at full opacity; every other state fades it to
            // 20%.
            val alpha = if (dropModel.isClaimed) 1f else .2f
            icon.alpha = alpha

            lock.visibilityForBoolean(dropModel.isLocked)
            connectionRequired.visibilityForBoolean(campaignModel.isAccountConnected.not())
            dropName.text = benefitModel.name
            gameName.text = benefitModel.gameName
            icon.setImageURL(benefitModel.imageAssetUrl)

            // Progress shows only after some minutes are watched, and only while the drop is
            // neither claimable nor claimed; a drop at 0 minutes keeps it hidden.
            val isInProgress = dropModel.minutesWatched > 0 && !dropModel.isClaimed && !dropModel.isClaimable
            progressBar.visibilityForBoolean(isInProgress)
            progressCaption.visibilityForBoolean(isInProgress)

            // Integer math truncates: 45 of 90 minutes gives 50, and 1 of 3 gives 33.
            val progressPercentage = dropModel.minutesWatched * 100 / dropModel.minutesRequired
            val minutesRequired = DateUtil.formatTimespanFromTimeUnit(
                dropModel.minutesRequired.toLong(),
                TimeUnit.MINUTES,
                itemView.context
            )

            progressCaption.text = itemView.context.getString(
                R.string.drop_progress_caption,
                progressPercentage,
                minutesRequired
            )
            progressBar.progress = progressPercentage

            claimDropContainer.visibilityForBoolean(dropModel.isClaimable)
            // The listener is replaced on each bind, so a recycled row never reports an earlier
            // drop; no event is pushed while the drop has no instance id.
            claimDropButton.setOnClickListener {
                dropModel.dropInstanceId?.let {
                    eventDispatcher.pushEvent(
                        InventoryAdapterBinder.ClickEvent.ClaimButtonClicked(
                            it,
                            campaignModel,
                            dropModel
                        )
                    )
                }
            }
        }

        // This is set outside the cast block, so the row click is wired even when the holder is of
        // another type.
        viewHolder.itemView.setOnClickListener {
            eventDispatcher.pushEvent(
                InventoryAdapterBinder.ClickEvent.CampaignDropClicked(
                    campaignModel,
                    dropModel,
                    benefitModel
                )
            )
        }
    }

    /**
     * Each holder the generator makes finds its views once, in its own init.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView -> MinutesWatchedDropViewHolder(itemView) }
    }

    companion object
}
