/*
 * Describes a GraphQL mutation that takes a channel login, a token ID and an optional message, and
 * reads back whether the call succeeded. serializeVariables hands this object to the variables
 * adapter, and adapter() parses the reply into Data, which holds a nullable
 * UseChatNotificationToken. Equality and hashing use all three constructor values. The operation
 * text builds the input object inline from the three variables and adds a fixed field that callers
 * cannot set.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UseChatNotificationTokenMutation_ResponseAdapter
import tv.twitch.gql.adapter.UseChatNotificationTokenMutation_VariablesAdapter
import tv.twitch.gql.selections.UseChatNotificationTokenMutationSelections

/**
 * message is an Apollo Optional, so the variable can be left out entirely (Absent) or sent
 * explicitly, including as null (Present(null)).
 */
class UseChatNotificationTokenMutation(
  val channelLogin: String,
  val tokenID: String,
  val message: Optional<String?>,
) : Mutation<UseChatNotificationTokenMutation.Data> {

  class UseChatNotificationToken(
    val isSuccess: Boolean,
  ) {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is UseChatNotificationToken) return false

      if (isSuccess != o.isSuccess) return false

      return true
    }

    override fun hashCode(): Int {
      // true hashes to 1 and false to 0, matching equality on the single Boolean.
      var result = if (isSuccess) 1 else 0
      return result
    }

    override fun toString()   = "UseChatNotificationToken(isSuccess=$isSuccess)"
  }

  class Data(
    val useChatNotificationToken: UseChatNotificationToken?,
  ) : Mutation.Data {
    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data) return false

      if (useChatNotificationToken != o.useChatNotificationToken) return false

      return true
    }

    override fun hashCode(): Int {
      return useChatNotificationToken?.hashCode() ?: 0
    }

    override fun toString()   = "Data(useChatNotificationToken=$useChatNotificationToken)"
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UseChatNotificationTokenMutation) return false

    if (channelLogin != o.channelLogin) return false
    if (tokenID != o.tokenID) return false
    // Optional equality treats Absent and Present(null) as different, so two mutations that differ
    // only in that way are not equal.
    if (message != o.message) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the three hashes as (a*31 + b)*31 + c; for example, a=1, b=2, c=3 gives (31+2)*31+3
    // = 1026. Int overflow simply wraps around.
    return (channelLogin.hashCode() * 31 + tokenID.hashCode()) * 31 + message.hashCode()
  }

  override fun toString()   = "UseChatNotificationTokenMutation(channelLogin=$channelLogin, tokenID=$tokenID, message=$message)"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UseChatNotificationTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UseChatNotificationTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UseChatNotificationTokenMutationSelections.root).build()

  companion object {
    const val OPERATION_ID: String = "a6a278f6d33eb2d8ad350b41c62a6e3a929a29d7ab5be279cd2da62c31ce5dd7"

    const val OPERATION_NAME: String = "UseChatNotificationToken"

    // The string is joined from pieces into one document; includeStreak is written into it as
    // false rather than taken from a variable.
    const val OPERATION_DOCUMENT: String = "mutation UseChatNotificationToken(\$channelLogin: String!, \$tokenID: ID!, \$message: String) { useChatNotificationToken(input: {" + " channelLogin: \$channelLogin" + " tokenID: \$tokenID" + " message: \$message" + " includeStreak: false" + " } ) { isSuccess } }"
  }
}
