/*
 * Holds the schema descriptor for the GraphQL object type named GameFollow.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class GameFollow {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "GameFollow"
            )
    }
}
