/*
 * Exposes only the schema type name; the class itself has no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ReportToSAndCountryReasons {
  companion object {
    val type: ObjectType = ObjectType("ReportToSAndCountryReasons")
  }
}
