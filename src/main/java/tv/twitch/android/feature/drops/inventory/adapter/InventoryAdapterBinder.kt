/*
 * Fills a sectioned list adapter with the drops inventory: an explainer, then in-progress
 * campaigns, then claimed drops. Click events are exposed by delegating to the injected
 * dispatcher. Every row item gets that same dispatcher, so taps on rows reach whoever listens on
 * this binder. Each bind clears all sections first, so calling bindDropsAndCampaigns again
 * rebuilds the list rather than appending to it.
 */
package tv.twitch.android.feature.drops.inventory.adapter

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.feature.drops.R
import tv.twitch.android.feature.drops.inventory.adapter.InventoryAdapterBinder.ClickEvent
import tv.twitch.android.shared.api.pub.drops.DropBenefitModel
import tv.twitch.android.shared.api.pub.drops.DropRewardModel
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.ui.elements.list.SimpleTextRecyclerItem

class InventoryAdapterBinder @Inject constructor(
    private val context: Context,
    val adapter: TwitchSectionAdapter,
    private val eventDispatcher: EventDispatcher<ClickEvent>
) : IEventDispatcher<ClickEvent> by eventDispatcher {

    sealed class ClickEvent {
        data class InventoryDropClicked(val dropModel: DropRewardModel) : ClickEvent()
        data class CampaignDropClicked(
            val campaignModel: UserDropCampaignModel,
            val dropModel: TimeBasedDropModel,
            val benefitModel: DropBenefitModel
        ) : ClickEvent()
        data class ClaimButtonClicked(val dropInstanceId: String,
                                      val campaignModel: UserDropCampaignModel,
                                      val dropModel: TimeBasedDropModel) : ClickEvent()
    }

    /**
     * Section order is fixed. The explainer always comes first. A meta header plus one section per
     * campaign follow only when campaigns exist. A meta header plus one inventory section follow
     * only when drops exist. With both lists empty, only the explainer remains.
     */
    fun bindDropsAndCampaigns(dropsList: List<DropRewardModel>,
                              inProgressCampaigns: List<UserDropCampaignModel>) {
        clear()
        addDropsInstructionsSection()
        if (inProgressCampaigns.isNotEmpty()) {
            addSectionMetaHeader(tv.twitch.android.core.strings.R.string.drops_in_progress)
            inProgressCampaigns.forEach { campaign ->
                addCampaignSection(campaign)
            }
        }
        if (dropsList.isNotEmpty()) {
            addSectionMetaHeader(tv.twitch.android.core.strings.R.string.drops_claimed)
            addInventorySection(dropsList)
        }
    }

    private fun addDropsInstructionsSection() {
        val headerText = context.getString(tv.twitch.android.core.strings.R.string.inventory_drop_list_explainer)

        // The explainer is a single text item whose section header is never shown, so it appears
        // as plain text at the top.
        adapter.addContentSection("info",
                listOf(SimpleTextRecyclerItem(headerText)),
                headerConfig = HeaderConfig(
                        displayConfig = SectionHeaderDisplayConfig.NEVER_SHOW))
    }

    /**
     * A meta header is its own content section, whose one item uses the list-header layout; the
     * header string also serves as the section key.
     */
    private fun addSectionMetaHeader(headerResId: Int) {
        val headerString = context.getString(headerResId)
        adapter.addContentSection(
                headerString,
                listOf(SimpleTextRecyclerItem(headerString, R.layout.drops_inventory_list_header)))
    }

    private fun addCampaignSection(model: UserDropCampaignModel) {
        // Every benefit of every time-based drop becomes one row. For example, two drops with
        // three and one benefits give four rows.
        val items = model.timeBasedDrops
                .map { drop ->
                    drop.benefits
                        .map { benefit ->
                            MinutesWatchedDropBenefitRecyclerItem(model, drop, benefit, eventDispatcher)
                        }
                }.flatten()

        // Keyed by campaign id, with the campaign name as an always-shown section header.
        adapter.addContentSection(model.id,
                items,
                headerConfig = HeaderConfig(
                        displayConfig = SectionHeaderDisplayConfig.ALWAYS_SHOW,
                        headerText = model.name))
    }

    private fun addInventorySection(list: List<DropRewardModel>) {
        val inventoryDropList = list.map { dropModel ->
            ClaimedDropRecyclerItem(dropModel, eventDispatcher)
        }

        // All claimed drops share one section under a fixed key.
        adapter.addContentSection("Inventory", inventoryDropList)
    }

    fun clear() {
        adapter.clearSections()
    }
}
