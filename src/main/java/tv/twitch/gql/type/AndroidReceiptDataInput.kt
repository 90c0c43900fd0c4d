/*
 * Input object of receipt data, with all five fields required and non-null.
 */
package tv.twitch.gql.type

data class AndroidReceiptDataInput(
  val currency: String,
  val price: String,
  val rawReceipt: String,
  val signedReceipt: String,
  val units: AndroidCurrencyUnits
)
