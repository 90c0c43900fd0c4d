/*
 * Always reports PlayerSize.Background as the current player size, which is fixed at construction.
 */
package tv.twitch.android.feature.background.audio

import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.LegacyPlayerSizeProvider

class BackgroundPlayerSizeProvider : LegacyPlayerSizeProvider {
    override val currentPlayerSize: PlayerSize = PlayerSize.Background
}
