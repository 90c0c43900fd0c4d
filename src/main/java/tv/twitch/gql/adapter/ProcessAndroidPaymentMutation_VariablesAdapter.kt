/*
 * Writes the input variable of ProcessAndroidPaymentMutation as a nested JSON object through the
 * payment input adapter; fromJson always throws, so this adapter is only used for serialization.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ProcessAndroidPaymentMutation
import tv.twitch.gql.type.adapter.ProcessAndroidPaymentInput_InputAdapter

object ProcessAndroidPaymentMutation_VariablesAdapter : Adapter<ProcessAndroidPaymentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcessAndroidPaymentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProcessAndroidPaymentMutation,
  ) {
    writer.name("input")
    // obj() opens and closes the JSON object around the fields the input adapter writes.
    ProcessAndroidPaymentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
