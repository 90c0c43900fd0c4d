/*
 * Holds only the payload's schema type name; no fields are declared.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RequestRitualTokenPayload {
  companion object {
    val type: ObjectType = ObjectType("RequestRitualTokenPayload")
  }
}
