/*
 * Holds the schema descriptor for the GraphQL object type named GDPRUserPreferences.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class GDPRUserPreferences {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "GDPRUserPreferences"
            )
    }
}
