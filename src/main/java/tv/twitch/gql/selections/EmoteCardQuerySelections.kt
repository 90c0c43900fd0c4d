/*
 * Holds the compiled selection tree Apollo uses to read an emote-card response. Each private list
 * names the fields picked under one object, and a parent field attaches its child list through
 * selections(), so the tree is assembled bottom up. The lists are declared leaf first because
 * object properties initialize top to bottom, so each child list exists by the time its parent is
 * built. Only root is public. Its two top-level fields depend on each other only through the
 * shared emoteID variable the caller supplies. Types without notNull() mark fields the response
 * may leave null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelModelWithoutStreamModelFragmentSelections
import tv.twitch.gql.type.Emote
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.EmoteBitsBadgeTierSummary
import tv.twitch.gql.type.EmoteBitsBadgeTierSummarySelfEdge
import tv.twitch.gql.type.EmoteType
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.SubscriptionSummary
import tv.twitch.gql.type.SubscriptionSummaryTier
import tv.twitch.gql.type.User

/**
 * Path is emote(id) with its owner, bits tier summary and subscription summaries, plus the
 * current user (as user) for the prime check.
 */
public object EmoteCardQuerySelections {
  /**
   * Only the stream's type string is read. It sits under owner, and since Stream.type is nullable,
   * an offline owner can yield a null stream rather than an error.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename lets the channel fragment, whose only possible type is "User", be matched.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelWithoutStreamModelFragmentSelections.root).build()
  )

  /**
   * Viewer-specific unlock state for the bits tier. Both fields are nullable, so neither is
   * guaranteed even when the self edge itself is present.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isUnlocked",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "numberOfBitsUntilUnlock",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The tier summary pairs its threshold with the viewer's self edge, whose fields come from self
   * above. The summary, threshold and edge may each be null.
   */
  private val bitsBadgeTierSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "threshold",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "self",
      type = EmoteBitsBadgeTierSummarySelfEdge.type
    ).selections(self).build()
  )

  /**
   * Only the ids of the emotes in each subscription tier are read, nothing about their images or
   * tokens.
   */
  private val emotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * emotes may hold null entries.
   */
  private val subscriptionSummaries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tier",
      type = SubscriptionSummaryTier.type
    ).build(),
    CompiledField.Builder(
      name = "emotes",
      type = Emote.type.list()
    ).selections(emotes).build()
  )

  /**
   * Fields of the looked-up emote. subscriptionSummaries is typed notNull().list(), so the list
   * itself may be null but no entry in it may be null. Contrast emotes inside each summary, which
   * is list() alone and so allows null entries.
   */
  private val emote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EmoteType.type
    ).build(),
    CompiledField.Builder(
      name = "assetType",
      type = EmoteAssetType.type
    ).build(),
    CompiledField.Builder(
      name = "setID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner).build(),
    CompiledField.Builder(
      name = "bitsBadgeTierSummary",
      type = EmoteBitsBadgeTierSummary.type
    ).selections(bitsBadgeTierSummary).build(),
    CompiledField.Builder(
      name = "subscriptionSummaries",
      type = SubscriptionSummary.type.notNull().list()
    ).selections(subscriptionSummaries).build()
  )

  /**
   * hasPrime is the single field read on the current user. It is non-null when present, but
   * currentUser itself is nullable, so the whole aliased user object can be null.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasPrime",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The emote is looked up by the variable "emoteID"; currentUser is read under the name user.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emote",
      type = Emote.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("emoteID")
      )
    )).selections(emote).build(),
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).alias("user").selections(user).build()
  )
}
