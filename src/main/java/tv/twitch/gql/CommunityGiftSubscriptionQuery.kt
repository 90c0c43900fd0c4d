/*
 * Reads the community gift subscription offers for a user. The single channelId is an Optional
 * that defaults to Absent, so the no-argument constructor sends no variable at all. The response
 * runs from User through its subscription products to each product's community gifting offers, and
 * each offer carries PreviewOfferFragment fields. Equality and hashing use the Optional wrapper
 * itself.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CommunityGiftSubscriptionQuery_ResponseAdapter
import tv.twitch.gql.adapter.CommunityGiftSubscriptionQuery_VariablesAdapter
import tv.twitch.gql.fragment.PreviewOfferFragment
import tv.twitch.gql.selections.CommunityGiftSubscriptionQuerySelections

/**
 * Absent and Present(null) are distinct values here: the first leaves $channelId unsent, the
 * second sends null. Because equals compares the wrapper, the two build unequal queries.
 */
class CommunityGiftSubscriptionQuery(
  val channelId: Optional<String?> = Optional.Absent,
) : Query<CommunityGiftSubscriptionQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommunityGiftSubscriptionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommunityGiftSubscriptionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CommunityGiftSubscriptionQuerySelections.root).build()

  /**
   * $channelId is declared as a nullable ID, so user(id: $channelId) is still valid when the
   * variable is missing. PreviewOfferFragment spreads OfferEligibilityFragment, so both
   * definitions have to stay in this text.
   */
  override fun document(): String =
      "query CommunityGiftSubscriptionQuery(\$channelId: ID) { user(id: \$channelId) { id displayName subscriptionProducts { id tier emotes { id } gifting { community { offer { __typename ...PreviewOfferFragment } } } } } }  fragment OfferEligibilityFragment on Offer { platform eligibility { isEligible reasonCode } }  fragment PreviewOfferFragment on Offer { __typename id ...OfferEligibilityFragment listing { chargeModel { credit { creditType } external { previewSKU provider } } } giftType quantity { min max } }"

  override fun id(): String = "ee6341d7161c00d206b57369747037a220c31af0171daea80b1a07753d51ede5"

  override fun name(): String = "CommunityGiftSubscriptionQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunityGiftSubscriptionQuery) return false
    return channelId == other.channelId
  }

  override fun hashCode(): Int = channelId.hashCode()

  override fun toString(): String =
      "CommunityGiftSubscriptionQuery(channelId=$channelId)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val id: String,
    val displayName: String,
    val subscriptionProducts: List<SubscriptionProduct?>?,
  )

  data class SubscriptionProduct(
    val id: String,
    val tier: String,
    val emotes: List<Emote?>?,
    val gifting: Gifting,
  )

  data class Emote(
    val id: String?,
  )

  /**
   * community is nullable, but its entries are not. Each Community can still hold a null offer.
   */
  data class Gifting(
    val community: List<Community>?,
  )

  data class Community(
    val offer: Offer?,
  )

  data class Offer(
    val __typename: String,
    val previewOfferFragment: PreviewOfferFragment,
  )

  companion object
}
