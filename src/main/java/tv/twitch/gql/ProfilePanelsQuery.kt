/*
 * Defines a GraphQL query that fetches a user's profile panels, picked by id or login, and bundles
 * the document text, operation id and generated adapters that the Apollo runtime calls. The
 * runtime writes the two optional variables through serializeVariables, sends document() or id(),
 * and parses the reply with adapter() into Data. Data's nested User, Panel and OnDefaultPanel
 * classes follow the selection set in DOCUMENT_DEFINITION.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ProfilePanelsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ProfilePanelsQuery_VariablesAdapter
import tv.twitch.gql.selections.ProfilePanelsQuerySelections
import tv.twitch.gql.type.PanelType

/**
 * Both variables default to Optional.Absent, and the document declares neither as required (ID and
 * String have no "!"), so the caller chooses which one, if any, identifies the user.
 */
data class ProfilePanelsQuery(
  val id: Optional<String?> = Optional.Absent,
  val login: Optional<String?> = Optional.Absent,
) : Query<ProfilePanelsQuery.Data> {
  override fun adapter(): Adapter<Data> = ProfilePanelsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(ProfilePanelsQuerySelections.root)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      ProfilePanelsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = DOCUMENT_DEFINITION

  override fun id(): String = OPERATION_ID

  override fun name(): String = "ProfilePanelsQuery"

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * panels is non-null, so a user who is found yields a list that may be empty; a user who is not
   * found shows up as Data.user being null.
   */
  data class User(
    val panels: List<Panel>,
  )

  /**
   * onDefaultPanel holds the fields from the "... on DefaultPanel" branch, so it is expected to be
   * null for panels of any other __typename, while id and type are still filled.
   */
  data class Panel(
    val __typename: String,
    val id: String,
    val type: PanelType,
    val onDefaultPanel: OnDefaultPanel?,
  )

  data class OnDefaultPanel(
    val description: String?,
    val imageURL: String?,
    val linkURL: String?,
    val title: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "6c6465179c27438699128c75d6e17aba8b170dc8fe35e71bce25253680a17e68"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query ProfilePanelsQuery($id: ID, $login: String) {
     *   user(id: $id, login: $login) {
     *     panels {
     *       __typename
     *       id
     *       type
     *       ... on DefaultPanel {
     *         description
     *         imageURL
     *         linkURL
     *         title
     *       }
     *     }
     *   }
     * }
     */
    const val DOCUMENT_DEFINITION: String =
        "query ProfilePanelsQuery(\$id: ID, \$login: String) { user(id: \$id, login: \$login) { panels { __typename id type ... on DefaultPanel { description imageURL linkURL title } } } }"
  }
}
