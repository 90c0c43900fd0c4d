/*
 * Sends the sub-only-chat mutation's variables as one "input" object built by the
 * subscription-product input adapter; fromJson cannot be used and throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateSubOnlyChatMutation
import tv.twitch.gql.type.adapter.UpdateSubscriptionProductInput_InputAdapter

object UpdateSubOnlyChatMutation_VariablesAdapter : Adapter<UpdateSubOnlyChatMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubOnlyChatMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSubOnlyChatMutation,
  ) {
    writer.name("input")
    // value.input is written through obj(), so its fields land inside a nested object rather than
    // beside the "input" name.
    UpdateSubscriptionProductInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
