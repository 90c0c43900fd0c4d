/*
 * Lists the stream fields the stream model needs apart from channel data: identity, timing, game,
 * video size, preview images, restrictions, viewer access, title, viewer count, tags, encryption
 * and broadcaster software. Nested sets cover the game and its content tags, the viewer's canWatch
 * flag and the tag model for stream tags. Several response keys are aliases, so responses carry
 * keys such as streamDate, streamTitle or streamViewCount in place of the schema names.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ResourceRestrictionOption
import tv.twitch.gql.type.StreamSelfConnection
import tv.twitch.gql.type.Tag
import tv.twitch.gql.type.Time

/**
 * The object holds no state beyond these fixed lists, which are built once when the object is
 * first accessed.
 */
public object StreamModelWithoutChannelModelFragmentSelections {
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tagName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The tags argument is the literal value CONTENT rather than a variable, so every request asks
   * the game for the same tag type.
   */
  private val __game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(
        name = "tagType",
        value = "CONTENT"
      )
    )).selections(__tags).build()
  )

  /**
   * canWatch is non-null inside self, but self itself may be null, in which case no answer is
   * given.
   */
  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "canWatch",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Unlike game tags, which read only tagName, stream tags are read through the tag model
   * fragment, with __typename used to match the Tag condition.
   */
  private val __streamTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(
      selections = TagModelFragmentSelections.root
    ).build()
  )

  /**
   * previewImageURL appears four times with different arguments. GraphQL cannot merge same-named
   * fields whose arguments differ, so each copy needs its own alias. The sized copies ask for 80
   * by 45, 320 by 180 and 640 by 360, each a 16 by 9 ratio, and the template copy passes no
   * arguments. restrictionOptions is the only list in this set that is itself non-null, and its
   * entries are non-null too.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "averageFPS",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type
    ).alias("streamDate").build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(__game).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "previewImageURL",
      type = GraphQLString.type
    ).alias("previewImageURLSmall").arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 45
      ),
      CompiledArgument(
        name = "width",
        value = 80
      )
    )).build(),
    CompiledField.Builder(
      name = "previewImageURL",
      type = GraphQLString.type
    ).alias("previewImageURLMedium").arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 180
      ),
      CompiledArgument(
        name = "width",
        value = 320
      )
    )).build(),
    CompiledField.Builder(
      name = "previewImageURL",
      type = GraphQLString.type
    ).alias("previewImageURLLarge").arguments(listOf(
      CompiledArgument(
        name = "height",
        value = 360
      ),
      CompiledArgument(
        name = "width",
        value = 640
      )
    )).build(),
    CompiledField.Builder(
      name = "previewImageURL",
      type = GraphQLString.type
    ).alias("previewImageURLTemplate").build(),
    CompiledField.Builder(
      name = "restrictionType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "restrictionOptions",
      type = ResourceRestrictionOption.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "self",
      type = StreamSelfConnection.type
    ).selections(__self).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("streamTitle").build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "viewersCount",
      type = GraphQLInt.type
    ).alias("streamViewCount").build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.notNull().list()
    ).alias("streamTags").selections(__streamTags).build(),
    CompiledField.Builder(
      name = "isEncrypted",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "broadcasterSoftware",
      type = GraphQLString.type
    ).build()
  )
}
