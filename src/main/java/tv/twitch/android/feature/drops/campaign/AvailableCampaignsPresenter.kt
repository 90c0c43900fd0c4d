/*
 * Drives a sectioned list of drop campaigns grouped by game. Once a view attaches, each emission
 * from the inventory provider becomes an Empty or Loaded state. The view-and-state subscription
 * then rebuilds the adapter sections for Loaded and renders the matching list state. Clicks arrive
 * through the shared event dispatcher and open either a single campaign or a list of a game's
 * campaigns. An impression listener reports each single-campaign item once as it scrolls into
 * view.
 */
package tv.twitch.android.feature.drops.campaign

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList
import javax.inject.Inject
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.shared.api.pub.drops.DropsCampaignStatus
import tv.twitch.android.shared.api.pub.drops.GameMappedCampaignModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.drops.analytics.InventoryTracker
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.SimpleTextRecyclerItem
import tv.twitch.android.util.CoreDateUtil

class AvailableCampaignsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val inventoryProvider: DropsInventoryProvider,
    private val listAdapter: TwitchSectionAdapter,
    private val campaignClickEventDispatcher: EventDispatcher<AvailableCampaignsRecyclerItem.ClickEvent>,
    private val inventoryTracker: InventoryTracker,
    private val impressionTracker: ImpressionTracker,
    private val inventoryRouter: InventoryRouter,
    private val coreDateUtil: CoreDateUtil,
    private val buildConfigUtil: BuildConfigUtil
) : RxPresenter<AvailableCampaignsPresenter.AvailableCampaignPresenterState, ContentListViewDelegate>() {

    /**
     * Reports rendered campaigns after scrolling stops and is skipped while the presenter is
     * inactive. Only items holding exactly one campaign are reported.
     */
    private val impressionTrackerListener = object : ImpressionTracker.Listener {
        // Holds the campaign ids already reported for the presenter's lifetime, so a campaign
        // scrolled into view again is not reported twice.
        private val alreadyTrackedImpressions = mutableSetOf<String>()

        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
            if (!isActive) return

            viewedItems.forEach { item ->
                val recyclerItem = item.recyclerAdapterItem
                if (recyclerItem is AvailableCampaignsRecyclerItem) {
                    if (recyclerItem.campaignModel.campaigns.size == 1) {
                        val dropCampaign = recyclerItem.campaignModel.campaigns.first() as UserDropCampaignModel
                        // add returns false for an id already in the set, so only the first
                        // sighting is tracked.
                        if (alreadyTrackedImpressions.add(dropCampaign.id)){
                            inventoryTracker.onAvailableCampaignRendered(dropCampaign)
                        }
                    }
                }
            }
        }
    }

    init {
        directSubscribe(viewAndStateObserver()) { viewAndState ->
            val (viewDelegate, state) = viewAndState

            // Loaded rebuilds all adapter sections before rendering, while Empty renders the empty
            // view and leaves the existing sections as they are.
            val campaignsState = when (state) {
                is AvailableCampaignPresenterState.Loaded -> {
                    bindCampaignsToAdapter(state.campaigns)
                    ListViewState.Loaded
                }
                AvailableCampaignPresenterState.Empty -> ListViewState.Empty
            }

            // Rendering follows binding, so the list shows Loaded only after its sections exist.
            viewDelegate.render(campaignsState)
        }

        directSubscribe(campaignClickEventDispatcher.eventObserver()) { event ->
            if (event is AvailableCampaignsRecyclerItem.ClickEvent.OnCampaignClicked) {
                // A game with one campaign opens that campaign directly by its id. A game with
                // several campaigns opens a screen listing them, passed as a parcelable list in a
                // Bundle.
                if (event.campaignModel.campaigns.size == 1){
                    inventoryRouter.showDropsCampaign(
                            activity = activity,
                            campaignId = (event.campaignModel.campaigns.first() as UserDropCampaignModel).id
                    )
                } else {
                    val gameCampaigns = Bundle()
                    // putParcelableArrayList takes an ArrayList, so the campaign list is copied
                    // into a new one.
                    gameCampaigns.putParcelableArrayList(
                            "parcelableGameCampaigns",
                            ArrayList(event.campaignModel.campaigns)
                    )

                    inventoryRouter.showGameCampaigns(
                            activity = activity,
                            inputData = gameCampaigns,
                    )
                }
            }
        }
        // The listener is registered once here, while attach only adds the tracker to each view
        // delegate.
        impressionTracker.setListener(impressionTrackerListener)
    }

    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)

        // The same adapter is reused across attaches, and its sections come only from
        // bindCampaignsToAdapter.
        viewDelegate.setAdapter(listAdapter)
        viewDelegate.addImpressionTracker(impressionTracker)

        // Observe and push drop campaign updates
        asyncSubscribe(inventoryProvider.gameMappedCampaigns) { campaigns ->
            if (campaigns.isEmpty()) {
                pushState(AvailableCampaignPresenterState.Empty)
            } else {
                // The provider emits a map, whose values are ordered by firstStartAt ascending.
                // For example, games starting at 5 and 2 become [2, 5], and this order carries
                // into every section.
                val sortedCampaigns = campaigns.values.sortedBy { it.firstStartAt }
                pushState(AvailableCampaignPresenterState.Loaded(sortedCampaigns))
            }
        }
    }

    private fun bindCampaignsToAdapter(sortedCampaigns: List<GameMappedCampaignModel>) {
        // Clearing first makes each Loaded state replace the list rather than append duplicate
        // sections.
        listAdapter.clearSections()

        // The region notice is always the first section. It is followed by TEST (in debug builds,
        // and only when present), then ACTIVE and EXPIRED.
        addTextHeader()

        if (buildConfigUtil.isDebugConfigEnabled) {
            if (sortedCampaigns.any { it.status == DropsCampaignStatus.TEST }) {
                addContentSectionByStatus(DropsCampaignStatus.TEST, sortedCampaigns)
            }
        }
        // ACTIVE is always added, falling back to a placeholder item when it has no campaigns (the
        // placeholder serves ACTIVE alone); EXPIRED, like TEST, only when it has campaigns.
        addContentSectionByStatus(DropsCampaignStatus.ACTIVE, sortedCampaigns)
        if (sortedCampaigns.any { it.status == DropsCampaignStatus.EXPIRED }) {
            addContentSectionByStatus(DropsCampaignStatus.EXPIRED, sortedCampaigns)
        }
    }

    private fun addTextHeader() {
        val sectionModels = listOf(
                SimpleTextRecyclerItem(activity.getString(R.string.region_drops_unavailable))
        )
        listAdapter.addSection(ContentAdapterSection(sectionModels))
    }

    private fun addContentSectionByStatus(
        status: DropsCampaignStatus,
        sortedCampaigns: List<GameMappedCampaignModel>,
    ) {
        // filter keeps the firstStartAt order from the caller.
        val campaignsInSection = sortedCampaigns.filter { it.status == status }.toMutableList()

        val models = when {
            campaignsInSection.isNotEmpty() -> {
                campaignsInSection.map {
                    AvailableCampaignsRecyclerItem(
                        it,
                        campaignClickEventDispatcher,
                        coreDateUtil
                    )
                }
            }
            // If the user doesn't have any campaigns for the content section then we should still
            // display an empty section with an overview of the content section
            else -> listOf(EmptyCampaignsRecyclerItem(activity, status))
        }

        // The status name keys the section, and its header is always shown, even for a section
        // holding only the placeholder item.
        listAdapter.addContentSection(status.toString(), models, HeaderConfig(
            SectionHeaderDisplayConfig.ALWAYS_SHOW,
            getContentSectionTitle(status)
        ))
    }

    /**
     * Only TEST, ACTIVE and EXPIRED have titles, and any other status throws.
     * bindCampaignsToAdapter only passes these three.
     */
    private fun getContentSectionTitle(status: DropsCampaignStatus): String =
        when (status) {
            DropsCampaignStatus.TEST -> activity.getString(R.string.test_campaigns)
            DropsCampaignStatus.ACTIVE -> activity.getString(R.string.open_campaigns)
            DropsCampaignStatus.EXPIRED -> activity.getString(R.string.expired_campaigns)
            else -> throw IllegalStateException("Invalid content section: $status")
        }

    /**
     * View-facing state: Empty when the provider's map has no entries, otherwise Loaded with the
     * sorted game campaigns.
     */
    sealed class AvailableCampaignPresenterState : PresenterState {
        object Empty : AvailableCampaignPresenterState()
        data class Loaded(val campaigns: List<GameMappedCampaignModel>) : AvailableCampaignPresenterState()
    }
}
