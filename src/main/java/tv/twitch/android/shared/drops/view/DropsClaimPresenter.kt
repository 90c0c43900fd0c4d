/*
 * Shows drop claim callouts in chat for the current broadcaster's channel, lets the user claim a
 * drop and shows the outcome. While active, it listens for claim updates on the broadcaster's
 * channel and turns each into a ClaimAvailable state. A ClaimSelected event from the view sends
 * the claim request, and the response becomes Claimed or ClaimFailure. The init pipeline maps each
 * state to a view state and fires tracking as it renders. onDestroy resets to Hidden.
 */
package tv.twitch.android.shared.drops.view

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.shared.api.pub.drops.DropClaimResponse
import tv.twitch.android.shared.api.pub.drops.DropClaimStatus
import tv.twitch.android.shared.drops.analytics.DropsTracker
import tv.twitch.android.shared.drops.analytics.InventoryTracker
import tv.twitch.android.shared.drops.model.DropsClaim
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider

class DropsClaimPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val inventoryProvider: DropsInventoryProvider,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val inventoryRouter: InventoryRouter,
    private val dropsTracker: DropsTracker,
    private val inventoryTracker: InventoryTracker
) : RxPresenter<DropsClaimPresenter.State, DropsClaimsViewDelegate>() {

    init {
        // The tracking calls sit inside this mapping, so they fire each time a state is rendered
        // here, not once per claim.
        directSubscribe(viewAndStateObserver()) {
            (viewDelegate, state) ->
            viewDelegate.render(when (state) {
                is State.Hidden -> DropsClaimsViewDelegate.State.Hidden
                is State.Claimed -> {
                    // dropID may be null; the tracking call is then skipped, but the claimed view
                    // is still shown.
                    state.dropClaimResponse.dropID?.let { dropsTracker.onRenderMWDropClaimed(it) }
                    DropsClaimsViewDelegate.State.ClaimedExternal(state.dropClaimResponse.isUserAccountConnected)
                }
                is State.ClaimFailure -> {
                    dropsTracker.onRenderMWClaimFailed(state.dropClaim.dropId)

                    DropsClaimsViewDelegate.State.ClaimFailure
                }
                is State.ClaimAvailable -> {
                    inventoryTracker.onClaimButtonShownLiveChannel(state.dropClaim.dropId, state.dropClaim.channelId)
                    dropsTracker.onRenderMWClaimAvailable(state.dropClaim.dropId)
                    DropsClaimsViewDelegate.State.ClaimAvailable(state.dropClaim)
                }
            })
        }
    }

    override fun onActive() {
        super.onActive()
        // switchMap drops the previous channel's claim subscription when the broadcaster changes,
        // so claims for an old channel stop arriving.
        val claimAvailableObserver = chatPropertiesProvider.chatBroadcaster()
            .switchMap { chatChannel ->
                inventoryProvider.subscribeToClaimUpdates(chatChannel.channelInfo.id)
            }
        // Disposed when the presenter goes inactive; the next onActive builds a fresh
        // subscription, so the listeners do not pile up.
        directSubscribe(claimAvailableObserver, DisposeOn.INACTIVE) {
            dropsClaim ->
            pushState(State.ClaimAvailable(dropsClaim))
        }
    }

    override fun attach(viewDelegate: DropsClaimsViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver()) {
            event ->
            when (event) {
                is DropsClaimsViewDelegate.Event.ClaimSelected -> {
                    // Both tracking calls run before the request is sent, so they count taps
                    // whatever the outcome.
                    inventoryTracker.onDropClaimedFromChannelCallOut(event.state.dropId)
                    dropsTracker.onClaimMWDrop(event.state.dropId)
                    requestClaim(event.state)
                }
                is DropsClaimsViewDelegate.Event.InventoryClick -> inventoryRouter.showInventory(activity)
                else -> {}
            }
        }
    }

    private fun requestClaim(claim: DropsClaim) {
        // Any status other than CLAIM_SUCCESS is treated as a failure. The failure state keeps the
        // original claim so its drop id can be tracked. A response arriving after the presenter
        // goes inactive is dropped.
        asyncSubscribe(inventoryProvider.claimDrop(claim.dropInstanceId), DisposeOn.INACTIVE) { response ->
            if (response.status == DropClaimStatus.CLAIM_SUCCESS) {
                pushState(State.Claimed(response))
            } else {
                pushState(State.ClaimFailure(claim))
            }
        }
    }

    override fun onDestroy() {
        // Resets to Hidden before the base class teardown runs.
        pushState(State.Hidden)
        super.onDestroy()
    }

    /**
     * Hidden is the only state with no data; ClaimFailure holds the claim that was tried, while
     * Claimed holds the server response.
     */
    sealed class State : PresenterState {
        object Hidden : State()
        data class ClaimAvailable(val dropClaim: DropsClaim) : State()
        data class Claimed(val dropClaimResponse: DropClaimResponse) : State()
        data class ClaimFailure(val dropClaim: DropsClaim) : State()
    }
}
