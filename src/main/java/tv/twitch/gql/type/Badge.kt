/*
 * Holds only the ObjectType that names the Badge schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Badge() {
  companion object {
    val type: ObjectType = ObjectType("Badge")
  }
}
