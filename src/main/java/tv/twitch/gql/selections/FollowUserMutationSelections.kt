/*
 * Compiled selections for the plain followUser mutation. It uses the same input map as the search
 * variant, with targetID taken from the variable targetId. It reads back only the follow's
 * disableNotifications flag and an error code.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FollowUserMutationSelections {
  /**
   * The only follow field read back is the nullable notification flag.
   */
  private val __follow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "disableNotifications",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build()
  )

  /**
   * Non-null code whenever an error object is returned.
   */
  private val __error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = tv.twitch.gql.type.FollowUserErrorCode.type.notNull()
    ).build()
  )

  /**
   * Either branch may be null in a response.
   */
  private val __followUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follow",
      type = tv.twitch.gql.type.Follow.type
    ).selections(__follow).build(),
    CompiledField.Builder(
      name = "error",
      type = tv.twitch.gql.type.FollowUserError.type
    ).selections(__error).build()
  )

  /**
   * The input map is built inline from two variables rather than passed as one input variable.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followUser",
      type = tv.twitch.gql.type.FollowUserPayload.type
    ).arguments(listOf(
      CompiledArgument(name = "input", value = mapOf("targetID" to CompiledVariable("targetId"), "disableNotifications" to CompiledVariable("disableNotifications")))
    )).selections(__followUser).build()
  )
}
