/*
 * Defines a GraphQL query with no variables that reads the signed-in user's residence country code
 * and postal code. The Apollo runtime sends document() and parses the reply through adapter() into
 * Data, then CurrentUser, then Residence.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserResidenceQuery_ResponseAdapter
import tv.twitch.gql.selections.UserResidenceQuerySelections

/**
 * A plain class rather than a data class, so two instances compare equal only by reference.
 */
class UserResidenceQuery : Query<UserResidenceQuery.Data> {
  companion object {}
  
  override fun adapter(): Adapter<Data> =
      UserResidenceQuery_ResponseAdapter.Data.obj()
  
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
          .selections(UserResidenceQuerySelections.root)
          .build()
  
  override fun document(): String =
      "query UserResidenceQuery { currentUser { residence { countryCode postalCode } } }"
  
  /**
   * Fixed string returned as the operation id, not computed from document().
   */
  override fun id(): String = "08bbb6b53aa66f968ddfc3c4f210ca58cd8e199536d9764dfc88294d831d0ac4"
  
  override fun name(): String = "UserResidenceQuery"
  
  /**
   * Left empty because the document declares no variables, so there is nothing to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }
  
  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data
  
  data class CurrentUser(
    val residence: Residence?,
  )
  
  /**
   * countryCode is always present when residence is, while postalCode may be null.
   */
  data class Residence(
    val countryCode: String,
    val postalCode: String?,
  )
}
