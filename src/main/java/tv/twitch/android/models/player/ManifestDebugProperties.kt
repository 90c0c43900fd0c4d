/*
 * Debug manifest overrides: an optional forced creative id and a forced-preroll flag, with key
 * constants.
 */
package tv.twitch.android.models.player

data class ManifestDebugProperties(
    val forceCreativeId: String?,
    val forcePreroll: Boolean
) {
    companion object {
        const val FORCE_CREATIVE_ID = "force_creative_id"
        const val FORCE_PREROLL = "force_preroll"
    }
}
