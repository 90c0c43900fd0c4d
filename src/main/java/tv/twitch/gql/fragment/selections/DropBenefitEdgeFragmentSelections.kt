/*
 * Describes the selections of a drop-benefit-edge fragment: the edge's own entitlementLimit plus a
 * required benefit object. The benefit's game is optional and is read only down to its name. Child
 * lists sit above the lists that nest them because object properties initialize in order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DropBenefit
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

object DropBenefitEdgeFragmentSelections {
  /**
   * Only the game's name is read, and it is required whenever a game is present.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Benefit fields. game is the only nullable one. entitlementLimit here belongs to the benefit
   * and is a separate field from the edge-level field of the same name in root.
   */
  private val benefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(
      selections = game
    ).build(),
    CompiledField.Builder(
      name = "imageAssetURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entitlementLimit",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Edge-level fields. A response carries entitlementLimit twice, once here and once inside
   * benefit, and the two values are read independently.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "benefit",
      type = DropBenefit.type.notNull()
    ).selections(
      selections = benefit
    ).build(),
    CompiledField.Builder(
      name = "entitlementLimit",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
