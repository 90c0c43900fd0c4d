/*
 * Bundles the first page of followed games and live streams; only streams carry a cursor, games
 * just a may-have-more flag.
 */
package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.GameModel
import tv.twitch.android.models.streams.StreamModelContainer

data class FollowedFirstPageContent(
    val games: List<GameModel>,
    val mayHaveMoreGames: Boolean,
    val streams: List<StreamModelContainer.LiveStreamModel>,
    val hasMoreStreams: Boolean,
    val streamsCursor: String?
)
