/*
 * Builds the compiled selection tree for a query that looks up a user through the channelID
 * variable. It reads that user's id and channel, the channel's viewer drop campaigns, and each
 * campaign's time-based drops. Each private list holds the child selections of one field, and root
 * is the only public entry point. The lists are declared leaf-first because each initializer
 * embeds a list declared above it, and Kotlin runs object initializers in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.DropCampaignModelFragmentSelections
import tv.twitch.gql.fragment.selections.TimeBasedDropModelFragmentSelections
import tv.twitch.gql.fragment.selections.TimeBasedDropSelfEdgeFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.TimeBasedDrop
import tv.twitch.gql.type.User

public object ViewerDropsCampaignsQuerySelections {
  /**
   * Both fragments have the same TimeBasedDrop condition and are both spread into each drop, so a
   * drop carries the union of their fields; __typename lets the runtime test each fragment's
   * condition against the concrete type.
   */
  private val timeBasedDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TimeBasedDrop",
      possibleTypes = listOf("TimeBasedDrop")
    )
    .selections(TimeBasedDropModelFragmentSelections.root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TimeBasedDrop",
      possibleTypes = listOf("TimeBasedDrop")
    )
    .selections(TimeBasedDropSelfEdgeFragmentSelections.root)
    .build()
  )

  /**
   * The timeBasedDrops type below, notNull().list(), is a nullable list of non-null drops: the
   * list itself may be null, but an element may not.
   */
  private val viewerDropCampaigns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "DropCampaign",
      possibleTypes = listOf("DropCampaign")
    )
    .selections(DropCampaignModelFragmentSelections.root)
    .build(),
    CompiledField.Builder(
      name = "timeBasedDrops",
      type = TimeBasedDrop.type.notNull().list()
    )
    .selections(timeBasedDrops)
    .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewerDropCampaigns",
      type = DropCampaign.type.notNull().list()
    )
    .selections(viewerDropCampaigns)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelID")
      )
    ))
    .selections(user)
    .build()
  )
}
