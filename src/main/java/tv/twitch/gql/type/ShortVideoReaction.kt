/*
 * Holds only a companion ObjectType naming this reaction's schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ShortVideoReaction {
  companion object {
    val type: ObjectType = ObjectType("ShortVideoReaction")
  }
}
