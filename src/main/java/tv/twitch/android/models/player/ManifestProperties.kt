/*
 * Groups settings for a manifest request; only cdmValue, source quality, player type,
 * implementation and adsEncodedClientMetadata lack defaults, so callers may pass just those five.
 */
package tv.twitch.android.models.player

data class ManifestProperties(
    val cdmValue: String?,
    val includeSourceQuality: Boolean,
    val videoRequestPlayerType: VideoRequestPlayerType,
    val playerImplementation: PlayerImplementation,
    val debugProperties: ManifestDebugProperties? = null,
    val raidId: String? = null,
    val playSessionId: String? = null,
    val warpSupported: Boolean = false,
    val deviceType: String? = null,
    val make: String? = null,
    val model: String? = null,
    val os: String? = null,
    val adsEncodedClientMetadata:String,
)
