/*
 * Holds the GraphQL object type descriptor named CheermoteGroup, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CheermoteGroup {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CheermoteGroup"
    )
  }
}
