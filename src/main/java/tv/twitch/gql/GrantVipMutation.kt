/*
 * Builds the GrantVipMutation GraphQL mutation from a single GrantVIPInput value and parses its
 * reply. Apollo writes input through the variables adapter, reads the reply into Data through the
 * response adapter, and uses rootField to bind the compiled selections to the Mutation root type.
 * The reply holds an optional error code and the logins of the channel and the grantee.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GrantVipMutation_ResponseAdapter
import tv.twitch.gql.adapter.GrantVipMutation_VariablesAdapter
import tv.twitch.gql.selections.GrantVipMutationSelections
import tv.twitch.gql.type.GrantVIPErrorCode
import tv.twitch.gql.type.GrantVIPInput

data class GrantVipMutation(
  val input: GrantVIPInput,
) : Mutation<GrantVipMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GrantVipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GrantVipMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(GrantVipMutationSelections.root).build()
  }

  /**
   * The mutation selects error, channel and grantee together, so a single reply can report a
   * failure code alongside whatever logins the server returns.
   */
  override fun document(): String =
      "mutation GrantVipMutation(${'$'}input: GrantVIPInput!) { grantVIP(input: ${'$'}input) { error { code } channel { login } grantee { login } } }"

  override fun name(): String = "GrantVipMutation"

  override fun id(): String = "23b7eded63e5e9bb871ab35880c85709412a037b17ac1d66d0b16ccd03247f09"

  data class Data(
    val grantVIP: GrantVIP?,
  ) : Mutation.Data

  /**
   * All three fields are nullable and nothing here links them, so an Error, a Channel and a
   * Grantee can each be present or absent independently and each needs its own null check.
   */
  data class GrantVIP(
    val error: Error?,
    val channel: Channel?,
    val grantee: Grantee?,
  )

  /**
   * Whenever an Error object is present, code must hold a GrantVIPErrorCode value.
   */
  data class Error(
    val code: GrantVIPErrorCode,
  )

  data class Channel(
    val login: String,
  )

  data class Grantee(
    val login: String,
  )

  companion object
}
