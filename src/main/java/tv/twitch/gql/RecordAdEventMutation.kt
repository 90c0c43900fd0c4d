/*
 * Describes the RecordAdEvent GraphQL mutation. Its single input object is written out as the only
 * variable, and the response adapter parses the reply into Data. Data holds an optional
 * recordAdEvent whose only content is an optional error code.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.RecordAdEventMutation_ResponseAdapter
import tv.twitch.gql.adapter.RecordAdEventMutation_VariablesAdapter
import tv.twitch.gql.selections.RecordAdEventMutationSelections
import tv.twitch.gql.type.RecordAdEventErrorCode
import tv.twitch.gql.type.RecordAdEventInput

/**
 * The whole event payload lives inside RecordAdEventInput and is sent as the required $input
 * variable.
 */
data class RecordAdEventMutation(
  val input: RecordAdEventInput
) : Mutation<RecordAdEventMutation.Data> {
  override fun id(): String = "ebaa224b70aa7196f64a37516ff70a50e4f894896c141b348f2f9ee7cbd3a67f"

  /**
   * Selects only error.code, so the reply carries nothing beyond the optional error.
   */
  override fun document(): String = "mutation RecordAdEvent(${'$'}input: RecordAdEventInput!) { recordAdEvent(input: ${'$'}input) { error { code } } }"

  override fun name(): String = "RecordAdEvent"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RecordAdEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RecordAdEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(RecordAdEventMutationSelections.root).build()

  data class Data(
    val recordAdEvent: RecordAdEvent?
  ) : Mutation.Data

  /**
   * error is nullable, so a reply may carry no error object at all.
   */
  data class RecordAdEvent(
    val error: Error?
  )

  data class Error(
    val code: RecordAdEventErrorCode
  )

  companion object
}
