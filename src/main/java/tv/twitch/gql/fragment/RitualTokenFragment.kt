/*
 * Holds a ritual token's required id plus its optional type, status and expiry time and the ids of
 * its user and channel, any of which may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.RitualTokenStatus
import tv.twitch.gql.type.RitualTokenType

data class RitualTokenFragment(
  val id: String,
  val type: RitualTokenType?,
  val status: RitualTokenStatus?,
  val expiresAt: String?,
  val user: User?,
  val channel: Channel?,
) : Fragment.Data {
  data class User(
    val id: String,
  )

  data class Channel(
    val id: String,
  )
}
