/*
 * Registers the GraphQL object type named TextToken for Apollo schema lookups.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class TextToken {
  companion object {
    val type: ObjectType = ObjectType(name = "TextToken")
  }
}
