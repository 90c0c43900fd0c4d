/*
 * Holds only the Apollo schema descriptor for the OnsiteNotificationExternalLink object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class OnsiteNotificationExternalLink {
    companion object {
        val type: ObjectType = ObjectType(
                name = "OnsiteNotificationExternalLink"
        )
    }
}
