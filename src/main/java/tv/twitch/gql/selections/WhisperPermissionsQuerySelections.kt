/*
 * Compiles the selections for a query with two independent root fields. The first is the user
 * found by the id and login variables, read down to its own whisper receive and send permissions.
 * The second is the whisper thread found by threadId, read for its whitelistedUntil time.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection
import tv.twitch.gql.type.WhisperPermissionType
import tv.twitch.gql.type.WhisperPermissions
import tv.twitch.gql.type.WhisperThread

public object WhisperPermissionsQuerySelections {
  /**
   * receive and send are nullable enum leaves with no sub-selections, so either may be null
   * independently of the other.
   */
  private val whisperPermissions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "receive",
      type = WhisperPermissionType.type
    )
    .build(),
    CompiledField.Builder(
      name = "send",
      type = WhisperPermissionType.type
    )
    .build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "whisperPermissions",
      type = WhisperPermissions.type
    )
    .selections(whisperPermissions)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    )
    .selections(self)
    .build()
  )

  /**
   * whitelistedUntil is a nullable Time scalar and is the only field read from the thread.
   */
  private val whisperThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "whitelistedUntil",
      type = Time.type
    )
    .build()
  )

  /**
   * Both root fields are nullable and resolved separately, so a missing user does not null the
   * thread result, and the reverse holds too.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      ),
      CompiledArgument(
        name = "login",
        value = CompiledVariable("login")
      )
    ))
    .selections(user)
    .build(),
    CompiledField.Builder(
      name = "whisperThread",
      type = WhisperThread.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("threadId")
      )
    ))
    .selections(whisperThread)
    .build()
  )
}
