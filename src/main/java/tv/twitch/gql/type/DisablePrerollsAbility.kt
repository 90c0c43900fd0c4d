/*
 * Holds the GraphQL object type name DisablePrerollsAbility for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DisablePrerollsAbility {
  companion object {
    val type: ObjectType = ObjectType("DisablePrerollsAbility")
  }
}
