package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input for filtering stream recommendation results
 */
data class StreamRecommendationsFilters(
  /**
   * List of category IDs to include
   */
  val categoryIDs: Optional<List<String?>?> = Optional.Absent,
)
