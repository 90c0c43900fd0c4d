/*
 * Holds only a companion ObjectType whose name is the GraphQL "ChatAccountVerificationOptions"
 * type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ChatAccountVerificationOptions {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChatAccountVerificationOptions"
    )
  }
}
