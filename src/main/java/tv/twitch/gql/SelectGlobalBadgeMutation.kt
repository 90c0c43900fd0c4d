/*
 * Describes a request that selects a global badge. It is built the same way as the channel badge
 * request but uses SelectGlobalBadgeInput and the selectGlobalBadge field. The instance holds only
 * the input, and name(), id() and document() return fixed strings from the companion. The
 * variables adapter, response adapter and selections object do the JSON work and supply the field
 * list.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SelectGlobalBadgeMutation_ResponseAdapter
import tv.twitch.gql.adapter.SelectGlobalBadgeMutation_VariablesAdapter
import tv.twitch.gql.selections.SelectGlobalBadgeMutationSelections
import tv.twitch.gql.type.SelectGlobalBadgeInput

data class SelectGlobalBadgeMutation(
  val input: SelectGlobalBadgeInput,
) : Mutation<SelectGlobalBadgeMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "2f858229ec703e8ac6fbe40e08236e23b74a5fdd1e4048d84cf70052d3357fd3"

    const val OPERATION_DOCUMENT: String =
        "mutation SelectGlobalBadgeMutation(${'$'}input: SelectGlobalBadgeInput!) { selectGlobalBadge(input: ${'$'}input) { isSuccessful user { id } } }"
  }

  override fun name(): String = "SelectGlobalBadgeMutation"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SelectGlobalBadgeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Response reading goes through SelectGlobalBadgeMutation_ResponseAdapter.Data wrapped by obj(),
   * producing the Data tree declared below.
   */
  override fun adapter(): Adapter<Data> = SelectGlobalBadgeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(SelectGlobalBadgeMutationSelections.root)
    .build()

  data class Data(
    val selectGlobalBadge: SelectGlobalBadge?,
  ) : Mutation.Data

  data class SelectGlobalBadge(
    val isSuccessful: Boolean?,
    val user: User?,
  )

  /**
   * User carries only a non-null id, matching the user { id } selection in the mutation text,
   * though the user as a whole may still be absent.
   */
  data class User(
    val id: String,
  )
}
