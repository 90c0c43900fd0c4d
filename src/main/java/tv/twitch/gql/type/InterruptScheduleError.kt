/*
 * Holds only the Apollo InterfaceType descriptor naming the GraphQL interface
 * InterruptScheduleError, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.InterfaceType

class InterruptScheduleError {
    companion object {
        val type: InterfaceType = InterfaceType(
            name = "InterruptScheduleError"
        )
    }
}
