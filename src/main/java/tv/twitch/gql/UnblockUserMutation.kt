/*
 * Describes a GraphQL mutation for an Apollo client that unblocks a user. The whole
 * UnblockUserInput is written as a single $input variable by serializeVariables. The response is
 * read through adapter() into Data, whose only field is the target user's id.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnblockUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnblockUserMutation_VariablesAdapter
import tv.twitch.gql.selections.UnblockUserMutationSelections
import tv.twitch.gql.type.UnblockUserInput

@Suppress("unused", "UNUSED_PARAMETER")
class UnblockUserMutation(
  val input: UnblockUserInput,
) : Mutation<UnblockUserMutation.Data> {
  /**
   * The selection asks only for targetUser { id }. To get more fields, the document, the
   * selections object and these data classes must change together.
   */
  override fun document(): String = "mutation UnblockUserMutation(\$input: UnblockUserInput!) { unblockUser(input: \$input) { targetUser { id } } }"

  override fun id(): String = "ed574031c988ba434419b7d29255659578a644fa3234595bb9f097b772f528d6"

  override fun name(): String = "UnblockUserMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnblockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnblockUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(UnblockUserMutationSelections.root).build()

  /**
   * unblockUser is nullable but targetUser inside it is not. A missing payload therefore appears
   * as a null unblockUser, never as an UnblockUser without a target.
   */
  data class Data(
    val unblockUser: UnblockUser?,
  ) : Mutation.Data

  data class UnblockUser(
    val targetUser: TargetUser,
  )

  data class TargetUser(
    val id: String,
  )

  companion object
}
