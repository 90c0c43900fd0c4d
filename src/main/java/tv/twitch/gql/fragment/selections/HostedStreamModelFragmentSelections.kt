/*
 * Lists the fields fetched for a user who may be hosting another channel: id, login, displayName,
 * a profile image at width 300, and the hosted stream. root is the public entry point, and the
 * private lists nest under it through hosting and then stream. The stream's own fields are taken
 * from StreamModelFragmentSelections.root rather than repeated here.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object HostedStreamModelFragmentSelections {
  /**
   * __typename is selected beside the inline fragment so the returned type can be checked against
   * possibleTypes; the stream model fields apply only when that type is Stream.
   */
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelFragmentSelections.root).build()
  )

  private val __hosting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = tv.twitch.gql.type.Stream.type
    ).selections(__stream).build()
  )

  /**
   * profileImageURL carries width 300 as a fixed argument, and Apollo's cache keys a field by name
   * plus arguments, so the stored value is bound to width 300.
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
      name = "profileImageURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 300)
    )).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hosting",
      type = tv.twitch.gql.type.User.type
    ).selections(__hosting).build()
  )
}
