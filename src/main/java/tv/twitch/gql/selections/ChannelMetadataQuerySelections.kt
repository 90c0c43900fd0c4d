/*
 * Describes, as an Apollo compiled selection tree, which fields the channel metadata query asks
 * for: a user looked up by the userId variable, that user's ad-property fragment, and the stream's
 * broadcaster software, game content tags and stream tags. Each private list is the child
 * selection set of one field, and root links them together through selections(). Object properties
 * initialize in declaration order, so each child list is declared above the field that references
 * it. Moving a child below its parent would pass null to selections() during initialization.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AdPropertiesFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.Tag
import tv.twitch.gql.type.User

public object ChannelMetadataQuerySelections {
  private val tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tagName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The tagType argument is the fixed literal CONTENT, not a variable, so only the game's content
   * tags are selected. The list itself may be null, but its entries may not.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(
        name = "tagType",
        value = "CONTENT"
      )
    )).selections(tags).build()
  )

  /**
   * Kept apart from tags because the stream's tags also select isLanguageTag, while the game's
   * tags select only tagName.
   */
  private val tags1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tagName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isLanguageTag",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasterSoftware",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(game).build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.notNull().list()
    ).selections(tags1).build()
  )

  /**
   * __typename is selected next to the User fragment so that a returned object can be matched
   * against the fragment's type condition before the fragment's fields apply.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(AdPropertiesFragmentSelections.root).build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build()
  )

  /**
   * The id argument is bound to the userId variable, so that variable name must be supplied with
   * the query. The user field itself is nullable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("userId")
      )
    )).selections(user).build()
  )
}
