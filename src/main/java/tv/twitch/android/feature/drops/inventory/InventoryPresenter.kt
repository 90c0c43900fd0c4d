/*
 * Loads the user's claimed drops and in-progress campaigns in one request on each activation, then
 * pushes Empty when both lists are empty and Loaded otherwise. The state observer binds the lists
 * to the adapter and switches the list view. Adapter clicks open the details screen with a
 * DropDetailsModel built from the clicked item, or start a claim through the claim sub-presenter.
 * That sub-presenter is attached to the view's claim banner, and its Claimed state triggers a
 * refetch. A failed fetch renders the error view directly instead of pushing a state.
 */
package tv.twitch.android.feature.drops.inventory

import androidx.fragment.app.FragmentActivity
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.feature.drops.inventory.adapter.InventoryAdapterBinder
import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel
import tv.twitch.android.feature.drops.router.InventoryRouterImpl
import tv.twitch.android.shared.drops.analytics.InventoryTracker
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * The drops inventory page: the campaigns in progress (with their claimable drops) and the drops
 * already claimed. Taps open a drop's details; a claim button claims the drop and reloads.
 */
class InventoryPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val inventoryProvider: DropsInventoryProvider,
    private val adapterBinder: InventoryAdapterBinder,
    private val claimPresenter: InventoryDropsClaimsPresenter,
    private val inventoryRouter: InventoryRouterImpl,
    private val inventoryTracker: InventoryTracker
) : RxPresenter<InventoryPresenterState, InventoryViewDelegate>() {

    /**
     * Held only so the fetch's error callback can render; it is null until attach, so an error
     * before then shows nothing.
     */
    private var viewDelegate: InventoryViewDelegate? = null

    init {
        registerSubPresenterForLifecycleEvents(claimPresenter)

        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            when (state) {
                is InventoryPresenterState.Loaded -> {
                    adapterBinder.bindDropsAndCampaigns(state.drops, state.campaigns)
                    viewDelegate.render(ListViewState.Loaded)
                }
                is InventoryPresenterState.Empty -> {
                    // Clears the adapter so rows from an earlier Loaded state don't stay behind
                    // the empty view.
                    adapterBinder.clear()
                    viewDelegate.render(ListViewState.Empty)
                }
            }
        }

        directSubscribe(adapterBinder.eventObserver()) { onClickEvent(it) }

        // A successful claim moves the drop from the campaign to the claimed list.
        directSubscribe(claimPresenter.stateObserver()) { state ->
            if (state is InventoryDropsClaimsPresenter.State.Claimed) {
                fetchInventory()
            }
        }
    }

    /**
     * The adapter is set and the claim banner attached before Loading is rendered; the list stays
     * in Loading until a fetch pushes a state or fails.
     */
    override fun attach(viewDelegate: InventoryViewDelegate) {
        super.attach(viewDelegate)
        this.viewDelegate = viewDelegate
        viewDelegate.setAdapter(adapterBinder.adapter)
        claimPresenter.attach(viewDelegate.dropsClaimsViewDelegate)
        viewDelegate.render(ListViewState.Loading)
    }

    override fun onActive() {
        super.onActive()
        // Fetches on every activation, so returning to the page reloads both lists.
        fetchInventory()
    }

    private fun fetchInventory() {
        // The result is destructured as a pair. For example, 0 drops and 0 campaigns gives Empty,
        // while 0 drops and 2 campaigns gives Loaded.
        asyncSubscribe(inventoryProvider.getCombinedInventoryAndInProgressCampaigns(), { (drops, campaigns) ->
            if (drops.isEmpty() && campaigns.isEmpty()) {
                pushState(InventoryPresenterState.Empty)
            } else {
                pushState(InventoryPresenterState.Loaded(drops, campaigns))
            }
        }, {
            // Errors bypass pushState, so the last pushed state is kept and only the list view
            // shows the error.
            viewDelegate?.render(ListViewState.Error)
        }, DisposeOn.INACTIVE)
    }

    private fun onClickEvent(event: InventoryAdapterBinder.ClickEvent) {
        when (event) {
            is InventoryAdapterBinder.ClickEvent.InventoryDropClicked -> {
                val drop = event.dropModel
                inventoryTracker.onRewardDropClicked(drop)
                // A claimed drop's details use the drop's benefitId as dropId and its totalCount
                // as the quantity.
                inventoryRouter.showDropDetails(
                    activity,
                    DropDetailsModel.ClaimedDrop(
                        dropName = drop.dropName,
                        dropId = drop.benefitId,
                        gameName = drop.gameName,
                        iconUrl = drop.imageUrl,
                        isConnected = drop.isConnected,
                        linkAccountUrl = drop.accountLinkUrl,
                        dropQuantity = drop.totalCount,
                        lastAwarded = drop.lastAwardedAt
                    )
                )
            }
            is InventoryAdapterBinder.ClickEvent.CampaignDropClicked -> {
                val campaign = event.campaignModel
                val drop = event.dropModel
                inventoryTracker.onCampaignDropClicked(drop, campaign)
                // A campaign drop takes its name and art from the benefit and its account link
                // from the campaign. isExpired is true once the campaign's endAt is before the
                // current time, and hasMetPreconditions is the inverse of isLocked.
                inventoryRouter.showDropDetails(
                    activity,
                    DropDetailsModel.EarnableDrop(
                        dropName = event.benefitModel.name,
                        dropId = drop.id,
                        gameName = campaign.gameName,
                        iconUrl = event.benefitModel.imageAssetUrl,
                        isConnected = campaign.isAccountConnected,
                        linkAccountUrl = campaign.connectionUrl,
                        dropInstanceId = drop.dropInstanceId,
                        isExpired = campaign.endAt.before(Date()),
                        campaignId = campaign.id,
                        minutesWatched = drop.minutesWatched,
                        minutesRequired = drop.minutesRequired,
                        hasMetPreconditions = !drop.isLocked,
                        startDate = drop.startAt
                    )
                )
            }
            is InventoryAdapterBinder.ClickEvent.ClaimButtonClicked -> {
                // Tracking comes first; the inventory reloads only if the claim presenter later
                // pushes Claimed.
                inventoryTracker.onDropClaimedFromInventory(event.dropModel, event.campaignModel)
                claimPresenter.requestClaim(event.dropInstanceId)
            }
        }
    }
}
