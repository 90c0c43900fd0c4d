/*
 * Holds display details, award count and last award time for a drop reward. accountLinkUrl may be
 * null.
 */
package tv.twitch.android.shared.api.pub.drops

import java.util.Date

data class DropRewardModel(
    val dropName: String,
    val benefitId: String,
    val gameName: String,
    val imageUrl: String,
    val lastAwardedAt: Date,
    val totalCount: Int,
    val isConnected: Boolean,
    val accountLinkUrl: String?
)
