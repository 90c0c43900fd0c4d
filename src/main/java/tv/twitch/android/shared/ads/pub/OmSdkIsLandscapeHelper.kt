package tv.twitch.android.shared.ads.pub

/**
 * Helper to determine if device is considered to be in landscape mode for OM SDK purposes.
 */
interface OmSdkIsLandscapeHelper {
    /**
     * Implementations here either delegate to Experience.Helper or always return false.
     */
    fun isLandscape(): Boolean
}
