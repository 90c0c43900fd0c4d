/*
 * Exposes the Apollo ObjectType descriptor ModConnection, declaring no implemented interfaces.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ModConnection {
    companion object  {
        val type = ObjectType(
            "ModConnection",
        )
    }
}
// Type End
