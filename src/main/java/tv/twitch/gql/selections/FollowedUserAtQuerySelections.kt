/*
 * Describes a chain of selections that looks up a user by login, taken from the user variable, and
 * reads followedAt from self.follower, the only leaf field in the tree. Every level is a nullable
 * type, so a null at any step ends the chain with no followedAt value.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.FollowerEdge
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

object FollowedUserAtQuerySelections {
  private val follower: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedAt",
      type = Time.type
    ).build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follower",
      type = FollowerEdge.type
    ).selections(follower)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(self)
    .build()
  )

  /**
   * The variable is named user but is passed as the login argument.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "login",
        value = CompiledVariable("user")
      ))
    )
    .selections(user)
    .build()
  )
}
