/*
 * Describes a GraphQL query with no arguments that fetches recommended channels to autohost for
 * the signed-in user. Each recommendation is read through AutohostChannelFragment, the same
 * fragment that AutohostListQuery uses, so both queries return the same channel fields. The
 * generated adapter builds Data, CurrentUser and the HostRecommendation list from the JSON reply.
 * The query text in document() and the selections passed to rootField must agree.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AutohostRecommendationsQuery_ResponseAdapter
import tv.twitch.gql.fragment.AutohostChannelFragment
import tv.twitch.gql.selections.AutohostRecommendationsQuerySelections

public class AutohostRecommendationsQuery : Query<AutohostRecommendationsQuery.Data> {
  public override fun id(): String =
      "28b7d4e411ae611cf5a2c4d573c4e067df47167a1a8d5fcc78c4bf0da55c90f8"

  public override fun name(): String = "AutohostRecommendationsQuery"

  public override fun document(): String =
      "query AutohostRecommendationsQuery { currentUser { hostRecommendations { __typename ...AutohostChannelFragment } } }  fragment AutohostChannelFragment on User { id login displayName profileImageURL(width: 50) }"

  public override fun adapter(): Adapter<Data> = AutohostRecommendationsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(AutohostRecommendationsQuerySelections.root)
      .build()

  /**
   * No variables exist, so this writes nothing to the writer.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public data class Data(
    /**
     * A user.
     */
    public val currentUser: CurrentUser?,
  ) : Query.Data

  /**
   * Both the list and its elements are nullable, so callers must handle a missing list and null
   * entries inside it. The autohost list's nodes, by contrast, allow only the first.
   */
  public data class CurrentUser(
    /**
     * Returns auto host recommendations for this user's channel.
     */
    public val hostRecommendations: List<HostRecommendation?>?,
  )

  /**
   * Holds __typename and the fragment data, both read from the same recommendation object in the
   * reply.
   */
  public data class HostRecommendation(
    public val __typename: String,
    public val autohostChannelFragment: AutohostChannelFragment,
  )

  public companion object
}
