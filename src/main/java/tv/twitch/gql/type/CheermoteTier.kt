/*
 * Holds the GraphQL object type descriptor named CheermoteTier, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CheermoteTier {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CheermoteTier"
    )
  }
}
