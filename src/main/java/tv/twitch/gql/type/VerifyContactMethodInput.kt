/*
 * Input object holding a single required opaqueID string.
 */
package tv.twitch.gql.type

data class VerifyContactMethodInput(
    val opaqueID: String
)
