/*
 * Holds only the Apollo schema descriptor for the Organization object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Organization {
    companion object {
        val type: ObjectType = ObjectType(
                name = "Organization"
        )
    }
}
