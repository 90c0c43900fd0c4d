/*
 * Declares a GraphQL mutation, for Apollo Kotlin, that removes moderator status from a user in a
 * channel. The two string fields are sent as separate variables. The reply is parsed into Data,
 * which holds only an optional error code.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnmodUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnmodUserMutation_VariablesAdapter
import tv.twitch.gql.type.UnmodUserErrorCode

data class UnmodUserMutation(
  val channelID: String,
  val targetLogin: String,
) : Mutation<UnmodUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
    OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnmodUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnmodUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(tv.twitch.gql.selections.UnmodUserMutationSelections.root)
      .build()

  data class Data(
    val unmodUser: UnmodUser?,
  ) : Mutation.Data

  /**
   * The selection asks for error alone, so a result whose error is null carries no other data.
   */
  data class UnmodUser(
    val error: Error?,
  )

  data class Error(
    val code: UnmodUserErrorCode,
  )

  companion object {
    const val OPERATION_ID: String =
        "16b48568f08887900f699a8c4a3cf96c981838770457a5ed382c14148cfe31eb"

    const val OPERATION_NAME: String = "UnmodUserMutation"

    /**
     * Unlike the emote mutations, this document builds the input object inline from $channelID and
     * $targetLogin. That is why the class takes two strings instead of a generated input type.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UnmodUserMutation(${'$'}channelID: ID!, ${'$'}targetLogin: String!) { unmodUser(input: { channelID: ${'$'}channelID targetLogin: ${'$'}targetLogin } ) { error { code } } }"
  }
}
