/*
 * Describes the Apollo GraphQL mutation that removes a VIP, keeping one RevokeVIPInput variable,
 * the query text and the typed result. The variables adapter writes `input`, and the response
 * adapter parses the reply into Data. Data holds a nullable RevokeVIP, which can carry an error
 * code along with the channel and revokee logins.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RevokeVipMutation_ResponseAdapter
import tv.twitch.gql.adapter.RevokeVipMutation_VariablesAdapter
import tv.twitch.gql.selections.RevokeVipMutationSelections
import tv.twitch.gql.type.RevokeVIPErrorCode
import tv.twitch.gql.type.RevokeVIPInput

data class RevokeVipMutation(
  val input: RevokeVIPInput
) : Mutation<RevokeVipMutation.Data> {
  override fun adapter(): Adapter<Data> = RevokeVipMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(RevokeVipMutationSelections.root).build()

  override fun name(): String = "RevokeVipMutation"

  /**
   * The selection asks for the error code and the logins of both the channel and the revokee.
   */
  override fun document(): String =
      "mutation RevokeVipMutation(${'$'}input: RevokeVIPInput!) { revokeVIP(input: ${'$'}input) { error { code } channel { login } revokee { login } } }"

  override fun id(): String = "2a8a9d2f412470aab4c8f62c426b97faf3a53dc5c139558f7ee0ee68019d2f5f"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RevokeVipMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * All three parts are nullable, so a reply can leave any of them out.
   */
  data class RevokeVIP(
    val error: Error?,
    val channel: Channel?,
    val revokee: Revokee?
  )

  data class Data(
    val revokeVIP: RevokeVIP?
  ) : Mutation.Data

  /**
   * `code` is non-null, so any Error that is present always carries a code.
   */
  data class Error(
    val code: RevokeVIPErrorCode
  )

  data class Channel(
    val login: String
  )

  data class Revokee(
    val login: String
  )

  companion object
}
