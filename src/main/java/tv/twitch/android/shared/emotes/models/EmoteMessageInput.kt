/*
 * Carries an emote code, its id and a recently-used flag as one immutable value.
 */
package tv.twitch.android.shared.emotes.models

data class EmoteMessageInput(val code: String, val emoteId: String, val isFromRecentlyUsed: Boolean)
