/*
 * Models the CollectionsOptions input as three optional fields compared by value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field defaults to Optional.Absent, so a field left unset stays distinct from one set
 * explicitly, including Present(null) for withVideoID.
 */
class CollectionsOptions(
  val excludeAnchor: Optional<Boolean> = Optional.Absent,
  val includeEmpty: Optional<Boolean> = Optional.Absent,
  val withVideoID: Optional<String?> = Optional.Absent
) {
  /**
   * Returns true at once for the same instance, then compares the three fields in order and
   * returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectionsOptions) return false
    if (excludeAnchor != other.excludeAnchor) return false
    if (includeEmpty != other.includeEmpty) return false
    if (withVideoID != other.withVideoID) return false
    return true
  }

  /**
   * Hashes the same fields equals compares, so equal options hash alike.
   */
  override fun hashCode(): Int {
    var result = excludeAnchor.hashCode()
    result = 31 * result + includeEmpty.hashCode()
    result = 31 * result + withVideoID.hashCode()
    return result
  }

  override fun toString(): String {
    return "CollectionsOptions(excludeAnchor=$excludeAnchor, includeEmpty=$includeEmpty, withVideoID=$withVideoID)"
  }
}
