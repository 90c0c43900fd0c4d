/*
 * Describes one GraphQL mutation that posts a chat message through subscriber mode, in the form an
 * Apollo client runs. The client writes the single required input through the variables adapter.
 * It sends either the document text or its id, then reads the reply with the response adapter into
 * Data, whose only content is an optional error with an optional code. rootField gives the same
 * selection tree for the normalized cache. The companion constants feed document(), name() and
 * id(), so they must stay in step with the selections and the adapters.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SendChatMessageThroughSubscriberModeMutation_ResponseAdapter
import tv.twitch.gql.adapter.SendChatMessageThroughSubscriberModeMutation_VariablesAdapter
import tv.twitch.gql.selections.SendChatMessageThroughSubscriberModeMutationSelections
import tv.twitch.gql.type.SendChatMessageThroughSubscriberModeInput
import tv.twitch.gql.type.SendCopoMessageErrorCode

data class SendChatMessageThroughSubscriberModeMutation(
  val input: SendChatMessageThroughSubscriberModeInput,
) : Mutation<SendChatMessageThroughSubscriberModeMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance to the generated adapter, which takes input from it. Equal inputs
    // therefore serialize the same way.
    SendChatMessageThroughSubscriberModeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendChatMessageThroughSubscriberModeMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(SendChatMessageThroughSubscriberModeMutationSelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  data class Data(
      val sendChatMessageThroughSubscriberMode: SendChatMessageThroughSubscriberMode?
  ) : Mutation.Data

  data class SendChatMessageThroughSubscriberMode(
      val error: Error?
  )

  data class Error(
      val code: SendCopoMessageErrorCode?
  )

  companion object {
    const val OPERATION_ID: String =
        "c693432ccd5aa35548b9890e8590bc93824d67c8432ad1548332e1c168decb91"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $input would be read as a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation SendChatMessageThroughSubscriberModeMutation(${'$'}input: SendChatMessageThroughSubscriberModeInput!) { sendChatMessageThroughSubscriberMode(input: ${'$'}input) { error { code } } }"

    val OPERATION_NAME: String = "SendChatMessageThroughSubscriberModeMutation"
  }
}
