package bttv.emote

/**
 * URLs of third-party emotes. No third-party emote source is part of this app, so no id is known
 * here and callers fall back to the platform's own emote URL.
 */
object EmoteUrlUtil {

    /**
     * The image URL of the third-party emote [emoteId] for the animation [setting] (the
     * caller's static/default setting), or null when [emoteId] is not a third-party emote.
     */
    @JvmStatic
    fun getEmoteUrl(emoteId: String, setting: Enum<*>?): String? = null
}
