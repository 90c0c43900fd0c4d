/*
 * Declares a union type whose only member is the Game type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class ShelfTitleContext {
  companion object {
    val type: UnionType = UnionType("ShelfTitleContext", Game.type)
  }
}
