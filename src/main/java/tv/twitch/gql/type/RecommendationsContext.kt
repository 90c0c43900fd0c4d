/*
 * Holds the context values for a recommendations request. Each value is wrapped in Apollo's
 * Optional, so Absent, the default for every field, can be told apart from Present with a null
 * value. Callers name only the fields they know and leave the rest Absent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * As a data class, two contexts with the same Present and Absent values compare equal. copy can
 * change one field while keeping the others.
 */
data class RecommendationsContext(
    val appWindowHeight: Optional<Int?> = Optional.Absent,
    val appWindowWidth: Optional<Int?> = Optional.Absent,
    val categoryID: Optional<String?> = Optional.Absent,
    val channelID: Optional<String?> = Optional.Absent,
    val channelLanguage: Optional<String?> = Optional.Absent,
    val channelUptime: Optional<Int?> = Optional.Absent,
    val clientApp: Optional<String?> = Optional.Absent,
    val country: Optional<String?> = Optional.Absent,
    val isChannelLive: Optional<Boolean?> = Optional.Absent,
    val lastCategoryID: Optional<String?> = Optional.Absent,
    val lastChannelID: Optional<String?> = Optional.Absent,
    val lastChannelLanguage: Optional<String?> = Optional.Absent,
    val location: Optional<String?> = Optional.Absent,
    val pageviewContent: Optional<String?> = Optional.Absent,
    val pageviewContentType: Optional<String?> = Optional.Absent,
    val pageviewLocation: Optional<String?> = Optional.Absent,
    val pageviewMedium: Optional<String?> = Optional.Absent,
    val platform: Optional<String?> = Optional.Absent,
    val previousPageviewContent: Optional<String?> = Optional.Absent,
    val previousPageviewContentType: Optional<String?> = Optional.Absent,
    val previousPageviewLocation: Optional<String?> = Optional.Absent,
    val previousPageviewMedium: Optional<String?> = Optional.Absent,
    val referrerDomain: Optional<String?> = Optional.Absent,
    val viewportHeight: Optional<Int?> = Optional.Absent,
    val viewportWidth: Optional<Int?> = Optional.Absent,
)
