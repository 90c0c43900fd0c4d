/*
 * Lists the fields the emote owner fragment selects: a required id, login and displayName, plus a
 * nullable profile image URL requested with a width argument of 28. EmoteSetFragmentSelections
 * reuses root for a set's owner through a fragment on User.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EmoteOwnerFragmentSelections {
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
      name = "profileImageURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 28)
    )).build()
  )
}
