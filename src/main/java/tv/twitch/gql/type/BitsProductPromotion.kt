/*
 * Holds only the ObjectType that names the BitsProductPromotion schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class BitsProductPromotion() {
  companion object {
    val type: ObjectType = ObjectType("BitsProductPromotion")
  }
}
