/*
 * Carries just the RequestInfo schema type name, with no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RequestInfo {
  companion object {
    val type: ObjectType = ObjectType("RequestInfo")
  }
}
