/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object InterruptSchedulePayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class InterruptSchedulePayload {
    companion object {
        val type: ObjectType = ObjectType(
            name = "InterruptSchedulePayload"
        )
    }
}
