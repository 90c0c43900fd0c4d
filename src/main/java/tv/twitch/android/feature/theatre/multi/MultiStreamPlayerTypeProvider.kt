package tv.twitch.android.feature.theatre.multi

import tv.twitch.android.models.multistream.MultiStreamPlayerRole
import tv.twitch.android.models.player.VideoRequestPlayerType

/**
 * The player type a multi-stream screen reports for the player in each role.
 */
interface MultiStreamPlayerTypeProvider {
    fun getPlayerType(role: MultiStreamPlayerRole): VideoRequestPlayerType
}
