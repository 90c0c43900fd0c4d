/*
 * Declares the schema descriptor for the GraphQL object type Game, which implements Directory.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Game {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "Game",
                implements = listOf(Directory.type)
            )
    }
}
