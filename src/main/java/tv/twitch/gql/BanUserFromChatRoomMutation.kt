/*
 * Builds a GraphQL mutation for Apollo Kotlin that sends one BanUserFromChatRoomInput and reads
 * back only an optional error code. Apollo calls serializeVariables to write the input through the
 * generated variables adapter. It parses the reply with adapter() into the nested Data,
 * BanUserFromChatRoom and Error classes. rootField() gives the same selections as a field tree
 * rooted at the Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.BanUserFromChatRoomMutation_ResponseAdapter
import tv.twitch.gql.adapter.BanUserFromChatRoomMutation_VariablesAdapter
import tv.twitch.gql.selections.BanUserFromChatRoomMutationSelections
import tv.twitch.gql.type.BanUserFromChatRoomErrorCode
import tv.twitch.gql.type.BanUserFromChatRoomInput

public class BanUserFromChatRoomMutation(
  public val `input`: BanUserFromChatRoomInput,
) : Mutation<BanUserFromChatRoomMutation.Data> {
  /**
   * Fixed operation hash that Apollo can send in place of the full query text, so it must stay in
   * step with document().
   */
  override fun id(): String = "c18d30de46d519a10df59ea110008b843cea285c1454c05eb3b6b7a27d54d98e"

  /**
   * The ${'$'} template emits a literal dollar sign, keeping $input as a GraphQL variable rather
   * than a Kotlin string template.
   */
  override fun document(): String =
      "mutation BanUserFromChatRoomMutation(${'$'}input: BanUserFromChatRoomInput!) { banUserFromChatRoom(input: ${'$'}input) { error { code } } }"

  override fun name(): String = "BanUserFromChatRoomMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BanUserFromChatRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BanUserFromChatRoomMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
          .selections(
          selections = BanUserFromChatRoomMutationSelections.root
        ).build()

  public data class Data(
    public val banUserFromChatRoom: BanUserFromChatRoom?,
  ) : Mutation.Data

  public data class BanUserFromChatRoom(
    public val error: Error?,
  )

  /**
   * Code is non-nullable, so whenever an error object is present it carries an enum value.
   */
  public data class Error(
    public val code: BanUserFromChatRoomErrorCode,
  )

  public companion object
}
