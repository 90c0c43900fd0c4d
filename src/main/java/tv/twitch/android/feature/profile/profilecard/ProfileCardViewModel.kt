/*
 * Immutable display data for the profile card, shared by both ProfileCardState variants; the
 * nullable fields such as banner, bio, viewer count and creator color may be absent.
 */
package tv.twitch.android.feature.profile.profilecard

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.SocialMediaLink

/**
 * streamBadgeTextResId holds a string resource id and creatorColor a packed color int, as their
 * annotations require.
 */
data class ProfileCardViewModel(
    val bannerImageUrl: String?,
    val profileImageUrl: String?,
    val channelName: String,
    val showVerifiedPartnerView: Boolean,
    val followerCount: Int,
    val bioText: String?,
    private val showDashboard: Boolean,
    val isLive: Boolean,
    @StringRes val streamBadgeTextResId: Int,
    val viewerCount: Int?,
    val statusMessage: CharSequence,
    val showReferralLinkButton: Boolean,
    val socialMediaLinks: List<SocialMediaLink>,
    val heroPreset: HeroPreset,
    @ColorInt val creatorColor: Int?,
)
