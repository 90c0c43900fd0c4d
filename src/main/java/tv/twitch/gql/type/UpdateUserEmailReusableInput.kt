/*
 * Carries a user ID and the reusable-email flag to set for it. The class compares, hashes and
 * prints by value.
 */
package tv.twitch.gql.type

class UpdateUserEmailReusableInput(
  val IsEmailReusable: Boolean,
  val userID: String
) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpdateUserEmailReusableInput) return false
    if (IsEmailReusable != o.IsEmailReusable) return false
    if (userID != o.userID) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes the Boolean as 1 or 0. For example, true with a userID hash of h gives 31 + h.
    var result = if (IsEmailReusable) 1 else 0
    result = 31 * result + userID.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateUserEmailReusableInput(IsEmailReusable=$IsEmailReusable, userID=$userID)"
}
