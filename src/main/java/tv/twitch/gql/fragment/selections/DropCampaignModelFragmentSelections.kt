/*
 * Describes, as Apollo compiled selections, which fields the drop campaign fragment asks for:
 * scalar fields at the top level plus nested selection lists for the game, the owner and the self
 * connection. Each nested list is attached to its field with selections() and is declared before
 * root, so it is already built when root is initialized. Types marked notNull() are non-null; the
 * rest may be null.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object DropCampaignModelFragmentSelections {
  /**
   * The game's box art URL is requested with fixed width 285 and height 380 arguments, stored in
   * the compiled field rather than taken from variables.
   */
  private val __game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "boxArtURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 285),
      CompiledArgument(name = "height", value = 380)
    )).build()
  )

  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * self selects only isAccountConnected, which may be null.
   */
  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isAccountConnected",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build()
  )

  /**
   * startAt, endAt, status, id, name and imageURL are required, while the game, owner and self
   * objects and the two optional URLs may be null.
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
      name = "game",
      type = tv.twitch.gql.type.Game.type
    ).selections(__game).build(),
    CompiledField.Builder(
      name = "owner",
      type = tv.twitch.gql.type.User.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accountLinkURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "detailsURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = tv.twitch.gql.type.DropCampaignStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "self",
      type = tv.twitch.gql.type.UserSelfConnection.type
    ).selections(__self).build()
  )
}
