/*
 * Sends the mutation that creates an unban request, using a single CreateUnbanRequestInput.
 * Because this is a data class, equals, hashCode and toString come from input without hand-written
 * overrides. The operation id, text and name live as constants in the companion object. The
 * payload returns either the new request's id or an error code, and both are nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CreateUnbanRequestMutation_ResponseAdapter
import tv.twitch.gql.adapter.CreateUnbanRequestMutation_VariablesAdapter
import tv.twitch.gql.selections.CreateUnbanRequestMutationSelections
import tv.twitch.gql.type.CreateUnbanRequestErrorCode
import tv.twitch.gql.type.CreateUnbanRequestInput

/**
 * The operation name CreateUnbanRequest differs from the Kotlin class name, and name() returns the
 * operation name.
 */
data class CreateUnbanRequestMutation(
  val input: CreateUnbanRequestInput,
) : Mutation<CreateUnbanRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreateUnbanRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      CreateUnbanRequestMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
      .selections(CreateUnbanRequestMutationSelections.root)
      .build()

  data class Data(
    val createUnbanRequest: CreateUnbanRequest?,
  ) : Mutation.Data

  data class CreateUnbanRequest(
    val unbanRequest: UnbanRequest?,
    val error: Error?,
  )

  data class UnbanRequest(
    val id: String,
  )

  data class Error(
    val code: CreateUnbanRequestErrorCode,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "eb7f631fa738a2cf4cfa6380c223abd6f52b4449acfb442e8fdc9670618821ef"

    /**
     * A plain val rather than const because of the ${'$'} templates, which put literal dollar
     * signs before the variable name in the query text.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateUnbanRequest(${'$'}input: CreateUnbanRequestInput!) { createUnbanRequest(input: ${'$'}input) { unbanRequest { id } error { code } } }"

    /**
     * Has to equal the name written after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "CreateUnbanRequest"
  }
}
