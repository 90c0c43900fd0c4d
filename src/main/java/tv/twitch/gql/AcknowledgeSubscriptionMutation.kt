/*
 * Sends a GraphQL mutation that acknowledges a subscription event state and gets back the
 * resulting state. The caller builds the mutation around an input object. serializeVariables
 * writes that input through the generated variables adapter. The generated response adapter turns
 * the reply into Data, whose two nested levels match the document's selection set. rootField roots
 * that selection tree at the schema's Mutation type, and the companion constants supply the
 * operation text, id and name that Apollo asks for.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.AcknowledgeSubscriptionMutation_ResponseAdapter
import tv.twitch.gql.adapter.AcknowledgeSubscriptionMutation_VariablesAdapter
import tv.twitch.gql.selections.AcknowledgeSubscriptionMutationSelections
import tv.twitch.gql.type.AcknowledgeSubscriptionStateInput
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState

data class AcknowledgeSubscriptionMutation(
  val input: AcknowledgeSubscriptionStateInput
) : Mutation<AcknowledgeSubscriptionMutation.Data> {
  override fun adapter(): Adapter<Data> =
      AcknowledgeSubscriptionMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter reads input from this instance, and customScalarAdapters is
    // passed along for any custom scalars nested inside it.
    AcknowledgeSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
        return CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
    ).selections(AcknowledgeSubscriptionMutationSelections.root
    ).build()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val acknowledgeSubscriptionState: AcknowledgeSubscriptionState?
  ) : Mutation.Data

  /**
   * Both this payload and its state are nullable, so a response may hold null at either level.
   */
  data class AcknowledgeSubscriptionState(
    val state: UnacknowledgedSubscriptionEventState?
  )
  companion object {
    const val OPERATION_ID: String =
        "332191a139a98ebf3e71475433f44d9d5ea3f62700bba54c155f2fd19ea91aef"

    /**
     * ${'$'} produces a literal dollar sign, which keeps $input from being read as a Kotlin string
     * template.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation AcknowledgeSubscriptionMutation(${'$'}input: AcknowledgeSubscriptionStateInput!) { acknowledgeSubscriptionState(input: ${'$'}input) { state } }"

    const val OPERATION_NAME: String = "AcknowledgeSubscriptionMutation"
  }
}
