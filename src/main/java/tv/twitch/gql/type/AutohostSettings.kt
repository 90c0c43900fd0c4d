/*
 * Holds only the ObjectType that names the AutohostSettings schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class AutohostSettings() {
  companion object {
    val type: ObjectType = ObjectType("AutohostSettings")
  }
}
