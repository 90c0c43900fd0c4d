/*
 * Shapes the reply to the mutation that lifts a chat-room ban. Its input object is built inline
 * from two variables, bannedUserLogin and channelID. The only data read back is an optional error
 * that carries a non-null code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.UnbanUserFromChatRoomError
import tv.twitch.gql.type.UnbanUserFromChatRoomErrorCode
import tv.twitch.gql.type.UnbanUserFromChatRoomPayload

public object UnbanUserFromChatRoomMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UnbanUserFromChatRoomErrorCode.type.notNull()
    ).build()
  )

  /**
   * Nothing else from the payload is selected, so callers learn only whether an error came back
   * and, if one did, its code.
   */
  private val unbanUserFromChatRoom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UnbanUserFromChatRoomError.type
    ).selections(error)
    .build()
  )

  /**
   * Each key in the input map is a schema input field, and its value is filled from the operation
   * variable of the same name when the request is built.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unbanUserFromChatRoom",
      type = UnbanUserFromChatRoomPayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = mapOf(
              "bannedUserLogin" to CompiledVariable("bannedUserLogin"),
              "channelID" to CompiledVariable("channelID")
            )
          )))
    .selections(unbanUserFromChatRoom)
    .build()
  )
}
