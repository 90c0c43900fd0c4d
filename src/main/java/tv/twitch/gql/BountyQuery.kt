/*
 * Wraps the GraphQL query that fetches tracking pixels from a user's ad properties, for the Apollo
 * client. userId picks the user, and the five allow flags are sent together as the consent
 * argument of trackingPixels. The response adapter builds Data, User, AdProperties and
 * TrackingPixel from the reply, and the user, adProperties and pixel list are each nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.BountyQuery_ResponseAdapter
import tv.twitch.gql.adapter.BountyQuery_VariablesAdapter
import tv.twitch.gql.selections.BountyQuerySelections
import tv.twitch.gql.type.TrackingPixelType

/**
 * Because this is a data class, two queries built with the same six values compare equal.
 */
data class BountyQuery(
  val userId: String,
  val allowAmazon: Boolean,
  val allowGoogle: Boolean,
  val allowComscore: Boolean,
  val allowSalesforce: Boolean,
  val allowNielsen: Boolean,
) : Query<BountyQuery.Data> {
  override fun id(): String = "93d17632cca72a4e1968b7e119f8c39c40298a327d03ffd71ae0b85f75866aae"

  /**
   * Every flag is a required Boolean, so all five must be given even when only one differs from
   * its default intent.
   */
  override fun document(): String =
      "query BountyQuery(\$userId: ID!, \$allowAmazon: Boolean!, \$allowGoogle: Boolean!, \$allowComscore: Boolean!, \$allowSalesforce: Boolean!, \$allowNielsen: Boolean!) { user(id: \$userId) { adProperties { trackingPixels(consent: { allowAmazon: \$allowAmazon allowGoogle: \$allowGoogle allowComscore: \$allowComscore allowSalesforce: \$allowSalesforce allowNielsen: \$allowNielsen } ) { type origin service timeOffsetSeconds url } } } }"

  override fun name(): String = "BountyQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BountyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BountyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(BountyQuerySelections.root).build()

  /**
   * service and url are always present. type, origin and timeOffsetSeconds may be null, so a
   * caller reading the offset needs a fallback for a missing value.
   */
  data class TrackingPixel(
    val type: TrackingPixelType?,
    val origin: String?,
    val service: String,
    val timeOffsetSeconds: Int?,
    val url: String,
  )

  data class AdProperties(
    val trackingPixels: List<TrackingPixel>?,
  )

  data class User(
    val adProperties: AdProperties?,
  )

  /**
   * Reaching a pixel list takes three null checks, one each for user, adProperties and
   * trackingPixels.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  companion object
}
