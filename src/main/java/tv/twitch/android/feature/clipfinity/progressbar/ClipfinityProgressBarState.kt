/*
 * Carries one playback snapshot from the consumer to the presenter: clip length and current
 * position in whole seconds, plus the player state, compared by value.
 */
package tv.twitch.android.feature.clipfinity.progressbar

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.shared.player.models.PlayerPresenterState

class ClipfinityProgressBarState(val durationInSeconds: Int, val timeStampInSeconds: Int, val playerState: PlayerPresenterState) :
    PresenterState {

    /**
     * Two snapshots are equal only when all three fields match; the identity check short-circuits
     * first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipfinityProgressBarState) return false

        if (durationInSeconds != other.durationInSeconds) return false
        if (timeStampInSeconds != other.timeStampInSeconds) return false
        if (playerState != other.playerState) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, so snapshots that are equal under equals hash
     * alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = durationInSeconds
        result = 31 * result + timeStampInSeconds
        result = 31 * result + playerState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClipfinityProgressBarState(durationInSeconds=$durationInSeconds, timeStampInSeconds=$timeStampInSeconds, playerState=$playerState)"
    }
}
