/*
 * Drives the drop details screen. At construction it picks a starting state from the drop model.
 * It later switches to a just-claimed state when the nested claim presenter reports a successful
 * claim. When a view attaches, the claim presenter is attached to the view's claims sub-delegate,
 * and button events are routed to analytics, the claim request, in-app routes or the browser. The
 * drop model never changes, and every handler reads it.
 */
package tv.twitch.android.feature.drops.inventory.details

import androidx.fragment.app.FragmentActivity
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.drops.R
import tv.twitch.android.feature.drops.inventory.InventoryDropsClaimsPresenter
import tv.twitch.android.feature.drops.router.InventoryRouterImpl
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.drops.analytics.InventoryTracker

class DropDetailsPresenter @Inject constructor(
        private val fragmentActivity: FragmentActivity,
        private val inventoryRouterImpl: InventoryRouterImpl,
        private val claimPresenter: InventoryDropsClaimsPresenter,
        private val dropModel: DropDetailsModel,
        private val inventoryTracker: InventoryTracker,
        private val browserRouter: BrowserRouter
) : RxPresenter<DropDetailsPresenter.State, DropDetailsViewDelegate>() {

    init {
        // Sets up rendering of pushed states to the view before the starting state is pushed
        // below.
        renderViewOnStateChange()

        // Lets the claim presenter receive the same lifecycle events as this presenter.
        registerSubPresenterForLifecycleEvents(claimPresenter)

        when (dropModel) {
            is DropDetailsModel.EarnableDrop -> {
                // Branch order matters: claimability is checked first. A claimable drop whose
                // start date lies in the future therefore still opens as ClaimAvailable, not
                // Blocked.
                when {
                    dropModel.isClaimable() -> {
                        inventoryTracker.onClaimButtonShownDropDetails(dropModel.dropId, dropModel.campaignId)
                        pushState(State.ClaimAvailable(dropModel))
                    }
                    // Date() is read once, at construction. A drop that starts while the screen is
                    // open stays Blocked until a new presenter is built.
                    !dropModel.hasMetPreconditions || dropModel.startDate > Date() -> {
                        pushState(State.Blocked(dropModel))
                    }
                    else -> {
                        pushState(State.InProgress(dropModel))
                    }
                }
            }
            is DropDetailsModel.ClaimedDrop -> {
                pushState(State.AlreadyClaimed(dropModel))
            }
        }

        // Only Claimed is acted on; any other claim state leaves the current state in place.
        // JustClaimed copies the account-connection flag from the claim response.
        directSubscribe(claimPresenter.stateObserver(), onNext = { claimState ->
            when (claimState) {
                is InventoryDropsClaimsPresenter.State.Claimed -> pushState(
                        State.JustClaimed(
                                dropModel,
                                claimState.dropClaimResponse.isUserAccountConnected
                        )
                )
            }
        })
    }

    /**
     * The four starting states narrow the model to the variant that can reach them. JustClaimed
     * accepts either variant because it reuses whatever model this presenter holds.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val dropModel: DropDetailsModel

        data class Blocked(override val dropModel: DropDetailsModel.EarnableDrop) : State()
        data class InProgress(override val dropModel: DropDetailsModel.EarnableDrop) : State()
        data class ClaimAvailable(override val dropModel: DropDetailsModel.EarnableDrop) : State()
        data class AlreadyClaimed(override val dropModel: DropDetailsModel.ClaimedDrop) : State()
        data class JustClaimed(override val dropModel: DropDetailsModel, val isConnected: Boolean) : State()
    }

    override fun attach(viewDelegate: DropDetailsViewDelegate) {
        super.attach(viewDelegate)
        // Hands the claims sub-delegate to the claim presenter, so it drives that part of the same
        // view.
        claimPresenter.attach(viewDelegate.dropsClaimsViewDelegate)
        directSubscribe(viewDelegate.eventObserver(), onNext = { event ->
            when (event) {
                is DropDetailsViewDelegate.Event.OnClaimButton -> {
                    // The event is tracked before the claim is requested. The campaign id is null
                    // when the model is a ClaimedDrop.
                    inventoryTracker.onDropClaimedFromDetails(dropModel.dropId, (dropModel as? DropDetailsModel.EarnableDrop)?.campaignId, dropModel.isConnected)
                    claimPresenter.requestClaim(event.dropInstanceId)
                }
                is DropDetailsViewDelegate.Event.OnCampaignDetailsButton -> {
                    inventoryRouterImpl.showDropsCampaign(fragmentActivity, event.campaignId)
                }
                is DropDetailsViewDelegate.Event.OnSeeChannelsButton -> {
                    inventoryRouterImpl.showDropsEnabledChannels(fragmentActivity, event.gameName)
                }
                is DropDetailsViewDelegate.Event.OnConnectAccountButton -> {
                    trackAccountLink()
                    browserRouter.launchBrowserWithUrl(fragmentActivity, event.connectionUrl)
                }
                is DropDetailsViewDelegate.Event.OnManageConnectionsLink -> browserRouter.launchBrowserWithUrl(fragmentActivity, event.linkUrl)
            }
        })
    }

    fun onInfoMenuItemSelected() {
        // Opens the help page by string resource id rather than by a literal URL.
        browserRouter.launchBrowserWithUrl(fragmentActivity, R.string.drops_help_url)
    }

    private fun trackAccountLink() {
        // Only claimability is checked here. A drop shown as Blocked, for example one with unmet
        // preconditions, is reported as InProgress.
        val status = when (dropModel) {
            is DropDetailsModel.EarnableDrop -> {
                if (dropModel.isClaimable()) InventoryTracker.ClaimStatus.Claimable
                else InventoryTracker.ClaimStatus.InProgress
            }
            is DropDetailsModel.ClaimedDrop -> InventoryTracker.ClaimStatus.AlreadyClaimed
        }
        inventoryTracker.onConnectAccountLink(
            status,
            dropModel.dropId,
            (dropModel as? DropDetailsModel.EarnableDrop)?.campaignId
        )
    }
}
