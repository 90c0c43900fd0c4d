/*
 * Holds the ObjectType descriptor naming the ScheduleInterruption schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ScheduleInterruption {
    companion object {
        val type: ObjectType = ObjectType("ScheduleInterruption")
    }
}
