package tv.twitch.android.models

/**
 * Represents either a successfully loaded offline banner, or an error.
 */
sealed class OfflineBannerResponse {
    /**
     * Represents a successful load of an offline banner.
     *
     * @param offlineBannerUrl The URL for the offline banner image.
     */
    data class Success(val offlineBannerUrl: String) : OfflineBannerResponse()

    /**
     * Represents an error loading an offline banner.
     *
     * @param error The [OfflineBannerErrorType] of the failure.
     */
    data class Error(val error: OfflineBannerErrorType) : OfflineBannerResponse()
}
