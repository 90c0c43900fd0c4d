/*
 * Declares a union type whose only member is the Clip type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class ShortVideoContent {
  companion object {
    val type: UnionType = UnionType("ShortVideoContent", Clip.type)
  }
}
