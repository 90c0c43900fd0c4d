/*
 * Carries the arguments of a purchase-offer GraphQL input object. offerID, paymentSession,
 * purchasingUserID, quantity and tagBindings must be given, while the other seven fields default
 * to Optional.Absent and can be omitted. equals, hashCode and toString all cover the same twelve
 * fields, so instances behave as values in sets and map keys.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * tagBindings is a plain List, not Optional, so every caller must pass one, possibly empty.
 */
class PurchaseOfferInput(
  val billingAuthInfo: Optional<BillingAuthInfo?> = Optional.Absent,
  val donationInfo: Optional<DonationInfoInput?> = Optional.Absent,
  val giftRecipientUserIDs: Optional<List<String>?> = Optional.Absent,
  val offerID: String,
  val paymentInstrument: Optional<PaymentInstrumentInput?> = Optional.Absent,
  val paymentSession: PaymentSession,
  val purchaseType: Optional<OfferPurchaseType?> = Optional.Absent,
  val purchasingUserID: String,
  val quantity: Int,
  val tagBindings: List<OfferTagBindingInput>,
  val tenantTracking: Optional<String?> = Optional.Absent,
  val userInputTotal: Optional<MoneyInput?> = Optional.Absent
) {
  /**
   * Any single differing field, including Absent versus Present(null), makes instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOfferInput) return false
    if (billingAuthInfo != other.billingAuthInfo) return false
    if (donationInfo != other.donationInfo) return false
    if (giftRecipientUserIDs != other.giftRecipientUserIDs) return false
    if (offerID != other.offerID) return false
    if (paymentInstrument != other.paymentInstrument) return false
    if (paymentSession != other.paymentSession) return false
    if (purchaseType != other.purchaseType) return false
    if (purchasingUserID != other.purchasingUserID) return false
    if (quantity != other.quantity) return false
    if (tagBindings != other.tagBindings) return false
    if (tenantTracking != other.tenantTracking) return false
    if (userInputTotal != other.userInputTotal) return false
    return true
  }

  override fun hashCode(): Int {
    var result = billingAuthInfo.hashCode()
    result = 31 * result + donationInfo.hashCode()
    result = 31 * result + giftRecipientUserIDs.hashCode()
    result = 31 * result + offerID.hashCode()
    result = 31 * result + paymentInstrument.hashCode()
    result = 31 * result + paymentSession.hashCode()
    result = 31 * result + purchaseType.hashCode()
    result = 31 * result + purchasingUserID.hashCode()
    // quantity is an Int and is added directly; with result 5 and quantity 2 this step gives
    // 31*5+2 = 157, and overflow wraps silently.
    result = 31 * result + quantity
    result = 31 * result + tagBindings.hashCode()
    result = 31 * result + tenantTracking.hashCode()
    result = 31 * result + userInputTotal.hashCode()
    return result
  }

  /**
   * Optional fields print with their wrapper, so Absent and Present values stay distinguishable in
   * logs.
   */
  override fun toString(): String =
      "PurchaseOfferInput(billingAuthInfo=$billingAuthInfo, donationInfo=$donationInfo, giftRecipientUserIDs=$giftRecipientUserIDs, offerID=$offerID, paymentInstrument=$paymentInstrument, paymentSession=$paymentSession, purchaseType=$purchaseType, purchasingUserID=$purchasingUserID, quantity=$quantity, tagBindings=$tagBindings, tenantTracking=$tenantTracking, userInputTotal=$userInputTotal)"
}
