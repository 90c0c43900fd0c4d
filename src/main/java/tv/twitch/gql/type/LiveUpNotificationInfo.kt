/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object LiveUpNotificationInfo.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class LiveUpNotificationInfo {
    companion object {
        val type: ObjectType = ObjectType(
            name = "LiveUpNotificationInfo"
        )
    }
}
