/*
 * Runs one drop claim per requestClaim call through DropsInventoryProvider and records the outcome
 * as a State. The view observer maps that State onto the claim banner's own states.
 * InventoryPresenter also observes these states and reloads after a Claimed one. onDestroy resets
 * the state to Hidden.
 */
package tv.twitch.android.feature.drops.inventory

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.api.pub.drops.DropClaimResponse
import tv.twitch.android.shared.api.pub.drops.DropClaimStatus
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider
import tv.twitch.android.shared.drops.view.DropsClaimsViewDelegate

/**
 * Claims drops the user picks in the inventory or on a drop's details, and shows the outcome in
 * the claim banner ([DropsClaimsViewDelegate]).
 */
class InventoryDropsClaimsPresenter @Inject constructor(
    private val inventoryProvider: DropsInventoryProvider
) : RxPresenter<InventoryDropsClaimsPresenter.State, DropsClaimsViewDelegate>() {

    // Open (not sealed): screens act on the states they care about (DropDetailsPresenter only on Claimed).
    abstract class State : PresenterState {
        object Hidden : State()
        data class Claimed(val dropClaimResponse: DropClaimResponse) : State()
        object ClaimFailure : State()
    }

    init {
        // Claimed passes only whether the user's account is connected on to the banner; Hidden and
        // any other State subclass fall to else and hide it.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            viewDelegate.render(
                when (state) {
                    is State.Claimed -> DropsClaimsViewDelegate.State.ClaimedFromInventory(
                        state.dropClaimResponse.isUserAccountConnected
                    )
                    is State.ClaimFailure -> DropsClaimsViewDelegate.State.ClaimFailure
                    else -> DropsClaimsViewDelegate.State.Hidden
                }
            )
        }
    }

    fun requestClaim(dropInstanceId: String) {
        // Only CLAIM_SUCCESS counts as a success; any other status and any request error both push
        // ClaimFailure, so the banner can't tell them apart.
        asyncSubscribe(inventoryProvider.claimDrop(dropInstanceId), { response ->
            if (response.status == DropClaimStatus.CLAIM_SUCCESS) {
                pushState(State.Claimed(response))
            } else {
                pushState(State.ClaimFailure)
            }
        }, {
            pushState(State.ClaimFailure)
        }, DisposeOn.DESTROY)
    }

    override fun onDestroy() {
        // Pushed before the base teardown, so a Claimed or ClaimFailure state isn't the last one
        // left behind.
        pushState(State.Hidden)
        super.onDestroy()
    }
}
