package tv.twitch.android.core.resources

import android.content.Context

/**
 * Width-to-height ratios of the app's images.
 */
object AspectRatioUtils {
    private const val VIDEO_ASPECT_RATIO = 16f / 9f
    private const val AVATAR_ASPECT_RATIO = 1f
    private const val GAME_BOX_ART_ASPECT_RATIO = 3f / 4f

    /**
     * Thumbnails and players are 16:9.
     */
    @JvmStatic
    fun getVideoAspectRatio(context: Context): Float = VIDEO_ASPECT_RATIO

    @JvmStatic
    fun getAvatarAspectRatio(context: Context): Float = AVATAR_ASPECT_RATIO

    /**
     * Game box art is portrait, 3:4.
     */
    @JvmStatic
    fun getGameBoxArtAspectRatio(context: Context): Float = GAME_BOX_ART_ASPECT_RATIO
}
