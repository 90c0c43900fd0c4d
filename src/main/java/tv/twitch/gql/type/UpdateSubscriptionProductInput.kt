/*
 * Carries a subscription-product update. id and targetUserID are required, and the five display
 * and benefit fields default to Optional.Absent, so a caller names only the fields to change, for
 * example hasAdFree = Optional.Present(true). Because the defaulted parameters come first, id and
 * targetUserID must be passed by name unless all five are given positionally.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class UpdateSubscriptionProductInput(
  val displayName: Optional<String> = Optional.Absent,
  val hasAdFree: Optional<Boolean> = Optional.Absent,
  val hasFastChat: Optional<Boolean> = Optional.Absent,
  val hasSubOnlyChat: Optional<Boolean> = Optional.Absent,
  val hasSubOnlyVideoArchive: Optional<Boolean> = Optional.Absent,
  val id: String,
  val targetUserID: String
) {
  /**
   * Compares all seven fields. A defaulted Absent field differs from a Present value, so two
   * inputs that change different fields are never equal.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpdateSubscriptionProductInput) return false
    if (displayName != o.displayName) return false
    if (hasAdFree != o.hasAdFree) return false
    if (hasFastChat != o.hasFastChat) return false
    if (hasSubOnlyChat != o.hasSubOnlyChat) return false
    if (hasSubOnlyVideoArchive != o.hasSubOnlyVideoArchive) return false
    if (id != o.id) return false
    if (targetUserID != o.targetUserID) return false
    return true
  }

  override fun hashCode(): Int {
    var result = displayName.hashCode()
    result = 31 * result + hasAdFree.hashCode()
    result = 31 * result + hasFastChat.hashCode()
    result = 31 * result + hasSubOnlyChat.hashCode()
    result = 31 * result + hasSubOnlyVideoArchive.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + targetUserID.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateSubscriptionProductInput(displayName=$displayName, hasAdFree=$hasAdFree, hasFastChat=$hasFastChat, hasSubOnlyChat=$hasSubOnlyChat, hasSubOnlyVideoArchive=$hasSubOnlyVideoArchive, id=$id, targetUserID=$targetUserID)"
}
