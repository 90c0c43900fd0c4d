/*
 * Carries the arguments for processing an Android payment. The Optional fields have no defaults,
 * so callers must pass Optional.Absent explicitly to omit them.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class ProcessAndroidPaymentInput(
  val giftRecipientUserIDs: Optional<List<String>>,
  val offerID: String,
  val purchasingUserID: String,
  val quantity: Int,
  val receiptData: AndroidReceiptDataInput,
  val tagBindings: List<OfferTagBindingInput>,
  val trackingData: Optional<AndroidPaymentTrackingDataInput>,
)
