/*
 * Compiled selections for a chat identity preview. One user field with no arguments gives id,
 * login, displayName and an optional chatColor. A second user field, aliased channel and chosen by
 * the channelID variable, gives self.displayBadges through the UserBadgeFragmentSelections root.
 * Lists are declared before the lists that use them because object properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UserBadgeFragmentSelections
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

public object ChatIdentityPreviewQuerySelections {
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chatColor",
      type = GraphQLString.type
    ).build()
  )

  private val displayBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Badge",
      possibleTypes = listOf("Badge")
    ).selections(
      selections = UserBadgeFragmentSelections.root,
    ).build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayBadges",
      type = Badge.type.list().notNull()
    ).selections(
      selections = displayBadges,
    ).build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    ).selections(
      selections = self,
    ).build()
  )

  /**
   * root holds two fields named user; the first has no arguments and keeps user as its response
   * key.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(user).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).alias("channel")
      .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelID")
      )
    )).selections(channel).build()
  )
}
