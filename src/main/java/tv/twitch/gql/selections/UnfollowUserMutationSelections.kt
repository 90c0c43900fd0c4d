/*
 * Shapes the reply to the unfollow-user mutation, which reads back only the follow record's
 * nullable disableNotifications flag.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.Follow
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.UnfollowUserPayload

public object UnfollowUserMutationSelections {
  private val follow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "disableNotifications",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * follow is nullable, so a reply may carry no follow record at all, and disableNotifications
   * cannot be read from it then.
   */
  private val unfollowUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follow",
      type = Follow.type
    ).selections(follow)
    .build()
  )

  /**
   * The input field is spelled targetID, while the operation variable it reads is targetId, and
   * that variable name must match the declared operation variable exactly, case included.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unfollowUser",
      type = UnfollowUserPayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = mapOf(
              "targetID" to CompiledVariable("targetId")
            )
          )))
    .selections(unfollowUser)
    .build()
  )
}
