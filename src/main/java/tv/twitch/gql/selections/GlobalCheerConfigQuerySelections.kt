/*
 * Builds the compiled selections for a query that reads the global cheer configuration, which
 * takes no variables. It reads display settings (backgrounds, colors by bits amount, order, scales
 * and animation types) and every global cheermote group through its fragment. Leaf lists such as
 * colors and types come first, then displayConfig and globalCheerGroups, then cheerConfig and
 * root. The object initializes properties top to bottom, so a parent reading a later list would
 * see null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CheermoteGroupFragmentSelections
import tv.twitch.gql.type.CheermoteColorConfig
import tv.twitch.gql.type.CheermoteDisplayConfig
import tv.twitch.gql.type.CheermoteDisplayType
import tv.twitch.gql.type.CheermoteGroup
import tv.twitch.gql.type.CheermoteType
import tv.twitch.gql.type.GlobalCheerConfig
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

public object GlobalCheerConfigQuerySelections {
  /**
   * Each color entry pairs a non-null bits amount with a non-null color string.
   */
  private val colors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bits",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val types: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "animation",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "extension",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Every field here has the shape X.notNull().list().notNull(), that is [X!]!, so neither the
   * list nor any entry may be null. Only colors and types carry sub-selections, while backgrounds,
   * order and scales are read as plain values.
   */
  private val displayConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgrounds",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "colors",
      type = CheermoteColorConfig.type.notNull().list().notNull()
    )
    .selections(colors)
    .build(),
    CompiledField.Builder(
      name = "order",
      type = CheermoteType.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "scales",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "types",
      type = CheermoteDisplayType.type.notNull().list().notNull()
    )
    .selections(types)
    .build()
  )

  private val globalCheerGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CheermoteGroup",
      possibleTypes = listOf(
        "CheermoteGroup"
      )
    )
    .selections(CheermoteGroupFragmentSelections.root)
    .build()
  )

  /**
   * groups is aliased as globalCheerGroups, so its result appears under the key globalCheerGroups
   * rather than groups. The result holds the full list of cheermote groups, none of them null.
   */
  private val cheerConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayConfig",
      type = CheermoteDisplayConfig.type.notNull()
    )
    .selections(displayConfig)
    .build(),
    CompiledField.Builder(
      name = "groups",
      type = CheermoteGroup.type.notNull().list().notNull()
    )
    .alias("globalCheerGroups")
    .selections(globalCheerGroups)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cheerConfig",
      type = GlobalCheerConfig.type.notNull()
    )
    .selections(cheerConfig)
    .build()
  )
}
