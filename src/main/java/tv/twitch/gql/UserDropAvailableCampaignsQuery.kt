/*
 * Lists the drop campaigns available to the signed-in user, each read through
 * DropCampaignModelFragment, together with the user's id. The query takes no input, so no
 * variables adapter is used and every instance sends the same query text and id(). The response
 * adapter alone turns the reply into Data.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserDropAvailableCampaignsQuery_ResponseAdapter
import tv.twitch.gql.fragment.DropCampaignModelFragment
import tv.twitch.gql.selections.UserDropAvailableCampaignsQuerySelections

class UserDropAvailableCampaignsQuery : Query<UserDropAvailableCampaignsQuery.Data> {
  /**
   * Writes nothing because the query text declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = UserDropAvailableCampaignsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserDropAvailableCampaignsQuerySelections.root).build()

  override fun document(): String =
      "query UserDropAvailableCampaignsQuery { currentUser { id dropCampaigns { __typename ...DropCampaignModelFragment } } }  fragment DropCampaignModelFragment on DropCampaign { id name game { id name boxArtURL(width: 285, height: 380) } owner { name } imageURL accountLinkURL detailsURL startAt endAt status self { isAccountConnected } }"

  override fun id(): String = "2acd52078307f389d584a9d90bb67927e247360cf47f0ae04cec57067a46e4e2"

  override fun name(): String = "UserDropAvailableCampaignsQuery"

  /**
   * Any two instances of this class are equal, and hashCode is derived from the class, so all
   * instances act as one key.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun toString(): String = "UserDropAvailableCampaignsQuery()"

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  /**
   * dropCampaigns is nullable, but when present it has no null entries.
   */
  data class CurrentUser(
    val id: String,
    val dropCampaigns: List<DropCampaign>?,
  )

  data class DropCampaign(
    val __typename: String,
    val dropCampaignModelFragment: DropCampaignModelFragment,
  )

  companion object
}
