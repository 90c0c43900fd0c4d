/*
 * Holds a user's parsed ad settings as immutable values, in which every field, including the
 * nested AdProperties and DisablePrerollsAbility objects, may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class UserAdPropertiesFragment(
  val prerollFreeTimeSeconds: Int?,
  val adProperties: AdProperties?,
) : Fragment.Data {
  data class AdProperties(
    val disablePrerollsAbility: DisablePrerollsAbility?,
  )

  data class DisablePrerollsAbility(
    val hasDisablePrerollsAbilityAccess: Boolean?,
    val hasDisablePrerollsAbilityEnabled: Boolean?,
  )
}
