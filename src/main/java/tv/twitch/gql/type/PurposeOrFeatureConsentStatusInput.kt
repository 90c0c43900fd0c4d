/*
 * Pairs a required id with a ConsentStatus as an input value, with equality and hashing over both
 * fields.
 */
package tv.twitch.gql.type

class PurposeOrFeatureConsentStatusInput(
  val consentStatus: ConsentStatus,
  val id: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurposeOrFeatureConsentStatusInput) return false
    if (consentStatus != other.consentStatus) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Computes the hash of consentStatus times 31 plus the hash of id, matching equals.
   */
  override fun hashCode(): Int {
    var result = consentStatus.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String =
      "PurposeOrFeatureConsentStatusInput(consentStatus=$consentStatus, id=$id)"
}
