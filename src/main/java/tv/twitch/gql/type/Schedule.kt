/*
 * Holds the ObjectType descriptor naming the Schedule schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Schedule {
    companion object {
        val type: ObjectType = ObjectType("Schedule")
    }
}
