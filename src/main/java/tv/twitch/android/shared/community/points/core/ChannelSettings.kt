/*
 * Immutable value holding a points balance, free-redemption flag, icon, points name and optional
 * image URL.
 */
package tv.twitch.android.shared.community.points.core

import tv.twitch.android.shared.community.points.tray.Icon

data class ChannelSettings(
    val balance: Int,
    val canRedeemRewardsForFree: Boolean,
    val icon: Icon,
    val pointsName: String,
    val imageUrl: String? = null,
)
