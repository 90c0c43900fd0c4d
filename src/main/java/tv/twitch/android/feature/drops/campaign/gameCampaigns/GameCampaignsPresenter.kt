/*
 * Shows a fixed list of drop campaigns injected under the GAME_CAMPAIGNS name. attach connects the
 * adapter and impression tracker to the view, then pushes Empty or Loaded depending on whether
 * that list has entries. The view-and-state subscription made in init turns Loaded into adapter
 * rows and renders the matching list state. Row clicks come back through the event dispatcher that
 * every row shares and open the campaign by id. The impression listener reports each campaign id
 * at most once per presenter, and only while the presenter is active. The info menu action opens
 * the drops help URL.
 */
package tv.twitch.android.feature.drops.campaign.gameCampaigns

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.drops.R
import tv.twitch.android.feature.drops.campaign.EmptyCampaignsRecyclerItem
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.shared.api.pub.drops.DropsCampaignStatus
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.drops.analytics.InventoryTracker
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.feature.drops.dagger.DropCampaignModule

/**
 * This is the only section key used. bindCampaignsToAdapter clears all sections before adding it,
 * so binding again replaces the rows instead of appending to them.
 */
private const val GAME_CAMPAIGNS_SECTION_KEY = "GameCampaigns"

class GameCampaignsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val browserRouter: BrowserRouter,
    private val inventoryTracker: InventoryTracker,
    private val listAdapter: TwitchSectionAdapter,
    private val impressionTracker: ImpressionTracker,
    private val inventoryRouter: InventoryRouter,
    private val coreDateUtil: CoreDateUtil,
    private val campaignClickEventDispatcher: EventDispatcher<GameCampaignsRecyclerItem.ClickEvent>,
    @Named(DropCampaignModule.GAME_CAMPAIGNS) private val gameCampaigns: List<UserDropCampaignModel>
) : RxPresenter<GameCampaignsPresenter.GameCampaignsPresenterState, ContentListViewDelegate>() {

    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.setAdapter(listAdapter)
        viewDelegate.addImpressionTracker(impressionTracker)

        // With an empty list, Empty maps to ListViewState.Empty and the adapter is never bound.
        // With three campaigns, Loaded produces three rows.
        if(gameCampaigns.isEmpty()) {
            pushState(GameCampaignsPresenterState.Empty)
        } else {
            pushState(GameCampaignsPresenterState.Loaded(gameCampaigns))
        }
    }

    fun onInfoMenuItemSelected() {
        browserRouter.launchBrowserWithUrl(activity, R.string.drops_help_url)
    }

    /**
     * The listener is held as a property so that its set of reported ids lasts across scrolls for
     * the whole life of the presenter.
     */
    private val impressionTrackerListener = object : ImpressionTracker.Listener {
        // Each campaign's render is reported only once
        private val alreadyTrackedImpressions = LinkedHashSet<String>()

        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
            // Items seen while the presenter is inactive are dropped without being recorded, so
            // they can still be reported when they are seen again later.
            if(!isActive()) {
                return
            }

            viewedItems.mapNotNull { it.recyclerAdapterItem as? GameCampaignsRecyclerItem }.let {
                it.forEach { recyclerItem ->
                    if(alreadyTrackedImpressions.add(recyclerItem.campaignModel.id)) {
                        inventoryTracker.onAvailableCampaignRendered(recyclerItem.campaignModel)
                    }
                }
            }
        }
    }

    init {
        // The when covers the sealed state exhaustively, so adding a new state requires a branch
        // here before it will compile.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            val listViewState = when (state) {
                is GameCampaignsPresenterState.Loaded -> {
                    bindCampaignsToAdapter(state.campaigns)
                    ListViewState.Loaded
                }
                is GameCampaignsPresenterState.Empty -> ListViewState.Empty
            }
            viewDelegate.render(listViewState)
        }
        // Every row gets this same dispatcher, so clicks from all rows arrive here. Only
        // OnCampaignClicked is acted on, and it opens the campaign by its id.
        campaignClickEventDispatcher.eventObserver()
            .directSubscribe { event ->
                if (event is GameCampaignsRecyclerItem.ClickEvent.OnCampaignClicked) {
                    inventoryRouter.showDropsCampaign(activity, event.campaignModel.id)
                }
            }

        // The listener is set at construction, before attach adds the tracker to the view.
        impressionTracker.setListener(impressionTrackerListener)
    }

    private fun bindCampaignsToAdapter(campaigns: List<UserDropCampaignModel>) {
        listAdapter.clearSections()
        // attach pushes Loaded only for a non-empty list. This placeholder, which uses the ACTIVE
        // status, appears only if Loaded is pushed with an empty list.
        val recyclerItems = if (campaigns.isEmpty()) {
            listOf(
                EmptyCampaignsRecyclerItem(
                    activity,
                    DropsCampaignStatus.ACTIVE
                )
            )
        } else {
            campaigns.map { campaignModel ->
                GameCampaignsRecyclerItem(
                    activity,
                    campaignModel,
                    campaignClickEventDispatcher,
                    coreDateUtil
                )
            }
        }

        // All rows go into one section with its header set to never show.
        listAdapter.addContentSection(
            GAME_CAMPAIGNS_SECTION_KEY,
            recyclerItems,
            HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW)
        )
    }

    /**
     * Loaded carries the campaigns to render. Empty carries no data, so it is a singleton object.
     */
    sealed class GameCampaignsPresenterState : PresenterState {
        data class Loaded(val campaigns: List<UserDropCampaignModel>) :
            GameCampaignsPresenterState()
        object Empty : GameCampaignsPresenterState()
    }
}
