/*
 * Selects a user's ad-related settings: prerollFreeTimeSeconds at the top level and, under
 * adProperties and then disablePrerollsAbility, an access flag and an enabled flag. No field here
 * is marked notNull, so null is acceptable at every level.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object UserAdPropertiesFragmentSelections {
  private val __disablePrerollsAbility: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasDisablePrerollsAbilityAccess",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "hasDisablePrerollsAbilityEnabled",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build()
  )

  private val __adProperties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "disablePrerollsAbility",
      type = tv.twitch.gql.type.DisablePrerollsAbility.type
    ).selections(__disablePrerollsAbility).build()
  )

  /**
   * root is the only public list; the two private lists are reachable only through the
   * selections() chain that starts here.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "prerollFreeTimeSeconds",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "adProperties",
      type = tv.twitch.gql.type.AdProperties.type
    ).selections(__adProperties).build()
  )
}
