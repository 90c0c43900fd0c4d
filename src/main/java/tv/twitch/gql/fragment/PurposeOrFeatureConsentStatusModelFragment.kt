/*
 * Holds one consent status result as a read-only response model: IAB information, the consent
 * status, and whether the user set consent. Equality, hashing and the string form are written by
 * hand over all three values. The nested IabInformation does the same over its type name and
 * wrapped fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable
import tv.twitch.gql.type.ConsentStatus

class PurposeOrFeatureConsentStatusModelFragment(
  val iabInformation: IabInformation,
  val consentStatus: ConsentStatus,
  val hasUserSetConsent: Boolean,
) : Executable.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurposeOrFeatureConsentStatusModelFragment) return false

    if (iabInformation != other.iabInformation) return false
    if (consentStatus != other.consentStatus) return false
    if (hasUserSetConsent != other.hasUserSetConsent) return false

    return true
  }

  /**
   * Combines the field hashes with multiplier 31 and counts the Boolean as 1 or 0; for hashes 5
   * and 2 with hasUserSetConsent true, the result is (5 * 31 + 2) * 31 + 1 = 4868.
   */
  override fun hashCode(): Int {
    var result = iabInformation.hashCode()
    result = 31 * result + consentStatus.hashCode()
    result = 31 * result + if (hasUserSetConsent) 1 else 0
    return result
  }

  override fun toString(): String =
      "PurposeOrFeatureConsentStatusModelFragment(iabInformation=$iabInformation, consentStatus=$consentStatus, hasUserSetConsent=$hasUserSetConsent)"

  /**
   * Pairs the GraphQL __typename with the IabInformationModelFragment data, and two instances are
   * equal only when both of these match.
   */
  class IabInformation(
    val __typename: String,
    val iabInformationModelFragment: IabInformationModelFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IabInformation) return false

      if (__typename != other.__typename) return false
      if (iabInformationModelFragment != other.iabInformationModelFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + iabInformationModelFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "IabInformation(__typename=$__typename, iabInformationModelFragment=$iabInformationModelFragment)"
  }
}
