/*
 * Holds the schema descriptor for the GraphQL object type named GameConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class GameConnection {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "GameConnection"
            )
    }
}
