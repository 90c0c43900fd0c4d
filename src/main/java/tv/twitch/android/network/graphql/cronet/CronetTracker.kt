package tv.twitch.android.network.graphql.cronet

/**
 * Interface to implement functions for tracking Cronet events
 */
interface CronetTracker {
    /**
     * CronetEngineFactory calls this when the Google Play Cronet check and Cronet for GQL are both
     * enabled.
     */
    fun trackGooglePlayCronetAvailability()
}
