/*
 * Exposes a companion-held GraphQL ObjectType descriptor named WhisperSettings for typed
 * references.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WhisperSettings {
    companion object {
        val type: ObjectType = ObjectType(
            name = "WhisperSettings"
        )
    }
}
