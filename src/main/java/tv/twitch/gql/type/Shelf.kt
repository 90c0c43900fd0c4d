/*
 * Holds only a companion ObjectType naming the Shelf schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Shelf {
  companion object {
    val type: ObjectType = ObjectType("Shelf")
  }
}
