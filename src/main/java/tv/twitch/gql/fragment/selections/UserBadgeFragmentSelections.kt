/*
 * Selects one badge as a flat list: set ID, version, title and three image URLs, with no nested
 * objects.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object UserBadgeFragmentSelections {
  /**
   * imageURL is requested three times, with size NORMAL, DOUBLE and QUADRUPLE. The response key is
   * the alias when one is set, so each copy gets its own alias; without them all three values
   * would share the single key imageURL. For example, the DOUBLE image is read from
   * imageUrlDouble. All six entries are marked notNull.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument(name = "size", value = "NORMAL")
    )).alias("imageUrlNormal").build(),
    CompiledField.Builder(
      name = "imageURL",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument(name = "size", value = "DOUBLE")
    )).alias("imageUrlDouble").build(),
    CompiledField.Builder(
      name = "imageURL",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument(name = "size", value = "QUADRUPLE")
    )).alias("imageUrlQuadruple").build(),
    CompiledField.Builder(
      name = "version",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )
}
