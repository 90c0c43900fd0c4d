/*
 * Holds input values for a purchasable offer as a GraphQL input object. Only offerID is required,
 * and every other field defaults to Optional.Absent so it can be left out instead of being sent as
 * null.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class PurchasableOfferParams(
  val countryCode: Optional<String?> = Optional.Absent,
  val giftRecipientIDs: Optional<List<String>?> = Optional.Absent,
  val offerID: String,
  val promotionID: Optional<String?> = Optional.Absent,
  val tagBindings: Optional<List<OfferTagBindingInput>?> = Optional.Absent
) {
  /**
   * Compares field by field, so instances are equal only when every Optional matches; Absent and
   * Present(null) count as different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchasableOfferParams) return false
    if (countryCode != other.countryCode) return false
    if (giftRecipientIDs != other.giftRecipientIDs) return false
    if (offerID != other.offerID) return false
    if (promotionID != other.promotionID) return false
    if (tagBindings != other.tagBindings) return false
    return true
  }

  /**
   * Folds fields in declaration order with multiplier 31, covering exactly the fields equals
   * checks, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = countryCode.hashCode()
    result = 31 * result + giftRecipientIDs.hashCode()
    result = 31 * result + offerID.hashCode()
    result = 31 * result + promotionID.hashCode()
    result = 31 * result + tagBindings.hashCode()
    return result
  }

  override fun toString(): String =
      "PurchasableOfferParams(countryCode=$countryCode, giftRecipientIDs=$giftRecipientIDs, offerID=$offerID, promotionID=$promotionID, tagBindings=$tagBindings)"
}
