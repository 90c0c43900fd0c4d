/*
 * Describes the game fragment's selections: a required id, name and displayName, nullable counts,
 * box art and cover URLs, and the game's tags, whose fields come from TagModelFragmentSelections
 * through a fragment on Tag.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GameModelFragmentSelections {
  private val __gameTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * The tags field is aliased, so the response key is gameTags while the schema field stays tags.
   * Its limit 5 and tagType CONTENT arguments are fixed here, as are the 285 by 380 box art and
   * 1600 by 240 cover sizes. tags is a nullable list of non-null tags.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewersCount",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "followersCount",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "broadcastersCount",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "boxArtURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 285),
      CompiledArgument(name = "height", value = 380)
    )).build(),
    CompiledField.Builder(
      name = "tags",
      type = tv.twitch.gql.type.Tag.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(name = "limit", value = 5),
      CompiledArgument(name = "tagType", value = "CONTENT")
    )).alias("gameTags").selections(__gameTags).build(),
    CompiledField.Builder(
      name = "coverURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 1600),
      CompiledArgument(name = "height", value = 240)
    )).build()
  )
}
