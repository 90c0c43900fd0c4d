/*
 * Describes a GraphQL query that takes no variables and reads whether the current user may rename
 * their login, and from when. document() holds the query text, and adapter() parses the response
 * into Data, CurrentUser and LoginRenameStatus. rootField() exposes the selection tree from
 * UserLoginRenameStatusQuerySelections.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserLoginRenameStatusQuery_ResponseAdapter
import tv.twitch.gql.selections.UserLoginRenameStatusQuerySelections

public class UserLoginRenameStatusQuery() : Query<UserLoginRenameStatusQuery.Data> {
  public companion object {}

  override fun document(): String =
      "query UserLoginRenameStatusQuery { currentUser { loginRenameStatus { isEligible eligibleAt } } }"

  override fun name(): String = "UserLoginRenameStatusQuery"

  override fun id(): String = "734c4ace9d66c07bf793f4933625026406539ee0508e7d30fb14c36b1d858a4d"

  override fun adapter(): Adapter<Data> = UserLoginRenameStatusQuery_ResponseAdapter.Data.obj()

  /**
   * No variables exist, so this writes nothing.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
    .selections(UserLoginRenameStatusQuerySelections.root)
    .build()
  }

  /**
   * Query root
   */
  public data class Data(
    public val currentUser: CurrentUser?,
  ) : Query.Data

  public data class CurrentUser(
    public val loginRenameStatus: LoginRenameStatus?,
  )

  /**
   * isEligible is always present; eligibleAt may be null and is kept as the raw string from the
   * response, with no date parsing here.
   */
  public data class LoginRenameStatus(
    public val isEligible: Boolean,
    public val eligibleAt: String?,
  )
}
