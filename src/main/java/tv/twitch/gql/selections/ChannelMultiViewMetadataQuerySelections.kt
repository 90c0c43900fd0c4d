/*
 * Selection tree for the multiview metadata query: the user by channelId, its id and ad-free
 * subscription fragment, and its channel with the all-access-pass restriction fragment and the
 * owner ids of its chanlets. Child lists are declared before the lists that embed them, because
 * object properties initialize top to bottom and selections() reads each value at that moment. It
 * differs from the full multiview query by asking for chanlets only once, with sort NONE, and only
 * for their owners' ids.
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
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object ChannelMultiViewMetadataQuerySelections {
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val chanlets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner).build()
  )

  /**
   * The sort argument is the literal NONE, not a variable. chanlets is a nullable list of non-null
   * channels, and __typename is there to match the Channel fragment's type condition.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chanlets",
      type = Channel.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(
        name = "sort",
        value = "NONE"
      )
    )).selections(chanlets).build(),
    CompiledFragment.Builder(
      typeCondition = "Channel",
      possibleTypes = listOf("Channel")
    ).selections(AllAccessPassChannelRestrictionFragmentSelections.root).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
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
   * Bound to the channelId variable even though the argument is called id.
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
