package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.streams.StreamModelBase

/**
 * Represents a page of streams, along with a possible pagination cursor.
 */
data class PaginatedStreamResponse(
    val streams: List<StreamModelBase>,
    val cursor: String?,
    val hasNextPage: Boolean,
)
