/*
 * View state pairing a hype train view transition with a compact-mode flag, with equals, hashCode
 * and toString written by hand.
 */
package tv.twitch.android.shared.hypetrain.model

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class HypeTrainViewState(
    val viewTransition: HypeTrainViewTransition,
    val isInCompactMode: Boolean
) : ViewDelegateState {

    /**
     * Two states are equal only when both the transition and the compact flag match, so a change
     * in either one counts as a new state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HypeTrainViewState) {
            return false
        }

        if (viewTransition != other.viewTransition) {
            return false
        }

        if (isInCompactMode != other.isInCompactMode) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "HypeTrainViewState(viewTransition=$viewTransition, isInCompactMode=$isInCompactMode)"
    }

    /**
     * With transition hash h, compact mode gives h*31+1 and non-compact gives h*31, so states that
     * are equal always get the same hash.
     */
    override fun hashCode(): Int {
        return viewTransition.hashCode() * 31 + (if (isInCompactMode) 1 else 0)
    }
}
