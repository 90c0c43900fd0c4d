/*
 * Selection tree for the multiview query: a user by channelId with its id, a profile image URL at
 * width 300, the ad-free subscription fragment, and its channel. The channel's chanlets field is
 * requested twice, under two aliases with different sort arguments. One alias carries each
 * chanlet's owner stream model, content attributes and restriction fragment; the other carries
 * only owner ids. Lists are declared innermost first because each parent reads its child list
 * during object initialization.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.AllAccessPassChannelRestrictionFragmentSelections
import tv.twitch.gql.fragment.selections.HasAdFreeSubscriptionBenefitFragmentSelections
import tv.twitch.gql.fragment.selections.StreamModelFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.MultiviewContentAttribute
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

public object ChannelMultiViewQuerySelections {
  /**
   * Selects __typename next to the Stream fragment so that a returned stream can be matched
   * against the fragment's type condition.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(StreamModelFragmentSelections.root).build()
  )

  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build()
  )

  private val contentAttributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only this aliased list carries __typename, which is needed to match the Channel restriction
   * fragment. The stable-sorted list has no fragment.
   */
  private val viewerCountSortedChanlets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner).build(),
    CompiledField.Builder(
      name = "contentAttributes",
      type = MultiviewContentAttribute.type.notNull().list()
    ).selections(contentAttributes).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf("Channel")
    ).selections(AllAccessPassChannelRestrictionFragmentSelections.root).build()
  )

  /**
   * owner1 and owner are separate lists because the two aliased chanlets selections ask for
   * different fields of the same owner type: here only id, there the stream.
   */
  private val owner1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val stableSortedChanlets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner1).build()
  )

  /**
   * Both entries query the same chanlets field, so the aliases are what keep their results apart
   * in a response. Removing either alias would leave two fields with the same response name but
   * different arguments, which GraphQL rejects as a field conflict.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chanlets",
      type = Channel.type.notNull().list()
    ).alias("viewerCountSortedChanlets").arguments(listOf(
      CompiledArgument(
        name = "sort",
        value = "VIEWER_COUNT"
      )
    )).selections(viewerCountSortedChanlets).build(),
    CompiledField.Builder(
      name = "chanlets",
      type = Channel.type.notNull().list()
    ).alias("stableSortedChanlets").arguments(listOf(
      CompiledArgument(
        name = "sort",
        value = "NONE"
      )
    )).selections(stableSortedChanlets).build()
  )

  /**
   * The profileImageURL width is the literal 300, so a different size needs a change here rather
   * than a variable.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(
        name = "width",
        value = 300
      )
    )).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(HasAdFreeSubscriptionBenefitFragmentSelections.root).build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel).build()
  )

  /**
   * Bound to the channelId variable under the argument name id.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(user).build()
  )
}
