/*
 * Maps each of the five known permanent emote modifiers from the query schema to the matching
 * EmoteModifier, and every other value of that enum to UNKNOWN.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.emotes.EmoteModifier
import tv.twitch.gql.type.PermanentEmoteModifier

class EmoteModelModifierParser @Inject constructor() {
    fun parseEmoteModifier(modifier: PermanentEmoteModifier) = when (modifier) {
        PermanentEmoteModifier.BLACK_WHITE -> EmoteModifier.BLACK_WHITE
        PermanentEmoteModifier.HORIZONTAL_FLIP -> EmoteModifier.HORIZONTAL_FLIP
        PermanentEmoteModifier.SUNGLASSES -> EmoteModifier.SUNGLASSES
        PermanentEmoteModifier.THINKING -> EmoteModifier.THINKING
        PermanentEmoteModifier.SQUISHED -> EmoteModifier.SQUISHED
        else -> EmoteModifier.UNKNOWN
    }
}
