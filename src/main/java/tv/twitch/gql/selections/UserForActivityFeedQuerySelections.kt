/*
 * Describes a query for one channel's user, picked by the operation variable `channelId`. The user
 * is expanded by the channel model fragment, and alongside it the query reads self, then follower,
 * then a nullable followedAt time. Innermost lists are declared first because each parent embeds
 * the list above it and object properties initialize top to bottom.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelModelFragmentSelections
import tv.twitch.gql.type.FollowerEdge
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

public object UserForActivityFeedQuerySelections {
  /**
   * This is the deepest level: it holds only followedAt, and that value may be null.
   */
  private val __follower: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followedAt",
      type = Time.type
    ).build()
  )

  /**
   * Both self and follower are nullable, so any level of this chain may come back null.
   */
  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "follower",
      type = FollowerEdge.type
    ).selections(__follower)
    .build()
  )

  /**
   * The self field is a sibling of the channel fragment, so its data is read from the same user
   * object as the fragment's fields.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelFragmentSelections.root)
      .build(),
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(__self)
    .build()
  )

  /**
   * The `id` argument of user is filled from the variable named channelId, not from one named id.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    ))
    .selections(__user)
    .build()
  )
}
