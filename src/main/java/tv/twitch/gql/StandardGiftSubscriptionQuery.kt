/*
 * Asks the server for a gift recipient looked up by login and a channel looked up by an optional
 * id, together with the channel's subscription products and each product's standard gift offer.
 * The login variable is used twice: once to find the recipient and once as recipientLogin inside
 * the product fragment, so every offer is evaluated for that same recipient. Variables are written
 * by the variables adapter, the response JSON is read into Data by the response adapter, and
 * rootField ties the selection tree to the Query root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.StandardGiftSubscriptionQuery_ResponseAdapter
import tv.twitch.gql.adapter.StandardGiftSubscriptionQuery_VariablesAdapter
import tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment
import tv.twitch.gql.selections.StandardGiftSubscriptionQuerySelections

/**
 * login is non-null to match String!, while channelId is Optional so a caller can either omit the
 * variable or send it, including as an explicit null.
 */
data class StandardGiftSubscriptionQuery(
  val login: String,
  val channelId: Optional<String?>,
) : Query<StandardGiftSubscriptionQuery.Data> {
  override fun id(): String = "9fbe09c6fb6d85de054bd0aff0c7d7a94250a2db23f051ded1f5b18a37709b3a"

  /**
   * Both lookups use the user field, so the aliases recipient and channel keep them apart in the
   * response; the fragment definitions follow the operation in the same string because the server
   * needs them to resolve the spreads.
   */
  override fun document(): String =
      "query StandardGiftSubscriptionQuery(\$login: String!, \$channelId: ID) { recipient: user(login: \$login) { id login displayName profileImageURL(width: 300) bannerImageURL } channel: user(id: \$channelId) { id login displayName subscriptionProducts { __typename ...StandardGiftSubscriptionProductFragment } } }  fragment OfferEligibilityFragment on Offer { platform eligibility { isEligible reasonCode } }  fragment PreviewOfferFragment on Offer { __typename id ...OfferEligibilityFragment listing { chargeModel { credit { creditType } external { previewSKU provider } } } giftType quantity { min max } }  fragment StandardGiftSubscriptionProductFragment on SubscriptionProduct { id tier emotes { id } gifting { standard(recipientLogin: \$login) { offer { __typename ...PreviewOfferFragment } } } }"

  override fun name(): String = "StandardGiftSubscriptionQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StandardGiftSubscriptionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StandardGiftSubscriptionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(StandardGiftSubscriptionQuerySelections.root)
    .build()

  /**
   * Both fields are nullable, so a lookup that finds no user leaves that field null without making
   * the whole Data fail to parse.
   */
  data class Data(
    val recipient: Recipient?,
    val channel: Channel?,
  ) : Query.Data

  data class Recipient(
    val id: String,
    val login: String,
    val displayName: String,
    val profileImageURL: String?,
    val bannerImageURL: String?,
  )

  data class Channel(
    val id: String,
    val login: String,
    val displayName: String,
    val subscriptionProducts: List<SubscriptionProduct>?,
  )

  /**
   * __typename and the fragment data are read from the same JSON object for each product in the
   * list.
   */
  data class SubscriptionProduct(
    val __typename: String,
    val standardGiftSubscriptionProductFragment: StandardGiftSubscriptionProductFragment,
  )

  companion object
}
