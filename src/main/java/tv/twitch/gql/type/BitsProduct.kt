/*
 * Holds only the ObjectType that names the BitsProduct schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class BitsProduct() {
  companion object {
    val type: ObjectType = ObjectType("BitsProduct")
  }
}
