/*
 * Carries the optional filter and sort settings for a game query. Each field defaults to
 * Optional.Absent, so a field that was never set stays distinct from one that was given a value.
 * Equality, hashing and the readable string all cover the same six fields in declaration order.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class GameOptions(
  val includeDirectory: Optional<String> = Optional.Absent,
  val locale: Optional<String> = Optional.Absent,
  val recommendationsContext: Optional<RecommendationsContext> = Optional.Absent,
  val requestID: Optional<String> = Optional.Absent,
  val sort: Optional<GameSort> = Optional.Absent,
  val tags: Optional<List<String>> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Once this type check passes, other is smart-cast to GameOptions, which lets the
    // field-by-field comparisons below read its properties.
    if (other !is GameOptions) {
      return false
    }
    if (includeDirectory != other.includeDirectory) {
      return false
    }
    if (locale != other.locale) {
      return false
    }
    if (recommendationsContext != other.recommendationsContext) {
      return false
    }
    if (requestID != other.requestID) {
      return false
    }
    if (sort != other.sort) {
      return false
    }
    if (tags != other.tags) {
      return false
    }
    return true
  }

  /**
   * Combines the same fields that equals compares, so equal options always get equal hashes.
   */
  override fun hashCode(): Int {
    // The hash starts from the first field and multiplies by 31 before adding each later field, so
    // swapping two field values usually changes the result.
    var result = includeDirectory.hashCode()
    result = 31 * result + locale.hashCode()
    result = 31 * result + recommendationsContext.hashCode()
    result = 31 * result + requestID.hashCode()
    result = 31 * result + sort.hashCode()
    result = 31 * result + tags.hashCode()
    return result
  }

  override fun toString(): String =
      "GameOptions(includeDirectory=$includeDirectory, locale=$locale, recommendationsContext=$recommendationsContext, requestID=$requestID, sort=$sort, tags=$tags)"
}
