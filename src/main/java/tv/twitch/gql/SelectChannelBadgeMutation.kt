/*
 * Describes a request that selects a badge for a channel. The caller wraps a
 * SelectChannelBadgeInput, and the class returns a fixed name, id and mutation text. It delegates
 * input writing, reply parsing and selections to its adapter and selections objects. The reply
 * becomes Data, whose selectChannelBadge holds a success flag and the user id.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SelectChannelBadgeMutation_ResponseAdapter
import tv.twitch.gql.adapter.SelectChannelBadgeMutation_VariablesAdapter
import tv.twitch.gql.selections.SelectChannelBadgeMutationSelections
import tv.twitch.gql.type.SelectChannelBadgeInput

data class SelectChannelBadgeMutation(
  val input: SelectChannelBadgeInput,
) : Mutation<SelectChannelBadgeMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "ea8c3782cf78180d01eb4ddca61026c8dfc2f30ec1950f0799632270c9b29e6a"

    const val OPERATION_DOCUMENT: String =
        "mutation SelectChannelBadgeMutation(${'$'}input: SelectChannelBadgeInput!) { selectChannelBadge(input: ${'$'}input) { isSuccessful user { id } } }"
  }

  override fun name(): String = "SelectChannelBadgeMutation"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The input variable is written through SelectChannelBadgeMutation_VariablesAdapter, which
   * receives this whole object rather than only input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SelectChannelBadgeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SelectChannelBadgeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(SelectChannelBadgeMutationSelections.root)
    .build()

  data class Data(
    val selectChannelBadge: SelectChannelBadge?,
  ) : Mutation.Data

  /**
   * Both fields may be null, and a null selectChannelBadge in Data leaves neither present, so
   * callers check each level before reading the user id.
   */
  data class SelectChannelBadge(
    val isSuccessful: Boolean?,
    val user: User?,
  )

  data class User(
    val id: String,
  )
}
