/*
 * Sealed set of events that a drop item's view can emit. Each case except BannerClicked carries
 * the DropItemChange state it acts on, so a handler can match on the case and read that state.
 */
package tv.twitch.android.shared.drops.model

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.api.pub.drops.DropItemChange

sealed class DropItemViewEvent : ViewDelegateEvent {
    data class Dismiss(val currentState: DropItemChange, val isManual: Boolean) : DropItemViewEvent()
    data class Claim(val claimingState: DropItemChange.Claimable, val secondsPassedUntilClaim: Int) : DropItemViewEvent()
    data class ResumeClaimable(val claimableState: DropItemChange.Claimable) : DropItemViewEvent()
    data class DismissError(val claimFailedState: DropItemChange.ClaimFailed) : DropItemViewEvent()
    /**
     * claimedState is private, so handlers can match this case but cannot read the claimed state
     * from it.
     */
    data class ViewClaimedDrop(private val claimedState: DropItemChange.Claimed) : DropItemViewEvent()
    object BannerClicked : DropItemViewEvent()
}
