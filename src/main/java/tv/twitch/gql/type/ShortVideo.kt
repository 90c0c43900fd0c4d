/*
 * Holds only a companion ObjectType naming the ShortVideo schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ShortVideo {
  companion object {
    val type: ObjectType = ObjectType("ShortVideo")
  }
}
