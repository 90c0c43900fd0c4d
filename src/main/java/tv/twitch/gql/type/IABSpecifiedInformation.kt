/*
 * Declares the ObjectType named IABSpecifiedInformation as a companion constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class IABSpecifiedInformation {
  companion object {
    val type = ObjectType("IABSpecifiedInformation")
  }
}
