/*
 * Exposes only the schema object type name for this error.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RequestRitualTokenError {
  companion object {
    val type: ObjectType = ObjectType("RequestRitualTokenError")
  }
}
