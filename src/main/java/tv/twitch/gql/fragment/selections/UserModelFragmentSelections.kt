/*
 * Selects a user's profile data: identity, chat color, description, profile and banner images, a
 * staff flag, creation time and Turbo status. Only roles has sub-selections, held in __roles,
 * which is declared above root so that it is initialized before root refers to it.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object UserModelFragmentSelections {
  /**
   * Both roles and isStaff are nullable, so a missing value can appear at either level.
   */
  private val __roles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isStaff",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build()
  )

  /**
   * id, login, displayName, createdAt and hasTurbo are notNull, and the rest may be null.
   * profileImageURL uses width 300, the same argument HostedStreamModelFragmentSelections passes,
   * so both request the same field-and-argument pair.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "login",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chatColor",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 300)
    )).build(),
    CompiledField.Builder(
      name = "bannerImageURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "roles",
      type = tv.twitch.gql.type.UserRoles.type
    ).selections(__roles).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasTurbo",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build()
  )
}
