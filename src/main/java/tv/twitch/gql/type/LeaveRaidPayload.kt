/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object LeaveRaidPayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class LeaveRaidPayload {
    companion object {
        val type: ObjectType = ObjectType(
            name = "LeaveRaidPayload"
        )
    }
}
