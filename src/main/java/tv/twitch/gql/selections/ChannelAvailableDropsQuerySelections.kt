/*
 * Declares the selection tree for a query that fetches a channel by the channelId variable and
 * lists the drop campaigns visible to the viewer, each with its event-based drops. Selections nest
 * from the innermost list outward. eventBasedDrops feeds viewerDropCampaigns, which feeds channel,
 * which root places under the top-level channel field. Each list is declared before the one that
 * references it because object properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.EventBasedDropModelFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.EventBasedDrop
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString

object ChannelAvailableDropsQuerySelections {
  /**
   * Pairs __typename with the EventBasedDrop fragment so that each drop element is parsed through
   * EventBasedDropModelFragmentSelections.
   */
  private val eventBasedDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EventBasedDrop",
      possibleTypes = listOf("EventBasedDrop")
    ).selections(EventBasedDropModelFragmentSelections.root)
        .build()
  )

  /**
   * The type notNull().list() on eventBasedDrops means the list itself may be null while each
   * element in it is non-null. id, name and imageURL are present on every returned campaign.
   */
  private val viewerDropCampaigns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventBasedDrops",
      type = EventBasedDrop.type.notNull().list()
    ).selections(eventBasedDrops)
        .build()
  )

  /**
   * viewerDropCampaigns follows the same rule as eventBasedDrops: the list may be null but its
   * elements are not. An absent list and an empty list are therefore different results.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewerDropCampaigns",
      type = DropCampaign.type.notNull().list()
    ).selections(viewerDropCampaigns)
        .build()
  )

  /**
   * channel is nullable, so a channelId that matches no channel can come back as a null channel.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(channel)
        .build()
  )
}
