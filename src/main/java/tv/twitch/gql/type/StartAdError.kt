/*
 * Exposes only a GraphQL object type descriptor named StartAdError, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class StartAdError {
  companion object {
    val type: ObjectType = ObjectType("StartAdError")
  }
}
