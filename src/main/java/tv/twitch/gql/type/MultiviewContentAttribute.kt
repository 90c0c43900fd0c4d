/*
 * Exposes the Apollo ObjectType descriptor MultiviewContentAttribute, with no implemented
 * interfaces listed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// Type Start
class MultiviewContentAttribute {
    companion object  {
        val type = ObjectType(
            "MultiviewContentAttribute",
        )
    }
}
// Type End
