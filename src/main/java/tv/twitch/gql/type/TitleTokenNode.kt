/*
 * Defines the TitleTokenNode union and lists the six object types a title token may resolve to.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class TitleTokenNode {
  companion object {
    val type: UnionType = UnionType(
        "TitleTokenNode",
        DateToken.type,
        Game.type,
        IntegerToken.type,
        Tag.type,
        TextToken.type,
        User.type
    )
  }
}
