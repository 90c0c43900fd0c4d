/*
 * Holds the schema descriptor for the GraphQL object type named GameEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class GameEdge {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "GameEdge"
            )
    }
}
