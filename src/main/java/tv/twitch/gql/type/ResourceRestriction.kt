/*
 * Exposes only the ResourceRestriction schema type name through its companion.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ResourceRestriction {
  companion object {
    val type: ObjectType = ObjectType("ResourceRestriction")
  }
}
