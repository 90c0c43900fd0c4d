/*
 * Carries the filter options for a video connection as Apollo Optional fields. Each field defaults
 * to Absent, so a field left unset stays distinct from one explicitly set to null. The equals,
 * hashCode and toString methods are written out by hand over all seven fields, which gives the
 * class value semantics like a data class.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter options for the video connection.
 */
class VideoConnectionOptionsInput(
  val filters: Optional<List<String>?> = Optional.Absent,
  val gameIDs: Optional<List<String>?> = Optional.Absent,
  /**
   * Option to include private videos.
   */
  val includePrivate: Optional<Boolean?> = Optional.Absent,
  val maxLengthSeconds: Optional<Int?> = Optional.Absent,
  val minLengthSeconds: Optional<Int?> = Optional.Absent,
  val searchRangeEndAt: Optional<String?> = Optional.Absent,
  val searchRangeStartAt: Optional<String?> = Optional.Absent,
) {
  /**
   * Two inputs are equal only when every field matches, so Absent and Present(null) in the same
   * field make them unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoConnectionOptionsInput) return false
    return filters == other.filters &&
        gameIDs == other.gameIDs &&
        includePrivate == other.includePrivate &&
        maxLengthSeconds == other.maxLengthSeconds &&
        minLengthSeconds == other.minLengthSeconds &&
        searchRangeEndAt == other.searchRangeEndAt &&
        searchRangeStartAt == other.searchRangeStartAt
  }

  /**
   * Folds the seven field hashes with multiplier 31 over the same fields equals compares, so equal
   * inputs always hash alike.
   */
  override fun hashCode(): Int {
    var result = filters.hashCode()
    result = 31 * result + gameIDs.hashCode()
    result = 31 * result + includePrivate.hashCode()
    result = 31 * result + maxLengthSeconds.hashCode()
    result = 31 * result + minLengthSeconds.hashCode()
    result = 31 * result + searchRangeEndAt.hashCode()
    result = 31 * result + searchRangeStartAt.hashCode()
    return result
  }

  override fun toString(): String =
    "VideoConnectionOptionsInput(" +
        "filters=$filters, gameIDs=$gameIDs, includePrivate=$includePrivate, maxLengthSeconds=$maxLengthSeconds, " +
        "minLengthSeconds=$minLengthSeconds, searchRangeEndAt=$searchRangeEndAt, " +
        "searchRangeStartAt=$searchRangeStartAt)"
}
