/*
 * Wraps a game model with optional impression tracking info and gives it value equality, so two
 * wrappers are equal when both fields are equal.
 */
package tv.twitch.android.shared.ui.cards.game

import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.base.GameModelBase

class LiveGameViewModel(
    val gameModel: GameModelBase,
    val trackingInfo: ItemImpressionTrackingInfo? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveGameViewModel) {
            return false
        }
        if (gameModel != other.gameModel) {
            return false
        }
        if (trackingInfo != other.trackingInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = gameModel.hashCode()
        // A null tracking info hashes as 0, which keeps the hash consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveGameViewModel(gameModel=$gameModel, trackingInfo=$trackingInfo)"
    }
}
