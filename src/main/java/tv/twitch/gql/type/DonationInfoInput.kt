/*
 * Groups donation details: a gift-aid flag, a consent flag for sharing name and email, and nested
 * personal info. Every field is optional and absent by default, so an empty DonationInfoInput() is
 * valid. Equality and hashing go through the Optional wrappers.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class DonationInfoInput(
  val isUkGiftAidProgram: Optional<Boolean?> = Optional.Absent,
  val isUserSharingNameAndEmail: Optional<Boolean?> = Optional.Absent,
  val userPersonalInfo: Optional<UserPersonalInfoInput?> = Optional.Absent,
) {
  /**
   * Two inputs are equal only if each field is in the same state: both absent, or both present
   * with equal values, nested UserPersonalInfoInput included.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DonationInfoInput) return false
    if (isUkGiftAidProgram != other.isUkGiftAidProgram) return false
    if (isUserSharingNameAndEmail != other.isUserSharingNameAndEmail) return false
    if (userPersonalInfo != other.userPersonalInfo) return false
    return true
  }

  /**
   * Starts from the gift-aid field's hash and folds in the other two with multiplier 31, matching
   * the fields equals compares.
   */
  override fun hashCode(): Int {
    var result = isUkGiftAidProgram.hashCode()
    result = 31 * result + isUserSharingNameAndEmail.hashCode()
    result = 31 * result + userPersonalInfo.hashCode()
    return result
  }

  override fun toString(): String =
      "DonationInfoInput(isUkGiftAidProgram=$isUkGiftAidProgram, isUserSharingNameAndEmail=$isUserSharingNameAndEmail, userPersonalInfo=$userPersonalInfo)"
}
