/*
 * Holds message pieces, split at AutoMod ranges, between parsing stages.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.model.AutoModFlags

internal sealed class IntermediateToken {
    data class Parseable(val text: String) : IntermediateToken()
    data class AutoMod(val text: String, val flags: AutoModFlags) : IntermediateToken()
}
