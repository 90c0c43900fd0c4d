/*
 * Display data for one outcome item: its index and details, the user's prediction state, point
 * name and icon, and a winner flag; badge URL and detail texts may be null.
 */
package tv.twitch.android.shared.community.points.models

import tv.twitch.android.shared.community.points.tray.Icon

data class MultiOptionDetailsItemModel(
        val predictionIndex: Int,
        val outcomeDetails: OutcomeDetails,
        val badgeIconUrl: String?,
        val channelPointName: String,
        val predictionUserState: PredictionUserState,
        val channelPointIcon: Icon,
        val isWinner: Boolean,
        val detailText: String?,
        val detailSubtext: String?
)
