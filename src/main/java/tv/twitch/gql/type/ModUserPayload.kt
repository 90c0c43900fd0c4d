/*
 * Exposes the Apollo ObjectType descriptor ModUserPayload, declaring no implemented interfaces.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class ModUserPayload {
    companion object  {
        val type = ObjectType(
            "ModUserPayload",
        )
    }
}
// Type End
