/*
 * Defines the GraphQL mutation that sends a highlighted chat message, in the same shape as the
 * subscriber-mode mutation. It takes one required input variable, and its reply is reduced to an
 * optional error with an optional code. An Apollo client calls serializeVariables to write the
 * input, sends the document or its id, and then decodes the JSON through adapter() into Data.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SendHighlightedMessageMutation_ResponseAdapter
import tv.twitch.gql.adapter.SendHighlightedMessageMutation_VariablesAdapter
import tv.twitch.gql.selections.SendHighlightedMessageMutationSelections
import tv.twitch.gql.type.SendCopoMessageErrorCode
import tv.twitch.gql.type.SendHighlightedChatMessageInput

data class SendHighlightedMessageMutation(
  val input: SendHighlightedChatMessageInput,
) : Mutation<SendHighlightedMessageMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendHighlightedMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendHighlightedMessageMutation_ResponseAdapter.Data.obj(false)

  /**
   * The root field is named data and typed as the schema's Mutation. Its selections mirror the
   * braces of the document, so the two must change together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(SendHighlightedMessageMutationSelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  data class Data(
      val sendHighlightedChatMessage: SendHighlightedChatMessage?
  ) : Mutation.Data

  data class SendHighlightedChatMessage(
      val error: Error?
  )

  data class Error(
      val code: SendCopoMessageErrorCode?
  )

  companion object {
    /**
     * id() returns this hash, which Apollo can send instead of the full document when persisted
     * queries are in use.
     */
    const val OPERATION_ID: String =
        "9f1b1e06e52d036aea00d4d350b0254801af507fcb57c6b272c9eb652d7aa676"

    val OPERATION_DOCUMENT: String =
        "mutation SendHighlightedMessageMutation(${'$'}input: SendHighlightedChatMessageInput!) { sendHighlightedChatMessage(input: ${'$'}input) { error { code } } }"

    val OPERATION_NAME: String = "SendHighlightedMessageMutation"
  }
}
