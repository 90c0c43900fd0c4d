/*
 * Holds the GraphQL object type descriptor named CheermoteToken, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CheermoteToken {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CheermoteToken"
    )
  }
}
