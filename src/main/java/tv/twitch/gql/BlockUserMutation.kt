/*
 * Wraps the GraphQL mutation that blocks a user, for the Apollo client. The BlockUserInput is the
 * only variable and is written by the variables adapter. The response adapter reads the reply into
 * Data, BlockUser and TargetUser, and only the blocked user's id is selected.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.BlockUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.BlockUserMutation_VariablesAdapter
import tv.twitch.gql.selections.BlockUserMutationSelections
import tv.twitch.gql.type.BlockUserInput

data class BlockUserMutation(
  val input: BlockUserInput,
) : Mutation<BlockUserMutation.Data> {
  /**
   * Fixed identifier for this operation that Apollo can send in place of the full document text.
   */
  override fun id(): String = "3d519138b27aca82e717396aa696d5cf99bf7545c60d18bea6e407fed697dfcc"

  override fun document(): String =
      "mutation BlockUserMutation(\$input: BlockUserInput!) { blockUser(input: \$input) { targetUser { id } } }"

  override fun name(): String = "BlockUserMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BlockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BlockUserMutation_ResponseAdapter.Data.obj()

  /**
   * The root type here is Mutation rather than Query, because the selections start at the mutation
   * root.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
          .selections(BlockUserMutationSelections.root).build()

  data class TargetUser(
    val id: String,
  )

  /**
   * targetUser is non-null inside BlockUser, but Data.blockUser may be null, so callers must check
   * blockUser before reading the id.
   */
  data class BlockUser(
    val targetUser: TargetUser,
  )

  data class Data(
    val blockUser: BlockUser?,
  ) : Mutation.Data

  companion object
}
