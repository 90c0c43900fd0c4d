/*
 * Builds emote image URLs and picker descriptors from the animated-emotes experiment flag and the
 * user's chat setting. With the flag off, the public methods defer to EmoteUrlUtil. With it on,
 * they go through generateAnimatedEmoteUrl, which resolves an animation setting, theme and scale,
 * and prefers the result of the imported BttvEmoteUrlUtil over a URL built on EMOTE_BASE_URL.
 */
package tv.twitch.android.shared.emotes.utils

import android.content.Context
import javax.inject.Inject
import bttv.emote.EmoteUrlUtil as BttvEmoteUrlUtil
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.shared.chat.settings.preferences.ChatSettingsPreferencesFile
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.util.EmoteUrlUtil

class AnimatedEmotesUrlUtil @Inject constructor(
    private val context: Context,
    private val animatedEmotesExperiment: AnimatedEmotesExperiment,
    private val themeManagerWrapper: ThemeManagerWrapper,
    private val chatSettingsPreferencesFile: ChatSettingsPreferencesFile,
    private val animatedEmotesPresenterUtils: AnimatedEmotesPresenterUtils
) {
    /**
     * The value string becomes a path segment of the built URL, so DEFAULT and STATIC produce
     * different paths.
     */
    enum class EmoteUrlAnimationSetting(val value: String) {
        DEFAULT("default"), STATIC("static")
    }

    data class EmoteUrlDetails(
        val emoteUrl: String,
        val animationSetting: EmoteUrlAnimationSetting
    )

    /**
     * Returns a new list in the same order, and an empty input gives an empty list; each item is
     * copied with only its descriptor and URL replaced, using the injected context.
     */
    fun updateEmoteUrlsWithAnimationSettings(emotes: List<ChannelEmoteUiModel>): List<ChannelEmoteUiModel> {
        return emotes.map {
            it.copy(
                emoteImageDescriptor = getEmoteDescriptorBasedOnAssetType(it.assetType),
                url = getEmoteUrl(context, it.id)
            )
        }
    }

    fun getEmoteUrl(context: Context, emoticonId: String): String {
        // With the flag on, the animation setting comes from the chat preference and the scale
        // from screen density.
        return if (animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled) {
            generateAnimatedEmoteUrl(context, emoticonId).emoteUrl
        } else {
            EmoteUrlUtil.getEmoteUrl(context, emoticonId)
        }
    }

    fun generateEmoteUrl(
        context: Context,
        emoticonId: String,
        scale: Float,
        animationSetting: EmoteUrlAnimationSetting? = null
    ): EmoteUrlDetails {
        return if (animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled) {
            generateAnimatedEmoteUrl(context, emoticonId, animationSetting, scale)
        } else {
            // With the flag off, STATIC is always reported, even when animationSetting asked for
            // DEFAULT.
            EmoteUrlDetails(
                EmoteUrlUtil.generateEmoteUrl(emoticonId, scale),
                EmoteUrlAnimationSetting.STATIC
            )
        }
    }

    /**
    Debug helper that builds BetterTTV emote URLs
     */
    fun generateBttvEmoteUrlForDebug(
        context: Context,
        emoticonId: String,
        animationSetting: EmoteUrlAnimationSetting? = null
    ): EmoteUrlDetails {
        // A STATIC request goes through the regular path with STATIC forced; null or DEFAULT
        // returns a fixed-format URL marked DEFAULT.
        return if (animationSetting == EmoteUrlAnimationSetting.STATIC) generateAnimatedEmoteUrl(
            context, emoticonId, EmoteUrlAnimationSetting.STATIC
        )
        else {
            // Only density above 2 picks "3x", so 2.625 gives "3x" while exactly 2.0 gives "2x".
            val num = if (context.resources.displayMetrics.density > 2) "3x" else "2x"
            EmoteUrlDetails(
                "https://cdn.betterttv.net/emote/$emoticonId/$num",
                EmoteUrlAnimationSetting.DEFAULT
            )
        }

    }

    private fun generateAnimatedEmoteUrl(
        context: Context,
        emoticonId: String,
        animationSetting: EmoteUrlAnimationSetting? = null,
        scale: Float? = null
    ): EmoteUrlDetails {
        // An explicit setting wins; otherwise it is DEFAULT if the user enabled animated emotes in
        // chat settings, else STATIC.
        val setting = animationSetting
            ?: if (chatSettingsPreferencesFile.isAnimatedEmotesEnabled) EmoteUrlAnimationSetting.DEFAULT else EmoteUrlAnimationSetting.STATIC
        val isNightMode = themeManagerWrapper.isNightModeEnabled(context)
        val theme = if (isNightMode) "dark" else "light"
        // A caller-given scale is used as is; only a null scale is derived from screen density.
        val emoteScale = scale ?: EmoteUrlUtil.calculateScaleBasedOnScreenDensity(context)
        /**
        A BTTV emote URL takes precedence over the Twitch CDN URL
         */
        val url =
            BttvEmoteUrlUtil.getEmoteUrl(emoticonId, setting) ?: "$EMOTE_BASE_URL$emoticonId/${setting.value}/$theme/$emoteScale"
        // The resolved setting is returned, not the possibly null argument; for id 25, STATIC,
        // light theme and scale 1.0f, the fallback URL ends in 25/static/light/1.0.
        return EmoteUrlDetails(url, setting)
    }

    /**
     * Gives ANIMATED only for animated asset types while the experiment is on and the user has
     * turned animated emotes off, which are the emotes whose URLs use the static setting.
     */
    private fun getEmoteDescriptorBasedOnAssetType(assetType: EmoteModelAssetType): EmoteImageDescriptor {
        /**
        Show an animated icon
         */
        return if (animatedEmotesPresenterUtils.shouldDisplayAnimationIcon(assetType)) {
            EmoteImageDescriptor.ANIMATED
        } else {
            EmoteImageDescriptor.NONE
        }
    }

    companion object {
        private const val EMOTE_BASE_URL = "https://static-cdn.jtvnw.net/emoticons/v2/"
    }
}
