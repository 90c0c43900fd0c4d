/*
 * Describes the selections for a mutation that deletes one chat message and reads back only its
 * status code. Here the `input` argument is built inline as an object literal, and its `channelID`
 * and `messageID` entries are each bound to a separate operation variable, so callers supply two
 * variables rather than one input object.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeleteChatMessagePayload
import tv.twitch.gql.type.DeleteChatMessageStatusCode

public object DeleteChatMessageMutationSelections {
  /**
   * `responseCode` is non-null, so a payload that is returned always carries a code, even though
   * the payload itself may be null.
   */
  private val __deleteChatMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "responseCode",
      type = DeleteChatMessageStatusCode.type.notNull()
    )
        .build()
  )

  /**
   * The map keys are the input object's field names, and each one must pair with a variable the
   * operation declares.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteChatMessage",
      type = DeleteChatMessagePayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = mapOf<String, Any?>(
              "channelID" to CompiledVariable("channelID"),
              "messageID" to CompiledVariable("messageID"),
            )
          )
        ))
        .selections(__deleteChatMessage)
        .build()
  )
}
