/*
 * Describes a GraphQL query for the current user's Prime status and a page of their subscription
 * benefits, for use with the Apollo Kotlin runtime. The runtime calls serializeVariables to write
 * the four constructor values as query variables, and adapter() to parse the response JSON into
 * the nested Data classes. The shape of those classes follows the selection set in
 * OPERATION_DOCUMENT, so the two must change together.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CurrentUserSubscriptionBenefitsQuery_ResponseAdapter
import tv.twitch.gql.adapter.CurrentUserSubscriptionBenefitsQuery_VariablesAdapter
import tv.twitch.gql.selections.CurrentUserSubscriptionBenefitsQuerySelections
import tv.twitch.gql.type.SubscriptionBenefitCriteriaInput
import tv.twitch.gql.type.SubscriptionPlatform

/**
 * first and cursor are Optional, so a caller can leave them out entirely rather than send null.
 * avatarSize and criteria are always sent, matching their non-null declarations in the document.
 */
data class CurrentUserSubscriptionBenefitsQuery(
  val first: Optional<Int?>,
  val cursor: Optional<String?>,
  val avatarSize: Int,
  val criteria: SubscriptionBenefitCriteriaInput,
) : Query<CurrentUserSubscriptionBenefitsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter reads each property of this instance and writes it to the
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CurrentUserSubscriptionBenefitsQuery_VariablesAdapter.toJson(
        writer,
        customScalarAdapters,
        this
    )
  }

  override fun adapter(): Adapter<Data> =
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named data of the schema's Query type, carrying the generated selections
   * for this operation.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = tv.twitch.gql.type.Query.type
          )
          .selections(CurrentUserSubscriptionBenefitsQuerySelections.root)
          .build()

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val hasPrime: Boolean,
    val subscriptionBenefits: SubscriptionBenefits?,
  )

  /**
   * Both the edges list and each entry in it may be null, so callers must handle both.
   */
  data class SubscriptionBenefits(
    val edges: List<Edge?>?,
    val pageInfo: PageInfo,
  )

  /**
   * To fetch the next page, pass the last edge's cursor back as the cursor variable when
   * pageInfo.hasNextPage is true.
   */
  data class Edge(
    val node: Node?,
    val cursor: String,
  )

  data class Node(
    val id: String,
    val renewsAt: String?,
    val endsAt: String?,
    val gift: Gift?,
    val platform: SubscriptionPlatform,
    val purchasedWithPrime: Boolean,
    val product: Product?,
  )

  data class Gift(
    val giftDate: String?,
    val gifter: Gifter?,
    val isGift: Boolean,
  )

  data class Gifter(
    val displayName: String,
  )

  data class Product(
    val tier: String,
    val hasAdFree: Boolean,
    val owner: Owner?,
  )

  data class Owner(
    val id: String,
    val displayName: String,
    val profileImageURL: String?,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
  )

  companion object {
    /**
     * Returned by id().
     */
    const val OPERATION_ID: String = "6bf58e654781e10d3ea6de3e40a33b0697decfc33ffe2d0ca974a87c428bd7bf"

    /**
     * Each ${'$'} produces a literal dollar sign, so variables such as $first appear in the query
     * text.
     */
    val OPERATION_DOCUMENT: String = "query CurrentUserSubscriptionBenefitsQuery(${'$'}first: Int, ${'$'}cursor: Cursor, ${'$'}avatarSize: Int!, ${'$'}criteria: SubscriptionBenefitCriteriaInput!) { currentUser { hasPrime subscriptionBenefits(first: ${'$'}first, after: ${'$'}cursor, criteria: ${'$'}criteria) { edges { node { id renewsAt endsAt gift { giftDate gifter { displayName } isGift } platform purchasedWithPrime product { tier hasAdFree owner { id displayName profileImageURL(width: ${'$'}avatarSize) } } } cursor } pageInfo { hasNextPage hasPreviousPage } } } }"

    const val OPERATION_NAME: String = "CurrentUserSubscriptionBenefitsQuery"
  }
}
