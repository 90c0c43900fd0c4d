/*
 * Holds only a companion ObjectType naming the ShelfTitle schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ShelfTitle {
  companion object {
    val type: ObjectType = ObjectType("ShelfTitle")
  }
}
