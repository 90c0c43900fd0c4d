/*
 * Holds the Apollo object type descriptor for PrimeSubCreditBenefit, reached through the
 * companion's type field.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PrimeSubCreditBenefit {
  companion object {
    val type: ObjectType = ObjectType("PrimeSubCreditBenefit")
  }
}
