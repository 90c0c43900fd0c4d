/*
 * Groups a clip id, content type, profile response and starting page scope as one value.
 */
package tv.twitch.android.feature.profile

import tv.twitch.android.models.profile.ProfileResponseModel

data class ProfileViewPagerBundle(
    val clipId: String?,
    val contentType: String?,
    val profileResponse: ProfileResponseModel,
    val profileScope: ProfileScope
)
