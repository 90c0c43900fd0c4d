/*
 * Holds the GraphQL object type name CreditChargeModel for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreditChargeModel {
  companion object {
    val type: ObjectType = ObjectType("CreditChargeModel")
  }
}
