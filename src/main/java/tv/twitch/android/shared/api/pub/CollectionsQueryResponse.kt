package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.CollectionModel

/**
 * This class represents a response to a query request. A [CollectionsQueryResponse] instance
 * will only represent a single page of data.
 */
data class CollectionsQueryResponse(
    val collections: List<CollectionModel>,
    val hasMoreCollections: Boolean,
    val lastCursor: String?
)
