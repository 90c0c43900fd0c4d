/*
 * Describes a query that loads a channel's current poll. root finds the user by the channelId
 * variable and reads its nullable viewablePoll. Under the poll it gathers status and timing, each
 * choice's vote and bits totals, the settings for bits and channel-points voting, the top
 * contributors, the viewer's own vote total and the overall vote total. Most leaf fields are
 * non-null, while contributors, self and startedAt may be null. Nested lists are declared before
 * the lists that use them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ViewablePollQuerySelections {
  /**
   * Per-choice vote total, always present.
   */
  private val __votes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Per-choice bits total, always present.
   */
  private val __tokens: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bits",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Every field of a choice is non-null, so a returned choice is always complete.
   */
  private val __choices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "votes",
      type = tv.twitch.gql.type.PollVoteBreakdown.type.notNull()
    ).selections(__votes).build(),
    CompiledField.Builder(
      name = "tokens",
      type = tv.twitch.gql.type.PollTokenBreakdown.type.notNull()
    ).selections(__tokens).build()
  )

  /**
   * Bits voting toggle and cost.
   */
  private val __bitsVotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEnabled",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cost",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Same two fields as bitsVotes, listed in a different order. Selection order does not change
   * which fields are read.
   */
  private val __communityPointsVotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cost",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = tv.twitch.gql.type.GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bitsVotes",
      type = tv.twitch.gql.type.PollSettingsBitsVotes.type.notNull()
    ).selections(__bitsVotes).build(),
    CompiledField.Builder(
      name = "communityPointsVotes",
      type = tv.twitch.gql.type.PollSettingsCommunityPointsVotes.type.notNull()
    ).selections(__communityPointsVotes).build()
  )

  /**
   * Display name of the top bits contributor.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Contributor and user are nullable, but bitsAmount is set whenever a contributor exists.
   */
  private val __topBitsContributor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bitsAmount",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = tv.twitch.gql.type.User.type
    ).selections(__user).build()
  )

  /**
   * Identical to __user but used under the channel-points contributor.
   */
  private val __user1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Channel-points counterpart of topBitsContributor.
   */
  private val __topCommunityPointsContributor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPointsAmount",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = tv.twitch.gql.type.User.type
    ).selections(__user1).build()
  )

  /**
   * The viewer's own vote total.
   */
  private val __votes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The voter is nullable, but its votes breakdown is not.
   */
  private val __voter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "votes",
      type = tv.twitch.gql.type.PollVoteBreakdown.type.notNull()
    ).selections(__votes2).build()
  )

  /**
   * The viewer's edge to the poll. It is null when there is no voter record.
   */
  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "voter",
      type = tv.twitch.gql.type.PollVoter.type
    ).selections(__voter).build()
  )

  /**
   * Overall poll vote total, separate from the per-choice and per-viewer totals.
   */
  private val __votes3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * choices is typed notNull().list().notNull(), so the list and every entry in it are non-null. A
   * poll with no choices therefore yields an empty list, not null. startedAt is the one nullable
   * scalar here.
   */
  private val __viewablePoll: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = tv.twitch.gql.type.PollStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startedAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "durationSeconds",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "choices",
      type = tv.twitch.gql.type.PollChoice.type.notNull().list().notNull()
    ).selections(__choices).build(),
    CompiledField.Builder(
      name = "settings",
      type = tv.twitch.gql.type.PollSettings.type.notNull()
    ).selections(__settings).build(),
    CompiledField.Builder(
      name = "topBitsContributor",
      type = tv.twitch.gql.type.PollTopBitsContributor.type
    ).selections(__topBitsContributor).build(),
    CompiledField.Builder(
      name = "topCommunityPointsContributor",
      type = tv.twitch.gql.type.PollTopCommunityPointsContributor.type
    ).selections(__topCommunityPointsContributor).build(),
    CompiledField.Builder(
      name = "self",
      type = tv.twitch.gql.type.PollSelfEdge.type
    ).selections(__self).build(),
    CompiledField.Builder(
      name = "votes",
      type = tv.twitch.gql.type.PollVoteBreakdown.type.notNull()
    ).selections(__votes3).build()
  )

  /**
   * viewablePoll is nullable, so a channel without a poll returns a user with a null poll.
   */
  private val __user4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewablePoll",
      type = tv.twitch.gql.type.Poll.type
    ).selections(__viewablePoll).build()
  )

  /**
   * user is nullable, so an unknown channelId yields null before any poll is read.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = tv.twitch.gql.type.User.type
    ).arguments(listOf(
      CompiledArgument(name = "id", value = CompiledVariable("channelId"))
    )).selections(__user4).build()
  )
}
