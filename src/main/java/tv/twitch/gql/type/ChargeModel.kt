/*
 * Has no instance state; its companion ObjectType names the "ChargeModel" type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ChargeModel {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChargeModel"
    )
  }
}
