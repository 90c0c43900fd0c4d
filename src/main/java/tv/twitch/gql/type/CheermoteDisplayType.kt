/*
 * Holds the GraphQL object type descriptor named CheermoteDisplayType, exposed as a companion
 * value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CheermoteDisplayType {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CheermoteDisplayType"
    )
  }
}
