/*
 * Holds only the Apollo schema descriptor for the OnsiteNotificationsSummary object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class OnsiteNotificationsSummary {
    companion object {
        val type: ObjectType = ObjectType(
                name = "OnsiteNotificationsSummary"
        )
    }
}
