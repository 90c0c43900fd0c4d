/*
 * Describes the shape of a query on the signed-in user as a tree of Apollo compiled selections.
 * root reads the nullable currentUser, which yields its non-null id and a nullable list of
 * non-null dropCampaigns. Each campaign is expanded by the shared DropCampaign model fragment.
 * Child lists are declared above their parents so they are already initialized when a parent
 * embeds them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.DropCampaignModelFragmentSelections
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object UserDropAvailableCampaignsQuerySelections {
  /**
   * __typename is requested next to the fragment so each list element can be checked against the
   * DropCampaign type condition before the fragment's fields are read.
   */
  private val __dropCampaigns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DropCampaign",
      possibleTypes = listOf("DropCampaign")
    ).selections(DropCampaignModelFragmentSelections.root)
      .build()
  )

  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dropCampaigns",
      type = DropCampaign.type.notNull().list()
    ).selections(__dropCampaigns)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(__currentUser)
    .build()
  )
}
