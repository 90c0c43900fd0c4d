/*
 * Serializes the variables of CommunityGiftCancelMutation as a single "input" object whose fields
 * come from CancelSubscriptionGiftInput_InputAdapter, and refuses to read them back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGiftCancelMutation
import tv.twitch.gql.type.adapter.CancelSubscriptionGiftInput_InputAdapter

object CommunityGiftCancelMutation_VariablesAdapter : Adapter<CommunityGiftCancelMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftCancelMutation {
    // This adapter only writes variables, so any attempt to read them throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityGiftCancelMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that it opens and closes the JSON object around the input's
    // fields.
    CancelSubscriptionGiftInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
