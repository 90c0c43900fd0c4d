/*
 * Selects a user's drop reward inventory entry: isConnected, lastAwardedAt, a nullable integer
 * totalCount and a non-null benefit. The benefit set adds id, name, an image asset URL, an
 * optional account link URL and an optional game reduced to id and name. The child lists come
 * first because the object's properties initialize in declaration order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object inventoryUserDropRewardSelections {
  private val __game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Within benefit, game and accountLinkURL are the only entries without notNull; id, name and
   * imageAssetURL are required, as are the game's own id and name whenever a game is present.
   */
  private val __benefit: List<CompiledSelection> = listOf(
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
      name = "imageAssetURL",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accountLinkURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isConnected",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastAwardedAt",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "benefit",
      type = tv.twitch.gql.type.DropBenefit.type.notNull()
    ).selections(__benefit).build()
  )
}
