/*
 * Declares the ObjectType named HypeTrain as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class HypeTrain {
  companion object {
    val type = ObjectType("HypeTrain")
  }
}
