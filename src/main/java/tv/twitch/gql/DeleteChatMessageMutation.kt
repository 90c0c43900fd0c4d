/*
 * Describes one GraphQL mutation that deletes a single chat message, identified by a channel ID
 * and a message ID. The client writes both IDs as variables through the variables adapter, sends
 * the document text, and parses the reply with the response adapter into Data. The selection tree
 * returned by rootField follows the same shape, from the deleteChatMessage payload down to its
 * responseCode. Equality and hashing use only the two IDs, so two instances built for the same
 * message are interchangeable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteChatMessageMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteChatMessageMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteChatMessageMutationSelections
import tv.twitch.gql.type.DeleteChatMessageStatusCode

/** Delete messages from chat. */
class DeleteChatMessageMutation(
  channelID: String,
  messageID: String,
) : Mutation<DeleteChatMessageMutation.Data> {
  /**
   * Set once in init from the constructor arguments and never reassigned; the variables adapter
   * reads these values when writing the request.
   */
  val channelID: String
  val messageID: String
  init {
    this.channelID = channelID
    this.messageID = messageID
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      DeleteChatMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteChatMessageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(DeleteChatMessageMutationSelections.root)
      .build()
  }

  /**
   * Both variables are declared ID! and must not be null. The input object is built inline from
   * them, and only responseCode is requested.
   */
  override fun document(): String = "mutation DeleteChatMessageMutation(\$channelID: ID!, \$messageID: ID!) { deleteChatMessage(input: { channelID: \$channelID messageID: \$messageID } ) { responseCode } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteChatMessageMutation) return false

    if (channelID != other.channelID) return false
    if (messageID != other.messageID) return false

    return true
  }

  override fun hashCode(): Int {
    var result = channelID.hashCode()
    // Combines the two hashes with the usual multiplier 31. For example, hashes 1 and 2 give 31 *
    // 1 + 2 = 33.
    result = 31 * result + messageID.hashCode()
    return result
  }

  override fun id(): String = "84d3ead2c6fcdf2ed57b0fb30e904b7863850ab6a8f8bc01bbdbe4f34f834f37"

  override fun name(): String = "DeleteChatMessageMutation"

  override fun toString() = "DeleteChatMessageMutation(channelID=$channelID, messageID=$messageID)"

  companion object

  /**
   * The payload is nullable, so callers must handle a reply with no deleteChatMessage object.
   */
  data class Data(
    val deleteChatMessage: DeleteChatMessage?,
  ) : Mutation.Data

  /**
   * When a payload is present it always carries a non-null status code.
   */
  data class DeleteChatMessage(
    val responseCode: DeleteChatMessageStatusCode,
  )
}
