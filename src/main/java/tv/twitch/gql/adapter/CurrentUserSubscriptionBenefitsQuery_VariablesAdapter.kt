/*
 * Writes the variables of the subscription-benefits query as JSON fields for a request, and
 * refuses to read them back. The paging values are written only when set, while avatarSize and
 * criteria are always written, in that fixed order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CurrentUserSubscriptionBenefitsQuery
import tv.twitch.gql.type.adapter.SubscriptionBenefitCriteriaInput_InputAdapter

object CurrentUserSubscriptionBenefitsQuery_VariablesAdapter : Adapter<CurrentUserSubscriptionBenefitsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery {
    // Always throws, because these variables are only ever written and never parsed from a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserSubscriptionBenefitsQuery,
  ) {
    // Optional.Absent leaves the key out entirely, whereas Optional.Present(null) still writes
    // "first": null, so an unset page size and an explicit null reach the server differently.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    writer.name("avatarSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.avatarSize)
    writer.name("criteria")
    // obj() wraps the criteria input adapter so its fields are written inside their own nested
    // JSON object.
    SubscriptionBenefitCriteriaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.criteria)
  }
}
