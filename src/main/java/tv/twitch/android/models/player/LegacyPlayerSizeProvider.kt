/*
 * Exposes one read-only current player size for implementers to supply.
 */
package tv.twitch.android.models.player

import tv.twitch.android.models.analytics.PlayerSize

interface LegacyPlayerSizeProvider {
    val currentPlayerSize: PlayerSize
}
