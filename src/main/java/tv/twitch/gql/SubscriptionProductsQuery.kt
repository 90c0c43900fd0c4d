/*
 * Describes one GraphQL query that fetches a user's profile basics, the caller's tenure and badge
 * progress, and the user's subscription products. The Apollo runtime takes the operation text and
 * identifier from here, writes the variables through the variables adapter and parses the reply
 * through the response adapter into the nested data classes below. The products result is a union,
 * so only one of its two branch fields is filled per reply.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SubscriptionProductsQuery_ResponseAdapter
import tv.twitch.gql.adapter.SubscriptionProductsQuery_VariablesAdapter
import tv.twitch.gql.fragment.SubscriptionProductFragment
import tv.twitch.gql.selections.SubscriptionProductsQuerySelections
import tv.twitch.gql.type.SubscriptionProductsErrorCode

/**
 * channelId defaults to Optional.Absent; wrap an id in Optional.Present to send it as $channelId.
 */
data class SubscriptionProductsQuery(
  val channelId: Optional<String> = Optional.Absent
) : Query<SubscriptionProductsQuery.Data> {
  override fun id(): String = "308e8b9d9b714558c8b25988709f5254f72cce8cc5b15e34c7faab51124686b1"

  /**
   * Fixed arguments live only in this text (width 28, CUMULATIVE tenure, badge progress limit 2),
   * and every fragment spread must have its definition appended here, so edits must keep the
   * selections and adapters in step.
   */
  override fun document(): String = "query SubscriptionProductsQuery(\$channelId: ID) { user(id: \$channelId) { login displayName profileImageURL(width: 28) self { subscriptionTenure(tenureMethod: CUMULATIVE) { months } subscriberBadgeProgress(limit: 2) { percentCompleted version } } subscriptionProductsResult { __typename ... on SubscriptionProductsConnection { nodes { __typename ...SubscriptionProductFragment } } ... on SubscriptionProductsError { code } } } }  fragment UserBadgeFragment on Badge { setID imageUrlNormal: imageURL(size: NORMAL) imageUrlDouble: imageURL(size: DOUBLE) imageUrlQuadruple: imageURL(size: QUADRUPLE) version title }  fragment OfferEligibilityFragment on Offer { platform eligibility { isEligible reasonCode } }  fragment PreviewOfferFragment on Offer { __typename id ...OfferEligibilityFragment listing { chargeModel { credit { creditType } external { previewSKU provider } } } giftType quantity { min max } }  fragment SubscriptionProductFragment on SubscriptionProduct { id tier name emoteSetID hasAdFree emotes { token id assetType } emoteModifiers { code name } owner { id displayName broadcastBadges { __typename ...UserBadgeFragment } } offers { __typename ...PreviewOfferFragment } gifting { community { offer { __typename ...PreviewOfferFragment } } } self { benefit { id originID platform endsAt renewsAt purchasedWithPrime gift { isGift } product { id hasAdFree } } } }"

  override fun name(): String = "SubscriptionProductsQuery"

  /**
   * Passes this whole instance to the adapter, which reads channelId from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubscriptionProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so it reads and writes a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = SubscriptionProductsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at "data" of the Query type, matching what the response adapter
   * expects.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      )
      .selections(SubscriptionProductsQuerySelections.root)
      .build()

  /**
   * user is nullable, so a reply with no matching user gives null here.
   */
  data class Data(
    val user: User?
  ) : Query.Data {
  }

  data class User(
    val login: String,
    val displayName: String,
    val profileImageURL: String?,
    val self: Self?,
    val subscriptionProductsResult: SubscriptionProductsResult
  )

  data class Self(
    val subscriptionTenure: SubscriptionTenure?,
    val subscriberBadgeProgress: List<SubscriberBadgeProgress>?
  )

  data class SubscriptionTenure(
    val months: Int
  )

  data class SubscriberBadgeProgress(
    val percentCompleted: Double,
    val version: String
  )

  /**
   * __typename selects the branch: for "SubscriptionProductsError" only
   * onSubscriptionProductsError is set and onSubscriptionProductsConnection stays null.
   */
  data class SubscriptionProductsResult(
    val __typename: String,
    val onSubscriptionProductsConnection: OnSubscriptionProductsConnection?,
    val onSubscriptionProductsError: OnSubscriptionProductsError?
  )

  data class OnSubscriptionProductsConnection(
    val nodes: List<Node>
  )

  /**
   * Each node keeps its own __typename next to the shared product fragment data.
   */
  data class Node(
    val __typename: String,
    val subscriptionProductFragment: SubscriptionProductFragment
  )

  data class OnSubscriptionProductsError(
    val code: SubscriptionProductsErrorCode
  )

  companion object
}
