/*
 * Maps the offline banner query to a result. It returns success with the image URL,
 * banner-not-available when a user exists without one, and unknown when no user came back.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.OfflineBannerErrorType
import tv.twitch.android.models.OfflineBannerResponse
import tv.twitch.gql.OfflineBannerQuery

class CreatorHomeParser @Inject constructor() {

    fun parseOfflineBannerUrl(data: OfflineBannerQuery.Data): OfflineBannerResponse {
        return data.user?.offlineImageURL?.let {
            OfflineBannerResponse.Success(it)
        } ?: data.user?.let {
            OfflineBannerResponse.Error(OfflineBannerErrorType.BannerNotAvailable)
        } ?: OfflineBannerResponse.Error(OfflineBannerErrorType.Unknown)
    }
}
