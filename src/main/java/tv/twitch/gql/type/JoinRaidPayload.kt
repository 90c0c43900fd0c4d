/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object JoinRaidPayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class JoinRaidPayload {
    companion object {
        val type: ObjectType = ObjectType(
            name = "JoinRaidPayload"
        )
    }
}
