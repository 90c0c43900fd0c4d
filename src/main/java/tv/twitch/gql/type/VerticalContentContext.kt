/*
 * Declares the VerticalContentContext union, whose possible members are the Game and Tag object
 * types.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class VerticalContentContext {
    companion object {
        val type = UnionType(
                "VerticalContentContext",
                Game.type,
                Tag.type
                )
    }
}
